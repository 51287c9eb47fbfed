/*
 * Holds one set of review options as boolean flags, each false until set otherwise.
 */
package com.talnelin.pda.cwms.data.model.bean

class ReviewSettingBean {
    var noBbarCode : Boolean = false//是否无条码商品
    var useConsumable : Boolean = false //是否需要使用耗材
    var isSort : Boolean = false //是否分拣
    var pakaging : Boolean = false //是否使用包材
    var autoSubmit : Boolean = false //是否自动提交
}
