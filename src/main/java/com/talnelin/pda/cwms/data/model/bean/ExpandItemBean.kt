/*
 * Holds one item row with a unit, a name, optional content, and two flags that default to false.
 */
package com.talnelin.pda.cwms.data.model.bean

class ExpandItemBean(//单位
    var unit: String,//名称
    var name: String, var content: String?, var check: Boolean = false,
    var status: Boolean = false
) {
    override fun toString(): String {
        return "ExpandItemBean(unit='$unit', name='$name', content=$content, check=$check, status=$status)"
    }
}
