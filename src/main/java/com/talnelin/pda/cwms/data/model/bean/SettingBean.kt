package com.talnelin.pda.cwms.data.model.bean

/**
 * 设置
 */
open class SettingBean{
}
