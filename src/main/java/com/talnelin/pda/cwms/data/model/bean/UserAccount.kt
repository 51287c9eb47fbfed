package com.talnelin.pda.cwms.data.model.bean

/**
 * 用户账号
 */
data class UserAccount(
  /**
   * 输入的用户名
   */
  var account: String,

  /**
   * 输入的用户密码
   */
  var paw: String
)
