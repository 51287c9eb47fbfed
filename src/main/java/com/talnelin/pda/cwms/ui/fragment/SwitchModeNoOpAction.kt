/*
 * Invoking this object does nothing; it stands in as a callback.
 */
package com.talnelin.pda.cwms.ui.fragment

import kotlin.Unit

/**
 * No-op action
 */
internal object SwitchModeNoOpAction : () -> Unit {
    override fun invoke() {}
}
