/*
 * Forwards reads to the real source, adds up the bytes delivered and posts each new total with the
 * body's content length.
 */
package app.progress

import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource

class ProgressSource(private val progressBody: ProgressResponseBody, source: BufferedSource) : ForwardingSource(source) {
    var totalBytes: Long = 0
    var lastNotifiedBytes: Long = 0

    override fun read(sink: Buffer, byteCount: Long): Long {
        val bytesRead = super.read(sink, byteCount)
        // End of stream returns -1, which adds nothing, so the total never drops.
        totalBytes += (if (bytesRead == -1L) 0L else bytesRead)
        // Report progress on the main thread only when the byte count changed
        if (progressBody.listener != null && lastNotifiedBytes != totalBytes) {
            lastNotifiedBytes = totalBytes
            // The posted block reads totalBytes when it runs, not when it was posted.
            ProgressResponseBody.mainHandler.post {
                progressBody.listener.onProgress(progressBody.url, totalBytes, progressBody.contentLength())
            }
        }
        return bytesRead
    }
}
