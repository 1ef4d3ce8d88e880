package app.util

import android.content.Context
import android.content.SharedPreferences
import app.ui2.AppContextHolder

/**
 * Singleton wrapper for reading and writing shared preferences.
 */
class PrefsStore {

    companion object Holder {
        val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PrefsStore()
        }
        fun getInstance(): PrefsStore = instanceLazy.value

        /** Other forms callers use for [getInstance]. */
        @get:JvmName("instanceValue")
        val instance: PrefsStore get() = instanceLazy.value
        fun instance(): PrefsStore = instanceLazy.value
    }

    /**
     * Both must be assigned before any read or write, or lateinit access throws.
     */
    lateinit var sharedReadable: SharedPreferences
    lateinit var sharedWritable: SharedPreferences.Editor

    init {
        // Opened from the application context on first use.
        sharedReadable = AppContextHolder.context.getSharedPreferences("novel_read_settings", Context.MODE_PRIVATE)
        sharedWritable = sharedReadable.edit()
    }

    fun readInt(key: String, defaultValue: Int): Int {
        return sharedReadable.getInt(key, defaultValue)
    }

    fun writeBoolean(key: String, value: Boolean) {
        sharedWritable.putBoolean(key, value)
        // commit writes synchronously, blocking the calling thread until stored.
        sharedWritable.commit()
    }

    fun writeInt(key: String, value: Int) {
        sharedWritable.putInt(key, value)
        sharedWritable.commit()
    }

    /** Other names callers use for [readInt], [writeInt] and [writeBoolean]. */
    fun getInt(key: String, defaultValue: Int): Int = readInt(key, defaultValue)
    fun putInt(key: String, value: Int) = writeInt(key, value)
    fun putBoolean(key: String, value: Boolean) = writeBoolean(key, value)
}
