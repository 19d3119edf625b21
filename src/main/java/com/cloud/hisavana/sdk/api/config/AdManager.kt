package com.cloud.hisavana.sdk.api.config

import android.content.pm.ApplicationInfo
import com.transsion.core.CoreUtil

object AdManager {

    /** True when the host app is a debuggable build. */
    @JvmStatic
    fun isDebug(): Boolean {
        val context = CoreUtil.getContext() ?: return false
        return context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }
}
