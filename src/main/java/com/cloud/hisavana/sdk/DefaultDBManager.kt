/*
 * Keeps a local cache of default ads in the SQLite table default_ad, keyed by ad creative id and
 * code seat id, and serves ads from it. saveDefaultAds filters incoming ads by date, country,
 * brand and install state, then writes the survivors under a new request version inside one
 * transaction and records a version number in preferences. requestLocalAds hands work to a
 * database job running loadLocalAds, which reads a seat's rows, runs them through a chain of
 * filters, keeps up to adCount ads, deletes rows that can no longer be shown and reports per-ad
 * status codes to the listener. incrementDisplayCount keeps the per-day display counter that
 * loadLocalAds compares with display_max_times, and the remaining methods prune rows by seat,
 * version or file path. Every statement goes through DbHolder.instance.getDatabase() with a safe
 * call, so a null database skips the statement, and failures are logged instead of thrown.
 */
package com.cloud.hisavana.sdk

import android.database.Cursor
import android.util.Log
import com.cloud.hisavana.sdk.api.config.AdManager
import com.cloud.hisavana.sdk.common.athena.AthenaTracker
import com.cloud.hisavana.sdk.common.util.AdMediaUtil
import com.cloud.hisavana.sdk.common.util.PackageUtil
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO
import com.cloud.hisavana.sdk.data.bean.response.DefaultAdDTO
import com.cloud.sdk.commonutil.control.AdxPreferencesHelper
import com.cloud.sdk.commonutil.gsonutil.GsonUtil
import com.cloud.sdk.commonutil.util.HSScopeHelper
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

object DefaultDBManager {

    private const val TAG = "DefaultDBManager"

    /**
     * Reads the per-day display cap of the cursor's current row; a missing column yields 0, which
     * loadLocalAds treats as status 9 and queues the row for deletion.
     */
    private fun parseDisplayMaxTimes(row: Cursor, adCreativeId: Long): Int {
        val displayIdx = row.getColumnIndex("display_max_times")
        val maxTimes = if (displayIdx >= 0) row.getInt(displayIdx) else 0
        Logger.get().d(TAG, "current ad id is $adCreativeId ------> displayed max times is $maxTimes")
        return maxTimes
    }

    /**
     * Deletes each (creative id, code seat id) pair with its own statement; the Long id is inlined
     * into the SQL while the seat id is bound. The try wraps the whole loop, so one failing delete
     * stops the rest.
     */
    private fun deleteFilteredAds(filterAds: List<Pair<Long, String?>>) {
        if (filterAds.isEmpty()) return
        try {
            for (pair in filterAds) {
                val sql = "DELETE FROM default_ad WHERE (ad_creative_id = ${pair.first} AND codeSeatId = ?)"
                Logger.get().d(TAG, "deleteAdByFiltered----> $sql")
                DbHolder.instance.getDatabase()?.execSQL(sql, arrayOf<Any?>(pair.second))
            }
        } catch (e: Exception) {
            Logger.get().w(TAG, "deleteAdByFiltered delete sql---->${Log.getStackTraceString(e)}")
        }
    }

    /**
     * Today's date as yyyy-MM-dd; this is the value stored in displayed_date and compared with it,
     * and the value passed to AdFilter.isDateAfter against start and end dates.
     */
    private fun getCurrentDate(): String {
        val calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(calendar.time)
    }


