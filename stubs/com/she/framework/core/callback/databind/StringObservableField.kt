// Stand-in for the MVVM base library com.she.framework (not served by any registry here).
package com.she.framework.core.callback.databind

import androidx.databinding.ObservableField

/**
 * 自定义的 String 类型 ObservableField，get() 不会返回 null（为 null 时返回 ""）
 */
class StringObservableField(value: String = "") : ObservableField<String>(value) {
    override fun get(): String = super.get() ?: ""
}
