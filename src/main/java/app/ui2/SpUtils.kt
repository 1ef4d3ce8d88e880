/*
 * Wraps the default MMKV store behind typed get and put calls that choose the storage type from
 * the runtime type of the value.
 */
package app.ui2

import com.tencent.mmkv.MMKV

object SpUtils {
    /**
     * MMKV.defaultMMKV() runs on first use, so MMKV must already be initialized by then.
     */
    private val mmkvLazy by lazy(MmkvHolder())

    fun getMmkv(): MMKV {
        return mmkvLazy
    }


    //获取在 MMKV 中保存的数据
    operator fun get(defaultValue: Any, key: String): Any? {
        // The default's type picks the decoder: get(0, "like_type") decodes an Int, and get("",
        // key) decodes a String. Any other type returns null without reading.
        val obj = when (defaultValue) {
            is String -> {
                getMmkv().decodeString(key, defaultValue)
            }

            is Int -> {
                getMmkv().decodeInt(key, defaultValue)
            }

            is Boolean -> {
                getMmkv().decodeBool(key, defaultValue)
            }

            is Long -> {
                getMmkv().decodeLong(key, defaultValue)
            }

            else -> null
        }
        return obj
    }

    fun getValue(defaultValue: Any, key: String): Any? = get(defaultValue, key)

    // 将数据保存到 MMKV 中
    fun put(value: Any, key: String) {
        // Values other than String, Int, Boolean or Long are dropped without being stored or
        // reported.
        when (value) {
            is String -> getMmkv().encode(key, value)
            is Int -> getMmkv().encode(key, value)
            is Boolean -> getMmkv().encode(key, value)
            is Long -> getMmkv().encode(key, value)
        }
    }


    /**
     * Creates the MMKV instance.
     * 创建 MMKV 实例。
     */
    private class MmkvHolder : () -> MMKV {
        override fun invoke(): MMKV {
            return MMKV.defaultMMKV()
        }
    }
}
