/*
 * Holds per-URL progress callbacks and the one ProgressListener that all wrapped bodies report to;
 * it turns byte counts into a percent and drops a callback once its load ends.
 */
package app.progress

import android.text.TextUtils
import java.util.concurrent.ConcurrentHashMap

object ProgressListeners {
    /**
     * Each callback receives finished, percent, bytes read and total bytes.
     */
    val listeners = ConcurrentHashMap<String, (Boolean, Int, Long, Long) -> Unit>()

    val listener: ProgressResponseBody.ProgressListener = object : ProgressResponseBody.ProgressListener {
        override fun onProgress(url: String, bytesRead: Long, totalBytes: Long) {
            val listener = findListener(url)
            if (listener != null) {
                // Percentage of the body read so far
                val progress = (bytesRead * 1.0f / totalBytes * 100.0f).toInt()
                // Example: 512 of 1024 bytes gives 50 and finished false; 1024 of 1024 gives 100,
                // so the callback is told it finished and is removed.
                val finished = progress >= 100
                listener.invoke(finished, progress, bytesRead, totalBytes)
                if (finished) {
                    removeListener(url)
                }
            }
        }
    }

    fun findListener(url: String): ((Boolean, Int, Long, Long) -> Unit)? {
        return if (TextUtils.isEmpty(url) || listeners.size == 0)
            null
        else
            listeners[url]
    }

    fun removeListener(url: String) {
        if (!TextUtils.isEmpty(url)) {
            listeners.remove(url)
        }
    }
}
