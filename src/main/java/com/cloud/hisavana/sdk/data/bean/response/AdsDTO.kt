package com.cloud.hisavana.sdk.data.bean.response

/**
 * One ad as it is stored and served.
 */
class AdsDTO {
    var adCreativeId: String? = null
    var adType: Int = 0
    var firstPrice: Double = 0.0
    var campaignname: String? = null
    /** The advertised app. */
    var packageName: String? = null
    /** 1 an install ad, 2 an ad that wakes an installed app. */
    var pullNewestLive: Int = 0
    /** The main image. */
    var imageUrl: String? = null
    var isFromLocal: Boolean = false
    var source: Int = 0
    /** The show id. */
    var uuid: String? = null
    var pslinkInfo: PslinkInfo? = null

    class PslinkInfo {
        var showId: String? = null
    }
}
