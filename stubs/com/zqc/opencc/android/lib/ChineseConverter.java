// Stand-in for android-opencc (not served; native): converts between simplified and traditional Chinese with the served opencc4j.
package com.zqc.opencc.android.lib;

import android.content.Context;
import com.github.houbb.opencc4j.util.ZhConverterUtil;
import com.github.houbb.opencc4j.util.ZhTwConverterUtil;

public class ChineseConverter {
    /** opencc4j has no Japanese kanji table: T2JP returns the text unchanged. */
    public static String convert(String text, ConversionType conversionType, Context context) {
        switch (conversionType) {
            case HK2S:
            case T2S:
                return ZhConverterUtil.toSimple(text);
            case TW2S:
            case TW2SP:
                return ZhTwConverterUtil.toSimple(text);
            case S2TW:
            case S2TWP:
            case T2TW:
                return ZhTwConverterUtil.toTraditional(text);
            case T2JP:
                return text;
            default: // HK2T, JP2T, S2HK, S2T, T2HK, TW2T
                return ZhConverterUtil.toTraditional(text);
        }
    }
}
