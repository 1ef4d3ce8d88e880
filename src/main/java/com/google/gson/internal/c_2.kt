package com.google.gson.internal

/** The channel read from the APK, kept once it has been parsed (ChannelReader). */
object c_2 {
    @JvmField
    var a: String? = null
}