    /**
     * Returns the distinct, non-empty code seat ids stored in default_ad.
     */
    fun getCodeSeatIds(): List<String> {
        // A list, but GROUP BY below already makes each seat id appear once.
        val stringSet = ArrayList<String>()
        var cursor: Cursor? = null
        try {
            // GROUP BY returns one row per distinct codeSeatId; a NULL or empty seat id is read as
            // an empty string and skipped.
            cursor = DbHolder.instance.getDatabase()?.rawQuery("SELECT codeSeatId FROM default_ad GROUP BY codeSeatId; ", null)
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val codeSeatIdIndex = cursor.getColumnIndex("codeSeatId")
                    if (codeSeatIdIndex >= 0) {
                        val codeSeatId = cursor.getString(codeSeatIdIndex) ?: ""
                        if (codeSeatId.isNotEmpty()) {
                            stringSet.add(codeSeatId)
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            Logger.get().w(TAG, Log.getStackTraceString(e))
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
        }
        return stringSet
    }

    /**
     * request ad
     *
     * @param defaultAdResultListener receives the loaded ads and their filter status
     */
    fun requestLocalAds(
        adType: Int,
        codeSeatId: String,
        adCount: Int,
        isContainVulgarContent: Boolean,
        triggerNetState: Int,
        defaultAdResultListener: DefaultAdResultListener
    ) {
        // loadLocalAds runs inside the job given to HSScopeHelper.runDbJob, and the listener is
        // called from there; note that loadLocalAds takes adCount before adType, the reverse of
        // this method's order.
        HSScopeHelper.runDbJob {
            loadLocalAds(codeSeatId, adCount, adType, defaultAdResultListener, isContainVulgarContent, triggerNetState)
        }
    }

    /**
     * Delete old version of advertisement data
     *
     * @param codeSeatId
     */
    fun deleteOldAds(codeSeatId: String) {
        Logger.get().d(TAG, "delete old data by code seat id")
        try {
            // Keeps only this seat's rows with its newest ad_request_ver; for example, rows at
            // versions 3, 4 and 4 lose the version 3 row. The seat id is bound twice, once for the
            // outer filter and once for the subquery.
            val deleteSql = ("DELETE FROM default_ad WHERE codeSeatId = ? AND ad_request_ver < "
                    + " (SELECT MAX(ad_request_ver) " + " FROM default_ad " + " WHERE codeSeatId = ?); ")
            DbHolder.instance.getDatabase()?.execSQL(deleteSql, arrayOf<Any?>(codeSeatId, codeSeatId))
        } catch (e: Throwable) {
            Logger.get().w(TAG, Log.getStackTraceString(e))
        }
    }

    /**
     * Update the number of times the ad was displayed
     *
     * @param adCreativeId 广告的唯一id
     */
    fun incrementDisplayCount(adCreativeId: String, codeSeatId: String) {
        var cursor: Cursor? = null
        // 查询显示次数和日期
        val querySql = ("SELECT displayed_times, displayed_date FROM default_ad WHERE ad_creative_id = ? AND codeSeatId = ?")
        try {
            // If no row matches, moveToFirst fails and reading the column throws; the catch logs
            // it and nothing is updated.
            cursor = DbHolder.instance.getDatabase()?.rawQuery(querySql, arrayOf(adCreativeId, codeSeatId))
            if (cursor != null) {
                cursor.moveToFirst()
                val timesIndex = cursor.getColumnIndex("displayed_times")
                val dateIndex = cursor.getColumnIndex("displayed_date")
                val currentTimes = if (timesIndex >= 0) cursor.getInt(timesIndex) else 0
                var savedDate = if (dateIndex >= 0) ((cursor.getString(dateIndex))?: "") else ""
                val currentDate = getCurrentDate()
                val newTime: Int
                // Per-day reset: with a saved date equal to today and 2 stored displays, the new
                // count is 3; with a saved date from an earlier day it restarts at 1. An empty
                // saved date is treated like today, so the stored count is increased.
                if (savedDate.isEmpty() || savedDate == currentDate) {
                    newTime = currentTimes + 1
                } else {
                    newTime = 1
                }
                // Writes today's date together with the count, which lets loadLocalAds ignore
                // counts left over from earlier days.
                val updateSql = ("UPDATE default_ad SET displayed_times = $newTime , displayed_date = ? "
                        + " WHERE ad_creative_id = ? AND codeSeatId = ?")
                DbHolder.instance.getDatabase()?.execSQL(updateSql, arrayOf<Any?>(currentDate, adCreativeId, codeSeatId))
            }
        } catch (e: Exception) {
            Logger.get().e(TAG, Log.getStackTraceString(e))
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
        }
    }

    /**
     * Update resource file address
     *
     * @param adCreativeId 广告的参数
     * @param codeSeatId   ad code seat id
     * @param filepath     文件路径，用来存图片
     */
    fun setFilePath(adCreativeId: String, codeSeatId: String, filepath: String) {
        // loadLocalAds serves a row only if a file exists at this path, and clearFilePath blanks
        // the path again.
        val updateSql = ("UPDATE default_ad SET file_path = ? "
                + " WHERE ad_creative_id = ? AND codeSeatId = ?"
                + ";")
        try {
            DbHolder.instance.getDatabase()?.execSQL(updateSql, arrayOf<Any?>(filepath, adCreativeId, codeSeatId))
        } catch (e: Exception) {
            Logger.get().w(TAG, Log.getStackTraceString(e))
        }
    }

    /**
     * Storage ad data
     *
     * @param ads 广告列表
     */
    fun saveDefaultAds(ads: List<DefaultAdDTO?>, isFromLocal: Boolean, defaultVersion: Long) {
        var cursor: Cursor? = null
        try {
            val dataBase = DbHolder.instance
            // Get the version number of the ad to identify which version this batch belongs to
            var requestVer = 0
            // query
            val sql = "SELECT MAX(ad_request_ver) as ad_request_ver FROM default_ad;"
            // The new batch version is the table's current maximum plus one; for example, a
            // maximum of 4 makes every row of this batch version 5.
            cursor = dataBase.getDatabase()?.rawQuery(sql, null)
            if (cursor != null && cursor.moveToFirst()) {
                val verIndex = cursor.getColumnIndex("ad_request_ver")
                if (verIndex >= 0) {
                    requestVer = cursor.getInt(verIndex) + 1
                }
            }
            // setTransactionSuccessful is guarded by the same condition. An exception inside the
            // loop skips it, and endTransaction in finally then rolls back every insert and the
            // historical delete of this batch.
            if (requestVer > 0) {
                dataBase.getDatabase()?.beginTransaction()
            }
            // Filter status codes and the ad creative ids they belong to
            val filterAdStatus = ArrayList<Int>()
            val filterCsId = ArrayList<String>()
            for (dto in ads) {
                if (dto == null) {
                    continue
                }
                val currentDate = getCurrentDate()
                //If the current ad has passed the display time, skip it
                if (AdFilter.isDateAfter(currentDate, dto.endDate)) {
                    filterAdStatus.add(1)
                    filterCsId.add(dto.adCreativeId)
                    Logger.get().d(TAG, "ad is is " + dto.adCreativeId + ",ad end date is " + dto.endDate)
                    continue
                }
                val countryWhite = dto.countryWhite ?: ""
                val countryBlack = dto.countryBlack ?: ""
                if (!AdFilter.isCountryAllowed(countryWhite, countryBlack)) {
                    filterAdStatus.add(7)
                    filterCsId.add(dto.adCreativeId)
                    Logger.get().d(TAG, "ad is is " + dto.adCreativeId + ",country white does not match")
                    continue
                }
                val brandWhite = dto.brandWhite ?: ""
                val brandBlack = dto.brandBlack ?: ""
                if (!AdFilter.isBrandAllowed(brandWhite, brandBlack)) {
                    filterAdStatus.add(8)
                    filterCsId.add(dto.adCreativeId)
                    Logger.get().d(TAG, "ad is is " + dto.adCreativeId + ",brand white does not match")
                    continue
                }
                // The object built here is stored as JSON in ad_bean and parsed back into an
                // AdsDTO by loadLocalAds.
                val adBean = AdFilter.prepareAd(dto, isFromLocal)

                //Old and new users who have already downloaded and installed them are not allowed to come in.
                val filterNewOrWakeAd = PackageUtil.filterNewOrWakeAd(adBean)
                // A non-zero result rejects the ad; 1 maps to status 5 and any other non-zero
                // value to 6, the same mapping loadLocalAds uses.
                if (filterNewOrWakeAd != 0) {
                    Logger.get().w(TAG, "current ad is " + adBean!!.pullNewestLive + " and  package name check result is " + filterNewOrWakeAd)
                    filterAdStatus.add(if (filterNewOrWakeAd == 1)  5 else  6)
                    filterCsId.add(dto.adCreativeId)
                    continue
                }
                if (adBean != null){
                    // Local path of the main image
                    val mainImagePath = AdFilter.getMainImagePath(adBean)
                    // Ad type, first price, request version and showMaxOfDay are inlined as
                    // numbers. The ten string values are bound in the order of the ten ?
                    // placeholders, and the file path is stored only for local batches, so other
                    // rows start with an empty path.
                    val insertSql = StringBuilder()
                    insertSql.append("INSERT OR REPLACE INTO default_ad (")
                        .append("ad_creative_id,").append("codeSeatId, ").append("ad_type, ")
                        .append("price, ").append("ad_request_ver, ").append("start_date, ")
                        .append("end_date, ").append("display_max_times, ").append("file_path, ")
                        .append("default_country_white, ").append("default_country_black, ")
                        .append("default_brand_white, ").append("default_brand_black, ").append("ad_bean")
                        .append(") VALUES (")
                        .append("?, ?, ")
                        .append(adBean.adType).append(", ")
                        .append(adBean.firstPrice).append(", ").append(requestVer).append(", ?, ?, ")
                        .append(dto.showMaxOfDay).append(", ?, ?, ?, ?, ?, ?);")
                    val resultSql = insertSql.toString()
                    if (AdManager.isDebug()) {
                        Logger.get().d(TAG, resultSql)
                    }
                    DbHolder.instance.getDatabase()?.execSQL(
                        resultSql,
                        arrayOf<Any?>(
                            adBean.adCreativeId,
                            dto.codeSeatId ?: "",
                            dto.startDate ?: "",
                            dto.endDate ?: "",
                            if (isFromLocal) mainImagePath else "",
                            dto.countryWhite ?: "",
                            dto.countryBlack ?: "",
                            dto.brandWhite ?: "",
                            dto.brandBlack ?: "",
                            GsonUtil.toJson(adBean) ?: ""
                        )
                    )
                }
            }
            // For local batches, removes rows of every older version across all seats, inside the
            // same transaction; deleteOldAds, by contrast, prunes a single seat.
            if (isFromLocal && requestVer > 0) {//Delete historical data (ad data with old versions that may exist)
                val deleteSql = ("DELETE FROM default_ad WHERE "
                        + " ad_request_ver < " + requestVer)
                DbHolder.instance.getDatabase()?.execSQL(deleteSql)
            }
            if (requestVer > 0) {
                DbHolder.instance.getDatabase()?.setTransactionSuccessful()
            }
            // Rejected ids are reported through AthenaTracker only when at least one ad was
            // filtered out.
            if (filterAdStatus.isNotEmpty() && filterCsId.isNotEmpty()) {
                // 策略信息上报
                AthenaTracker.trackAdFilter("", "", "", filterCsId, filterAdStatus, false, 3)
            }
            // 成功入库，记录下版本号
            AdxPreferencesHelper.getInstance().putLong("default_local_version", defaultVersion)
        } catch (e: Throwable) {
            Logger.get().e(TAG, Log.getStackTraceString(e))
        } finally {
            try {
                if (cursor != null && !cursor.isClosed) {
                    cursor.close()
                }
                // Runs whether or not a transaction was begun; any exception it throws is caught
                // and logged together with cursor closing.
                DbHolder.instance.getDatabase()?.endTransaction()
            } catch (e: Throwable) {
                Logger.get().w(TAG, Log.getStackTraceString(e))
            }
        }
    }

    /**
     * Returns an open cursor over the ad_bean JSON of this seat's newest version, which the caller
     * must close; returns null on failure or when no database is available.
     */
    fun queryAdBeans(codeSeatId: String): Cursor? {
        try {
            val sql = ("SELECT ad_bean FROM default_ad WHERE "
                    + "codeSeatId = ? AND ad_request_ver = "
                    + "( SELECT MAX(ad_request_ver)   "
                    + "FROM default_ad " + "WHERE codeSeatId = ?);")
            return DbHolder.instance.getDatabase()?.rawQuery(sql, arrayOf(codeSeatId, codeSeatId))
        } catch (e: Exception) {
            Logger.get().w(TAG, Log.getStackTraceString(e))
        }
        return null
    }

    /**
     * Uniformly remove ad space ids that are not in the input codeSeatIds
     *
     * @param codeSeatIds string
     */
    fun deleteAdsNotInCodeSeatIds(codeSeatIds: List<String>) {
        // Builds one placeholder per id, so ["a", "b"] gives NOT IN (?, ?). An empty list gives
        // NOT IN (), which SQLite accepts and which matches every row.
        try {
            val deleteSql = ("DELETE FROM default_ad WHERE codeSeatId NOT IN ("
                    + codeSeatIds.joinToString(", ") {
                "?"
            } + "); ")
            Logger.get().d(TAG, "deleteAdDataWithNotInCodeSeatIds sql----> $deleteSql")
            DbHolder.instance.getDatabase()?.execSQL(deleteSql, codeSeatIds.toTypedArray())
        } catch (e: Throwable) {
            Logger.get().w(TAG, Log.getStackTraceString(e))
        }
    }

    /**
     * Blanks the path on every row that points at this file, in any seat. The empty path still
     * passes the IS NOT NULL condition in loadLocalAds, but File("") does not exist there, so
     * those rows get status 4.
     */
    fun clearFilePath(filePath: String) {
        try {
            val deleteSql = ("UPDATE default_ad SET file_path = '' WHERE file_path  = ?; ")
            DbHolder.instance.getDatabase()?.execSQL(deleteSql, arrayOf<Any?>(filePath))
        } catch (e: Throwable) {
            Logger.get().w(TAG, Log.getStackTraceString(e))
        }
    }

    /**
     * Loads the local default ads of a code seat and passes them to the listener.
     *
     * @param adCount                 Maximum number of ads returned (返回广告的最大数量)
     * @param adType                  广告类型
     * @param defaultAdResultListener default ad listener(默认广告)
     */
    private fun loadLocalAds(
        codeSeatId: String,
        adCount: Int,
        adType: Int,
        defaultAdResultListener: DefaultAdResultListener,
        isContainVulgarContent: Boolean,
        triggerNetState: Int
    ) {

        Logger.get().d(TAG, "take local default ad, code seat id is $codeSeatId")
        // Returns without calling the listener. A negative adCount instead reaches the end and
        // reports an empty list, because the count >= adCount check always holds.
        if (adCount == 0) {
            return
        }

        // Collects a status code per creative id; its toString() is the status string handed to
        // the listener.
        val defaultAdStatusArr = AdSourceManager<String, Int>()
        // adType is inlined and the seat id is bound. Highest price comes first and equal prices
        // are shuffled by RANDOM(), so ties can come back in a different order on each load.
        val sql = "SELECT * FROM default_ad WHERE ad_type = $adType AND codeSeatId = ? AND file_path IS NOT NULL ORDER BY price DESC, RANDOM()";

        Logger.get().d(TAG, "get default ad from db , sql = $sql")

        // Load the default results of the ad
        val adsDTOList = ArrayList<AdsDTO>()

        var cursor: Cursor? = null
        try {
            cursor = DbHolder.instance.getDatabase()?.rawQuery(sql, arrayOf(codeSeatId))

            if (cursor != null) {

                // The default brand list is used when the preference is absent; it only matters
                // when isContainVulgarContent is true.
                val adInternalBlackBrands = AdxPreferencesHelper.getInstance()
                    .getString(
                        "ad_internal_black_brands", "itel,tecno,oraimo,infinix")

                Logger.get().d(TAG, " ad internal black brands：$adInternalBlackBrands")
                val filterAds = ArrayList<Pair<Long, String?>>()
                var count = 0
                // Once count reaches adCount, later rows still pass the country, brand, cap and
                // date checks, so their statuses and deletions are still recorded, but none of
                // them is added.
                cursor_while@ while (cursor.moveToNext()) {
                    // Current date
                    val currentDate = getCurrentDate()

                    val createdIdIndex: Int = cursor.getColumnIndex("ad_creative_id")
                    val adCreativeId = if (createdIdIndex >= 0) cursor.getLong(createdIdIndex) else 0L

                    val seatIndex: Int = cursor.getColumnIndex("codeSeatId")
                    val codeSeatIdFromDB = if (seatIndex >= 0) cursor.getString(seatIndex) else null

                    val countryWhiteIndex = cursor.getColumnIndex("default_country_white")
                    val countryBlackIndex = cursor.getColumnIndex("default_country_black")
                    val brandWhiteIndex = cursor.getColumnIndex("default_brand_white")
                    val brandBlackIndex = cursor.getColumnIndex("default_brand_black")

                    val countryWhite =
                        if (countryWhiteIndex >= 0) cursor.getString(countryWhiteIndex) else ""
                    val countryBlack =
                        if (countryBlackIndex >= 0) cursor.getString(countryBlackIndex) else ""

                    val brandWhite =
                        if (brandWhiteIndex >= 0) cursor.getString(brandWhiteIndex) else ""
                    val brandBlack =
                        if (brandBlackIndex >= 0) cursor.getString(brandBlackIndex) else ""

                        // Check if the country is in the whitelist
                    if (!AdFilter.isCountryAllowed(countryWhite, countryBlack)) {
                        // Status 7 marks a country mismatch; the row is skipped but kept in the
                        // table.
                        defaultAdStatusArr[adCreativeId.toString()] =
                            7
                        Logger.get()
                            .d(TAG, "countryWhite is  " + countryWhite + "  and  countryBlack is " + countryBlack)
                        continue@cursor_while
                    }
                    // Check if this brand is in the whitelist
                    if (!AdFilter.isBrandAllowed(brandWhite, brandBlack)) {
                        // Status 8 marks a brand mismatch; the row is kept as well.
                        defaultAdStatusArr[adCreativeId.toString()] = 8
                        Logger.get()
                            .d(TAG, "brandWhite is  $brandWhite  and  brandBlack is $brandBlack")
                        continue@cursor_while
                    }


                    //Today's displayable count
                    val displayedMaxTimes = parseDisplayMaxTimes(cursor,adCreativeId)
                    // A cap of zero or less can never be met, so the row gets status 9 and is
                    // queued for deletion.
                    if(displayedMaxTimes <= 0){
                        defaultAdStatusArr[adCreativeId.toString()] = 9
                        filterAds.add(Pair(adCreativeId,codeSeatIdFromDB))
                        continue@cursor_while
                    }
                    //The end date of this ad
                    val endDateIndex =  cursor.getColumnIndex("end_date")
                    val startDateIndex = cursor.getColumnIndex("start_date")
                    val startDate = if (startDateIndex >= 0) cursor.getString(startDateIndex) ?: "" else ""
                    val endDate = if (endDateIndex >= 0) cursor.getString(endDateIndex) ?: "" else ""

                    Logger.get().d(TAG, "current ad id is $adCreativeId ------> current date is $currentDate , endDate is $endDate")

                    //If the current ad has expired, delete it
                    if (AdFilter.isDateAfter(currentDate, endDate)) {
                        defaultAdStatusArr[adCreativeId.toString()] = 1
                        filterAds.add(Pair(adCreativeId,codeSeatIdFromDB))
                        continue@cursor_while
                    }

                    //If the current ad has not yet started, skip it.
                    Logger.get().d(TAG, "current ad id is $adCreativeId ------> current date is $currentDate , startDate is $startDate")
                    // A start date after today gives status 2; the row is kept so it can be served
                    // once it starts.
                    if (AdFilter.isDateAfter(startDate, currentDate)) {
                        defaultAdStatusArr[adCreativeId.toString()] = 2
                        continue@cursor_while
                    }
                    if (count >= adCount) {
                        continue@cursor_while
                    }
                    val times = cursor.getColumnIndex("displayed_times")
                    val displayDate = cursor.getColumnIndex("displayed_date")
                    //  Obtain the display date
                    val date = if (displayDate >= 0) cursor.getString(displayDate) ?: "" else ""
                    var displayedTimes = if (times >= 0) cursor.getInt(times) else 0
                    // A count stored for another day counts as 0. For example, with a cap of 3 and
                    // 3 displays recorded today the ad gets status 3, while 3 displays recorded
                    // yesterday make it eligible again.
                    if(currentDate != date) displayedTimes = 0
                    Logger.get()
                        .d(TAG,"current ad id is $adCreativeId ------> displayed times is $displayedTimes")
                    if (displayedTimes >= displayedMaxTimes) {
                        defaultAdStatusArr[adCreativeId.toString()] = 3
                        continue@cursor_while
                    }
                    val adBeanIndex = cursor.getColumnIndex("ad_bean")
                    val adBean = if (adBeanIndex >= 0) cursor.getString(adBeanIndex) ?: "" else ""
                    // The JSON written by saveDefaultAds is parsed back into the ad object
                    // returned to the listener.
                    val adsDTO = GsonUtil.fromJson(adBean, AdsDTO::class.java)

                    //Old and new users who have already downloaded and installed them are not allowed to come in.
                    val filterNewOrWakeAd = PackageUtil.filterNewOrWakeAd(adsDTO)
                    // Same rule as in saveDefaultAds, but here the rejected row is also queued for
                    // deletion.
                    if (filterNewOrWakeAd != 0) {
                        filterAds.add(Pair(adCreativeId,codeSeatIdFromDB))
                        defaultAdStatusArr[adCreativeId.toString()] = if (filterNewOrWakeAd == 1) 5 else 6
                        continue@cursor_while
                    }
                    val imgIndex = cursor.getColumnIndex("file_path")
                    val mainImagePath = if (imgIndex > 0) cursor.getString(imgIndex) ?: "" else ""
                    val file = File(mainImagePath)
                    Logger.get().d(TAG,"current ad id is $adCreativeId ------> main img path is  $mainImagePath")
                    // A missing image file gives status 4; the row is deleted only when the stored
                    // ad came from a local batch, and otherwise it stays.
                    if (!file.exists()) {
                        Logger.get().d(TAG,"current ad id is $adCreativeId ------> main img path is not exited")
                        defaultAdStatusArr[adCreativeId.toString()] = 4
                        if(adsDTO.isFromLocal){
                            filterAds.add(Pair(adCreativeId,codeSeatIdFromDB))
                        }
                        continue@cursor_while
                    }
                    // Status 10 is set only when the caller asked to filter vulgar content and the
                    // campaign name matches the brand list.
                    if (
                        isContainVulgarContent &&
                        AdFilter.isVulgarMatched(adsDTO.campaignname, adInternalBlackBrands)
                    ) {
                        defaultAdStatusArr[adCreativeId.toString()] = 10
                        Logger.get().d(TAG, "vulgar matched, current ad id is ${adCreativeId}, campaignname is ${adsDTO.campaignname}")
                        continue@cursor_while
                    }
                    // Marks the ad's source and gives it a fresh show id, which is copied into
                    // pslinkInfo when that is present.
                    adsDTO.source = 4
                    adsDTO.uuid = AdMediaUtil.getShowId(adsDTO, triggerNetState)
                    adsDTO.pslinkInfo?.showId = adsDTO.uuid
                    adsDTOList.add(adsDTO)
                    count++
                }
                // Deletions run only after the scan has finished, once per queued pair, and only
                // when the loop completed without an exception.
                if(filterAds.isNotEmpty()){
                    deleteFilteredAds(filterAds)
                }
            }
        } catch (e: Exception) {
            // An exception here skips deleteFilteredAds, but the listener below is still called
            // with the ads collected so far.
            Logger.get().e(TAG, Log.getStackTraceString(e))
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
        }

        // Reached on success and after a caught exception alike, so except for the adCount == 0
        // return the listener always receives a result.
        val defaultAdStatusStr = defaultAdStatusArr.toString()
        defaultAdResultListener.onResult(adsDTOList, defaultAdStatusStr)
    }

    /**
     * Request ad result listeners
     */
    interface DefaultAdResultListener {
        /**
         * After the query is completed, it is returned through this function.
         * @param ads The loaded ad data.
         * @param defaultAdStatusStr 各广告的过滤状态
         */
        fun onResult(ads: List<AdsDTO>, defaultAdStatusStr: String)
    }
}
