package com.cloud.hisavana.sdk.common.util

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO
import java.util.UUID

object AdMediaUtil {

    /**
     * A new id for one show of [adsDTO], ending in the network state that triggered the show.
     */
    @JvmStatic
    fun getShowId(adsDTO: AdsDTO, triggerNetState: Int): String =
        UUID.randomUUID().toString().replace("-", "") + "_" + triggerNetState
}
