/*
 * An empty callback: invoking it has no effect at all.
 */
package com.talnelin.pda.cwms.ui.fragment

import kotlin.Unit

/**
 * No-op action
 */
internal object SaveOperatePickingNoOpAction : () -> Unit {
    override fun invoke() {}
}
