/*
 * Holds one suggested packaging material and its rule, with empty-string defaults and a material
 * count of one.
 */
package com.talnelin.pda.cwms.data.model.bean

class MaterialSuggested {
    /**
     * 包材规则类型
     */
    var ruleType = 0

    var packageMaterialId = ""
    var packageMaterialName = ""
    var packageMaterialCode = ""
    var packageMaterialNumber = 1

    var ruleId: String = ""
    var ruleCode: String = ""
    var ruleName: String = ""
}
