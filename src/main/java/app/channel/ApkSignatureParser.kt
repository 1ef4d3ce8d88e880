package app.channel

import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** The APK file has no APK Signing Block before its central directory. */
class SignatureBlockMissingException(message: String) : Exception(message)

/** Reads the id-value pairs of the APK Signing Block (v2 scheme), where channel tools put the channel. */
object ApkSignatureParser {
    private const val MAGIC_LO = 0x20676953204b5041L // "APK Sig "
    private const val MAGIC_HI = 0x3234206b636f6c42L // "Block 42"

    /** The signing block's pairs, without its size fields and magic. */
    fun readSigningBlock(file: File): ByteBuffer = RandomAccessFile(file, "r").use { apk ->
        val centralDirectory = ZipCommentReader.centralDirectoryOffset(apk)
        if (centralDirectory < 32) throw SignatureBlockMissingException("no room for a signing block")
        val footer = read(apk, centralDirectory - 24, 24)
        val size = footer.long
        if (footer.long != MAGIC_LO || footer.long != MAGIC_HI) throw SignatureBlockMissingException("no signing block magic")
        if (size < 24 || size > centralDirectory - 8) throw SignatureBlockMissingException("bad signing block size $size")
        read(apk, centralDirectory - size, (size - 24).toInt())
    }

    /** Each pair is a uint64 length, an int32 id and the value's bytes. */
    fun readIdValueMap(block: ByteBuffer): Map<Int, ByteBuffer> {
        val pairs = LinkedHashMap<Int, ByteBuffer>()
        while (block.remaining() >= 12) {
            val length = block.long.toInt()
            val id = block.int
            val value = block.slice().order(ByteOrder.LITTLE_ENDIAN)
            value.limit(length - 4)
            pairs[id] = value
            block.position(block.position() + length - 4)
        }
        return pairs
    }

    private fun read(apk: RandomAccessFile, offset: Long, size: Int): ByteBuffer {
        val bytes = ByteArray(size)
        apk.seek(offset)
        apk.readFully(bytes)
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
    }
}
