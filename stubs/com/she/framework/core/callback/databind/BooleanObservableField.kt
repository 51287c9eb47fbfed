// Stand-in for the MVVM base library com.she.framework (not served by any registry here).
package com.she.framework.core.callback.databind

import androidx.databinding.ObservableField

/**
 * 自定义的 Boolean 类型 ObservableField，get() 不会返回 null（为 null 时返回 false）
 */
class BooleanObservableField(value: Boolean = false) : ObservableField<Boolean>(value) {
    override fun get(): Boolean = super.get() ?: false
}
