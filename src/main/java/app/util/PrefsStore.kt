package app.util

import android.content.SharedPreferences

/**
 * Singleton wrapper for reading and writing shared preferences.
 */
class PrefsStore {

    companion object Holder {
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PrefsStore()
        }
        fun getInstance(): PrefsStore = instanceLazy.value
    }

    /**
     * Both must be assigned before any read or write, or lateinit access throws.
     */
    lateinit var sharedReadable: SharedPreferences
    lateinit var sharedWritable: SharedPreferences.Editor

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
}
