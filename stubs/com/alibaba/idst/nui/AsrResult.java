/*
 * Stand-in for com.alibaba.idst.nui.AsrResult of the Alibaba NUI speech SDK (not served by any
 * registry here): the recognition result as the engine's JSON text.
 */
package com.alibaba.idst.nui;

public class AsrResult {
    public String asrResult;
}
