package unnamed

import android.os.SystemClock
import android.util.Log
import android.view.View

object LogUtils {
    fun buildTag(tag: String) = if (tag.isEmpty()) "startover" else "startover_$tag"
    fun log(tag: String, msg: String) = d(tag, msg)
    fun d(tag: String, msg: String) { Log.d(buildTag(tag), msg) }
}

object DeviceUtils {
    /** When the device booted, in seconds (like the request's currentTime). */
    fun getDeviceStartTime() = (System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 1000
}

object TimeProvider {
    fun currentTime() = System.currentTimeMillis()
}

/** Runs block on a click, dropping clicks within interval ms of the last one taken. */
fun View.setDebouncedClickListener(interval: Long = 500L, block: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= interval) { last = now; block(it) }
    }
}
