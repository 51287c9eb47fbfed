/*
 * Callback taking no arguments; invoking it performs nothing and returns Unit.
 */
package com.talnelin.pda.cwms.ui.fragment

internal object CreateObserver6NoOpAction : kotlin.jvm.functions.Function0<Unit> {
  override fun invoke(): Unit {
  }
}
