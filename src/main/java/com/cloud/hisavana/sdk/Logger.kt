/*
 * Forwards debug, warning and error lines to android.util.Log under the caller's tag; get() hands
 * out the one shared instance.
 */
package com.cloud.hisavana.sdk

import android.util.Log

/**
 * The SDK's log, written through android.util.Log.
 */
class Logger private constructor() {

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun w(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    companion object {
        private val INSTANCE = Logger()

        @JvmStatic
        fun get(): Logger = INSTANCE
    }
}
