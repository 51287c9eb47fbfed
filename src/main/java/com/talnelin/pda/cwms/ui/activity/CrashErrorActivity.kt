/*
 * Shows the crash screen for the crash-recovery library. It reads the library's config from the
 * launching intent and closes itself when there is none. The data-binding click proxy offers two
 * actions: restarting the app with that config, and showing the full error details in a dialog
 * whose neutral button copies them to the clipboard. The restart action depends on initView having
 * stored the config first.
 */
package com.talnelin.pda.cwms.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbActivity
import com.talnelin.pda.cwms.databinding.ActivityCrashErrorBinding

class CrashErrorActivity : BaseDbActivity<BaseViewModel, ActivityCrashErrorBinding>() {
    private var mConfig: CaocConfig? = null

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()
        mConfig = CustomActivityOnCrash.getConfigFromIntent(intent)
        // With no config there is nothing to restart with, so the screen closes itself.
        if (mConfig == null) {
            finish()
        }

    }

    private fun copyErrorToClipboard() {
        val errorInformation = CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, intent)
        val clipboard = ContextCompat.getSystemService(this, ClipboardManager::class.java)
        // The error details go on the clipboard as plain text, labelled with the crash-info
        // string.
        val clip = ClipData.newPlainText(getString(R.string.crash_error_info), errorInformation)
        clipboard!!.setPrimaryClip(clip)
    }

    inner class ProxyClick {

        fun restart() {
            // The non-null assertion relies on initView having stored a config before any click
            // arrives.
            CustomActivityOnCrash.restartApplication(this@CrashErrorActivity, mConfig!!)
        }

        fun copyErrorInfo() {
            val dialogBuilder = AlertDialog.Builder(this@CrashErrorActivity)
                .setTitle(resources.getString(R.string.crash_error_details))
                .setMessage(
                    CustomActivityOnCrash
                        .getAllErrorDetailsFromIntent(
                            this@CrashErrorActivity,
                            intent
                        )
                )
                .setPositiveButton(R.string.crash_close, null)
                .setNeutralButton(R.string.crash_copy_log) { dialog, which -> copyErrorToClipboard() }
            val dialog = dialogBuilder.show()
            // The dialog's message view has the platform id android.R.id.message.
            val textView = dialog.findViewById<TextView>(android.R.id.message)
            // Shrinks the long stack-trace text to 12sp; the ?. call skips this when no message
            // view is found.
            textView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        }
    }

}
