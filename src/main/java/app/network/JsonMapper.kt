/*
 * Holds one shared lenient Gson that formats dates as yyyy-MM-dd HH:mm:ss and skips inner classes;
 * getGson and gson both return it.
 */
package app.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object JsonMapper {
    @JvmField
    val GSON: Gson = GsonBuilder()
        .disableInnerClassSerialization()
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .setLenient()
        .create()

    /** The forms callers use for [GSON]. */
    fun getGson(): Gson = GSON
    fun gson(): Gson = GSON
}
