// Stand-in for the MVVM base library com.she.framework (not served by any registry here).
package com.she.framework.core.ext.util

import com.google.gson.Gson

fun Any?.toJson(): String = Gson().toJson(this)
