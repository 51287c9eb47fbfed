/*
 * Reports the mode: true means fast mode, and the default false means slow mode.
 */
package com.talnelin.pda.cwms.data.model.bean

class ChangeModeResponse {
    var fastModel = false //为true是快速模式，默认为false慢速模式
}
