package com.cloud.hisavana.sdk

import com.cloud.sdk.commonutil.gsonutil.GsonUtil

/**
 * A status per ad id, kept in the order they were set. toString gives them as a JSON object.
 */
class AdSourceManager<K, V> {

    private val statuses = LinkedHashMap<K, V>()

    operator fun set(key: K, value: V) {
        statuses[key] = value
    }

    override fun toString(): String = GsonUtil.toJson(statuses)
}
