/*
 * Logs the user out. It opens LoginActivity, resets the cached token, warehouse and each listed
 * flag and setting to an empty, false, null or zero value, then finishes the hosting activity.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.content.Intent

import com.talnelin.pda.cwms.ui.activity.LoginActivity
import com.talnelin.pda.cwms.util.CacheUtil

internal class LoginOutLambda(private val fragment: HomeFragment) : Function0<Unit> {
    override fun invoke() {
        val intent = Intent(fragment.mActivity, LoginActivity::class.java)
        fragment.startActivity(intent)
        CacheUtil.setToken("")
        CacheUtil.wareHouseId = ""
        CacheUtil.setIsAutoLogin(false)
        CacheUtil.setIsLogin(false)
        CacheUtil.setIsGray(false)
        CacheUtil.setPack(false)
        CacheUtil.setReviewAutoSubmit(false)
        CacheUtil.setReviewConsumable(false)
        CacheUtil.setCodeUselessReview(false)
        CacheUtil.setPackageConsumable(false)
        CacheUtil.setSpecifcation(false)
        CacheUtil.setGoodsForm(false)
        CacheUtil.setGoodsExpirDate(false)
        CacheUtil.setGoodsBatch(false)
        CacheUtil.setGoodsDiffBatchMerge(false)
        CacheUtil.setForceScanPick(false)
        CacheUtil.setForceScanReview(false)
        CacheUtil.setCurrentWareHouse(null)
        CacheUtil.setTempLocationSetting(0)
        CacheUtil.setPickModeSetting(0)

        // The host activity is finished only after LoginActivity has been started and the cache
        // reset, so the login screen is left in front.
        fragment.mActivity.finish()
    }
}
