/*
 * Converts text between Chinese script variants chosen by a stored preference, and turns ASCII
 * into full-width characters.
 */
package app.util

import android.content.Context
import android.text.TextUtils
import com.zqc.opencc.android.lib.ChineseConverter
import com.zqc.opencc.android.lib.ConversionType

object TextConvertUtil {

    /** Converts [originText] between Chinese scripts according to the stored conversion type. */
    fun convertChinese(context: Context, originText: String?): String {
        val convertType = PrefsStore.getInstance().readInt("shared_read_convert_type", 0)
        if (TextUtils.isEmpty(originText)) {
            return ""
        }
        // 把保存的转换类型映射为转换器的类型
        val convert = when (convertType) {
            // Stored types map to a 1-based index into ConversionType.values(): 1 and 10 swap
            // (stored 1 selects values()[9]), other listed values map to themselves, and anything
            // unlisted selects index 4.
            2 -> {
                2
            }
            1 -> {
                10
            }
            10 -> {
                1
            }
            3 -> {
                3
            }
            4 -> {
                4
            }
            6 -> {
                6
            }
            7 -> {
                7
            }
            8 -> {
                8
            }
            9 -> {
                9
            }
            else -> {
                5
            }
        }
        var content: String? = originText
        // Type 0, the default, returns the text unchanged.
        if (convertType != 0) {
            content = ChineseConverter.convert(originText, ConversionType.values()[convert - 1], context)
        }
        return content!!
    }

    /** Converts ASCII spaces and printable ASCII characters to their full-width forms. */
    fun toFullWidth(input: String): String {
        val c = input.toCharArray()
        for (i in c.indices) {
            // An ASCII space becomes U+3000, the ideographic space.
            if (c[i].toInt() == 32) {
                c[i] = 12288.toChar()
                continue
            }
            // Printable ASCII shifts by 65248, so 'A' (65) becomes 65313; other characters stay as
            // they are.
            if (c[i].toInt() in 33..126) {
                c[i] = (c[i] + 65248)
            }
        }
        return String(c)
    }
}
