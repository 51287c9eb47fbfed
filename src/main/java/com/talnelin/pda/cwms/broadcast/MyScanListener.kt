/*
 * Abstract base with an empty onScan that pages override; the result may be null.
 */
package com.talnelin.pda.cwms.broadcast

/**
 * 扫码广播的回调，页面按需重写 onScan
 */
abstract class MyScanListener {
    open fun onScan(result: String?) {
    }
}
