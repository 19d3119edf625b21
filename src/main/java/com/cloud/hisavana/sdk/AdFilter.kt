package com.cloud.hisavana.sdk

import android.os.Build
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO
import com.cloud.hisavana.sdk.data.bean.response.DefaultAdDTO
import com.transsion.core.CoreUtil
import java.io.File
import java.security.MessageDigest
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The checks a default ad passes before it is stored or served.
 */
object AdFilter {

    /**
     * True when date [a] lies after date [b], both yyyy-MM-dd. A date that does not parse is
     * after nothing.
     */
    fun isDateAfter(a: String?, b: String?): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return try {
            sdf.parse(a ?: "").after(sdf.parse(b ?: ""))
        } catch (e: ParseException) {
            false
        }
    }

    /** The device's country must be in the white list (when there is one) and not in the black. */
    fun isCountryAllowed(white: String?, black: String?): Boolean =
        isAllowed(Locale.getDefault().country, white, black)

    /** The device's brand must be in the white list (when there is one) and not in the black. */
    fun isBrandAllowed(white: String?, black: String?): Boolean = isAllowed(Build.BRAND, white, black)

    /** True when the campaign name contains a word of the comma list, in any case. */
    fun isVulgarMatched(campaignName: String?, commaList: String?): Boolean {
        if (campaignName.isNullOrEmpty()) return false
        return split(commaList).any { campaignName.contains(it, ignoreCase = true) }
    }

    /**
     * The ad to store for [dto]: its ad bean marked with the dto's creative id and where it came
     * from; null when the dto carries no ad.
     */
    fun prepareAd(dto: DefaultAdDTO, isFromLocal: Boolean): AdsDTO? {
        val adBean = dto.adsDTO ?: return null
        adBean.adCreativeId = dto.adCreativeId
        adBean.isFromLocal = isFromLocal
        return adBean
    }

    /** The local path of the ad's main image: a file named by the image url in the app's files. */
    fun getMainImagePath(adBean: AdsDTO): String {
        val url = adBean.imageUrl
        if (url.isNullOrEmpty()) return ""
        val name = MessageDigest.getInstance("MD5").digest(url.toByteArray())
            .joinToString("") { "%02x".format(it) }
        return File(File(CoreUtil.getContext().filesDir, "default_ad"), name).path
    }

    private fun isAllowed(value: String?, white: String?, black: String?): Boolean {
        val whites = split(white)
        if (whites.isNotEmpty() && whites.none { it.equals(value, ignoreCase = true) }) return false
        return split(black).none { it.equals(value, ignoreCase = true) }
    }

    private fun split(commaList: String?): List<String> =
        commaList?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()
}
