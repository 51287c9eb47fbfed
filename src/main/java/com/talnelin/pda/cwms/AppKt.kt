/*
 * Top-level shortcut to the shared view model, resolved on first read.
 */
package com.talnelin.pda.cwms

import com.talnelin.pda.cwms.event.AppViewModel

val appViewModel: AppViewModel by lazy { App.appViewModelInstance }
