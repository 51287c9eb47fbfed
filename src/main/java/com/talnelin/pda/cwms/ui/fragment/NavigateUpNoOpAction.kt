/*
 * Does nothing when invoked; fits any slot needing a parameterless callback.
 */
package com.talnelin.pda.cwms.ui.fragment

import kotlin.Unit

/**
 * No-op action
 */
internal object NavigateUpNoOpAction : () -> Unit {
    override fun invoke() {}
}
