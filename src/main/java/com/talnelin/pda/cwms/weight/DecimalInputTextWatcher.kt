/*
 * Rewrites an EditText's text after each change so that it fits a decimal number with at most
 * intDigits whole digits and decimalDigits fraction digits. Dots after the first are dropped. The
 * cleaned text replaces the old text only when the two differ.
 */
package com.talnelin.pda.cwms.weight

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 *@Description: 限制小数输入：整数部分最多 intDigits 位，小数部分最多 decimalDigits 位
 */
class DecimalInputTextWatcher(
    private val editText: EditText,
    private val intDigits: Int,
    private val decimalDigits: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString() ?: return
        var intPart = text.substringBefore(".")
        // Only the first dot splits the parts; for example 1.2.3 gives 1 and 23.
        var decimalPart = if (text.contains(".")) text.substringAfter(".").replace(".", "") else null
        // 以小数点开头时补 0，整数部分去掉多余的前导 0
        if (intPart.isEmpty() && decimalPart != null) {
            intPart = "0"
        }
        if (intPart.length > 1 && intPart.startsWith("0")) {
            // Example: 007 becomes 7, and 00 becomes 0.
            intPart = intPart.trimStart('0').ifEmpty { "0" }
        }
        if (intPart.length > intDigits) {
            intPart = intPart.substring(0, intDigits)
        }
        if (decimalPart != null && decimalPart.length > decimalDigits) {
            decimalPart = decimalPart.substring(0, decimalDigits)
        }
        // With decimalDigits 0 the dot and fraction are dropped, so 12.5 becomes 12.
        val result = if (decimalPart != null && decimalDigits > 0) "$intPart.$decimalPart" else intPart
        if (result != text) {
            // The watcher is removed while the text is set, since setText would otherwise call
            // afterTextChanged again.
            editText.removeTextChangedListener(this)
            editText.setText(result)
            editText.setSelection(result.length)
            editText.addTextChangedListener(this)
        }
    }
}
