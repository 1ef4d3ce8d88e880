/*
 * Works out a channel code string for the installed app. resolveChannel loads AdConfigFlags and
 * returns a fixed code when the channel setting is non-empty or one of three flags is on;
 * otherwise it calls getChannel. That reads the APK at sourceDir, first from the signing-block
 * ID-value map, then from the zip comment, and stores the result in c_2.a.
 */
package app.channel

import android.content.Context
import android.text.TextUtils
import android.util.Log
import channel.ChannelProvider
import com.google.gson.internal.c_2
import ui.dialog.AdConfigFlags
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.ByteBuffer

/**
 * 渠道号读取实现：先看配置标志，否则从 APK 签名块（V2）或 Zip 注释（V1）中解析，解析结果缓存。
 */
class ChannelReader(private val context: Context) : ChannelProvider {

    /** 配置优先，其次各标志，最后解析 APK 中的渠道。 */
    override fun resolveChannel(): String {
        AdConfigFlags.load()
        // Branches are checked in order and the first match wins: a non-empty channel setting
        // beats every flag, and with only flag001 and flag004 on the result is "001".
        return when {
            !TextUtils.isEmpty(AdConfigFlags.channel) -> "003"
            AdConfigFlags.flag001.get() -> "001"
            AdConfigFlags.flag002.get() -> "002"
            AdConfigFlags.flag004.get() -> "004"
            else -> getChannel()
        }
    }

    override fun getChannel(): String {
        // The block runs only while c_2.a is null and assigns its result there.
        if (c_2.a == null) {
            c_2.a = run {
                val sourceDir = try {
                    context.applicationInfo?.sourceDir
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                }
                // 读取apk中的渠道信息
                val file = File(sourceDir!!)
                println("try to read channel info from apk : ${file.absolutePath}")

                var channel = if (file.exists() && file.isFile) {
                    val byteValue = if (file.exists() && file.isFile) {
                        val byteBufferValue = if (file.exists() && file.isFile) {
                            val idValueMap = try {
                                // An IOException or SignatureBlockMissingException is caught and
                                // logged, leaving the map null.
                                val signingBlock = ApkSignatureParser.readSigningBlock(file)
                                ApkSignatureParser.readIdValueMap(signingBlock)
                            } catch (e: IOException) {
                                e.printStackTrace()
                                null
                            } catch (e: SignatureBlockMissingException) {
                                println("APK : ${file.absolutePath} not have apk signature block")
                                null
                            }
                            println("getByteBufferValueById , destApk ${file.absolutePath} IdValueMap = $idValueMap")
                            // A null map or a missing key gives a null buffer, which skips the
                            // copy below.
                            idValueMap?.get(-2012129793) as ByteBuffer?
                        } else null
                        println("getByteValueById , id = -2012129793 , value = $byteBufferValue")
                        // Copies only the buffer's window from the backing array: arrayOffset 100,
                        // position 0 and limit 6 copy indices 100 through 105.
                        byteBufferValue?.let { buf ->
                            buf.array().copyOfRange(
                                buf.arrayOffset() + buf.position(),
                                buf.arrayOffset() + buf.limit()
                            )
                        }
                    } else null

                    try {
                        // Empty bytes give an empty string; otherwise the UTF-8 text has leading
                        // and trailing characters up to space, such as newlines, trimmed.
                        byteValue?.takeIf { it.isNotEmpty() }?.toString(Charsets.UTF_8)?.trim { it <= ' ' } ?: ""
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                        ""
                    }
                } else ""

                Log.i("ChannelReaderUtil", "getChannelByV2 , channel = $channel")

                // The zip comment is read only when the signing block gave an empty channel, and
                // any exception there yields an empty string.
                if (channel.isEmpty()) {
                    val apkPath = try {
                        context.applicationInfo?.sourceDir
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        null
                    }
                    val archiveFile = File(apkPath!!)
                    channel = try {
                        ZipCommentReader.read(archiveFile)
                    } catch (e: Exception) {
                        println("APK : ${archiveFile.absolutePath} not have channel info from Zip Comment")
                        ""
                    }
                    Log.i("ChannelReaderUtil", "getChannelByV1 , channel = $channel")
                }
                channel
            }
        }
        val channel = c_2.a
        // Null or blank becomes "001"; when both sources fail, the block stores an empty string,
        // not null.
        return if (channel.isNullOrBlank()) "001" else channel
    }

}
