// Stand-in for the MVVM base library com.she.framework (not served by any registry here).
package com.she.framework.core.callback.databind

import androidx.databinding.ObservableField

/**
 * 自定义的 Int 类型 ObservableField，get() 不会返回 null（为 null 时返回 0）
 */
class IntObservableField(value: Int = 0) : ObservableField<Int>(value) {
    override fun get(): Int = super.get() ?: 0
}
