package com.cloud.hisavana.sdk.data.bean.response

/**
 * A default ad of a code seat with the rules of when and where it may show.
 */
class DefaultAdDTO {
    var adCreativeId: String = ""
    var codeSeatId: String? = null
    /** yyyy-MM-dd */
    var startDate: String? = null
    /** yyyy-MM-dd */
    var endDate: String? = null
    var showMaxOfDay: Int = 0
    var countryWhite: String? = null
    var countryBlack: String? = null
    var brandWhite: String? = null
    var brandBlack: String? = null
    var adsDTO: AdsDTO? = null
}
