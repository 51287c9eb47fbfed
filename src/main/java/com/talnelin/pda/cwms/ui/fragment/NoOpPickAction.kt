/*
 * A no-argument callback whose invoke does nothing.
 */
package com.talnelin.pda.cwms.ui.fragment

internal object NoOpPickAction : () -> Unit {
    override fun invoke() {

    }
}
