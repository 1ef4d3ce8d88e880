/*
 * Reads and writes single values in MMKV's default instance, choosing the call by the runtime type
 * of the default or value; only String, Int, Boolean and Long are handled.
 */
package com.jallenia.ad.util

import com.tencent.mmkv.MMKV

/** Values kept in MMKV; the default's type picks how a value is read. */
object MMKVUtil {
    private val mmkv get() = MMKV.defaultMMKV()

    /**
     * A null decode or an unhandled default type yields default itself, e.g. get("totalCpm", 0)
     * gives the stored Int or 0.
     */
    fun get(key: String, default: Any): Any = when (default) {
        is String -> mmkv.decodeString(key, default)
        is Int -> mmkv.decodeInt(key, default)
        is Boolean -> mmkv.decodeBool(key, default)
        is Long -> mmkv.decodeLong(key, default)
        else -> null
    } ?: default

    fun save(key: String, value: Any) {
        when (value) {
            is String -> mmkv.encode(key, value)
            is Int -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
        }
    }
}
