// Stand-in for the MVVM base library com.she.framework (not served by any registry here).
package com.she.framework.core.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

fun Fragment.nav(): NavController = NavHostFragment.findNavController(this)

@JvmName("navOf")
fun nav(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

fun NavController.navigateAction(resId: Int, bundle: Bundle? = null) {
    navigate(resId, bundle)
}
