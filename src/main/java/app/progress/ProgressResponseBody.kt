/*
 * Passes length and type through from the wrapped body but serves its bytes through a
 * ProgressSource that reports reads for this URL.
 */
package app.progress

import android.os.Handler
import android.os.Looper
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.Okio

class ProgressResponseBody(val url: String, val listener: ProgressListener, val responseBody: ResponseBody) : ResponseBody() {
    companion object {
        /**
         * Shared by all bodies, so progress callbacks run on the main thread.
         */
        val mainHandler = Handler(Looper.getMainLooper())
    }

    private var bufferedSource: BufferedSource? = null

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun source(): BufferedSource {
        // Built once and cached, so repeated source() calls share one stream and one byte count.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(ProgressSource(this, responseBody.source()))
        }
        return bufferedSource!!
    }

    interface ProgressListener {
        fun onProgress(url: String, bytesRead: Long, totalBytes: Long)
    }
}
