/*
 * Stand-in for com.alibaba.idst.nui.KwsResult of the Alibaba NUI speech SDK (not served by any
 * registry here). The voice layer only passes it through.
 */
package com.alibaba.idst.nui;

public class KwsResult {
}
