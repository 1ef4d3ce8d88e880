/*
 * Locates the zip end-of-central-directory record by scanning back from the file's end, then reads
 * either its trailing comment, the v1 channel, or the central directory offset that
 * ApkSignatureParser needs.
 */
package app.channel

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

/** Reads the channel that v1 channel tools write as the zip archive's comment. */
object ZipCommentReader {
    private const val END_OF_CENTRAL_DIRECTORY = 0x06054b50

    fun read(file: File): String = RandomAccessFile(file, "r").use { zip ->
        val end = endOfCentralDirectory(zip)
        zip.seek(end + 20)
        // Little-endian uint16 comment length at record offset 20; the comment bytes follow
        // directly.
        val length = zip.read() or (zip.read() shl 8)
        val comment = ByteArray(length)
        zip.readFully(comment)
        String(comment, Charsets.UTF_8).trim()
    }

    fun centralDirectoryOffset(zip: RandomAccessFile): Long {
        zip.seek(endOfCentralDirectory(zip) + 16)
        return Integer.reverseBytes(zip.readInt()).toLong() and 0xffffffffL
    }

    private fun endOfCentralDirectory(zip: RandomAccessFile): Long {
        // The record is at least 22 bytes and its comment at most 0xffff bytes, which bounds the
        // backward search.
        var offset = zip.length() - 22
        val stop = maxOf(0L, offset - 0xffff)
        while (offset >= stop) {
            zip.seek(offset)
            if (Integer.reverseBytes(zip.readInt()) == END_OF_CENTRAL_DIRECTORY) return offset
            offset--
        }
        throw IOException("not a zip archive")
    }
}
