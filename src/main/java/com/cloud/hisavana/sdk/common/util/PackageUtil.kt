package com.cloud.hisavana.sdk.common.util

import android.content.pm.PackageManager
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO
import com.transsion.core.CoreUtil

object PackageUtil {

    private const val PULL_NEW = 1
    private const val WAKE = 2

    /**
     * 0 when the ad may be shown; 1 for an install ad whose app is already installed; 2 for a
     * wake ad whose app is not installed.
     */
    @JvmStatic
    fun filterNewOrWakeAd(adBean: AdsDTO?): Int {
        if (adBean == null) return 0
        val packageName = adBean.packageName
        if (packageName.isNullOrEmpty()) return 0
        val installed = try {
            CoreUtil.getContext().packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        return when {
            adBean.pullNewestLive == PULL_NEW && installed -> 1
            adBean.pullNewestLive == WAKE && !installed -> 2
            else -> 0
        }
    }
}
