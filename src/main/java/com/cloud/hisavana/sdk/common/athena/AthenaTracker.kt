package com.cloud.hisavana.sdk.common.athena

import com.cloud.hisavana.sdk.Logger

/**
 * Reports of ad events. They go to the log (tag AthenaTracker).
 */
object AthenaTracker {

    private const val TAG = "AthenaTracker"

    /**
     * Reports the ads left out by the filters: [adIds] with their [filterStatus] at the same
     * index.
     */
    @JvmStatic
    fun trackAdFilter(
        triggerId: String,
        requestId: String,
        codeSeatId: String,
        adIds: List<String>,
        filterStatus: List<Int>,
        offline: Boolean,
        source: Int
    ) {
        Logger.get().d(
            TAG,
            "trackAdFilter triggerId=$triggerId requestId=$requestId codeSeatId=$codeSeatId "
                    + "adIds=$adIds filterStatus=$filterStatus offline=$offline source=$source"
        )
    }
}
