/*
 * Invoking it has no effect, since its body is empty.
 */
package com.talnelin.pda.cwms.ui.fragment

internal object SaveOperatePickingNoOp : () -> Unit {
    override fun invoke() {
    }
}
