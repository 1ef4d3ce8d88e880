// Stand-in for android-opencc (not served; native): the conversion kinds, in the library's order (the code passes them as ordinal + 1).
package com.zqc.opencc.android.lib;

public enum ConversionType {
    HK2S, HK2T, JP2T, S2HK, S2T, S2TW, S2TWP, T2HK, T2JP, T2S, T2TW, TW2S, TW2SP, TW2T
}
