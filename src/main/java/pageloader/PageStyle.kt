/*
 * Each entry pairs an ARGB text colour with its page background. ReadSettingManager saves the
 * chosen entry by its ordinal, so reordering entries changes saved choices.
 */
package pageloader

/**
 * Text and background colours of a reading page.
 */
enum class PageStyle(val fontColor: Int, val bgColor: Int) {
    BG_0(0xFF3A3226.toInt(), 0xFFCEC29C.toInt()),
    BG_1(0xFF2F3B2F.toInt(), 0xFFCCE8CF.toInt()),
    BG_2(0xFF323232.toInt(), 0xFFF5F5F5.toInt()),
    BG_3(0xFF4A3A35.toInt(), 0xFFF7E3E0.toInt()),
    BG_4(0xFF2B3440.toInt(), 0xFFD6E4F0.toInt()),
    EYE(0xFF33402F.toInt(), 0xFFC7EDCC.toInt()),
    NIGHT(0xFF8A8A8A.toInt(), 0xFF1C1C1E.toInt()),
}
