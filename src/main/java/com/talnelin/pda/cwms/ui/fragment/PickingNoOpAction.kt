/*
 * Performs no work when invoked, filling a parameterless callback slot.
 */
package com.talnelin.pda.cwms.ui.fragment

import kotlin.Unit

/**
 * No-op action
 */
internal object PickingNoOpAction : () -> Unit {
    override fun invoke() {}
}
