/*
 * Login screen built on the data-binding base activity; its initView is empty, so it adds no setup
 * of its own.
 */
package com.talnelin.pda.cwms.ui.activity

import android.os.Bundle
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.talnelin.pda.cwms.base.BaseDbActivity
import com.talnelin.pda.cwms.databinding.ActivityLoginBinding

class LoginActivity : BaseDbActivity<BaseViewModel, ActivityLoginBinding>() {
    override fun initView(savedInstanceState: Bundle?) {

    }
}
