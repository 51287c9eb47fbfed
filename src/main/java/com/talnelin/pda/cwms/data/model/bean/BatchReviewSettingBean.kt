package com.talnelin.pda.cwms.data.model.bean

/**
 * All switches start as false, meaning off or not allowed, until set.
 */
class BatchReviewSettingBean {

    var autoSubmit : Boolean = false                                //装箱自动提交 true 开启 false 关闭

    var noBbarCode : Boolean = false                                //装箱是否允许售卖箱无条码 true 允许 false 不允许

    var pakaging : Boolean = false                                  //装箱是否可校耗材 true 开启 false 关闭

    var useConsumable : Boolean = false                             //状态功能开关
}
