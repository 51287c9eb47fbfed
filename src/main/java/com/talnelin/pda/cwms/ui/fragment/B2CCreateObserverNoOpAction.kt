/*
 * A zero-argument action whose invoke returns Unit at once.
 */
package com.talnelin.pda.cwms.ui.fragment

// Does nothing.
internal object B2CCreateObserverNoOpAction : Function0<Unit> {
    override fun invoke() {

    }
}
