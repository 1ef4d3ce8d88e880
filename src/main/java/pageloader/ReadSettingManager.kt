/*
 * Reads and writes the reading preferences through PrefsStore under the fixed keys below. The
 * single instance is created lazily and returned by getInstance.
 */
package pageloader

import app.flip.PageMode
import app.flip.TextSizeHelper
import app.util.PrefsStore

/**
 * The reader's saved settings: text size, page-turn mode, page style and night mode.
 */
class ReadSettingManager private constructor() {
    /**
     * PrefsStore is looked up again on every access.
     */
    private val prefs get() = PrefsStore.getInstance()

    /**
     * Saved as the ordinal. A missing key reads as ordinal 0, and an out-of-range number falls
     * back to COVER.
     */
    var pageMode: PageMode
        get() = PageMode.values().getOrElse(prefs.readInt(KEY_MODE, 0)) { PageMode.COVER }
        set(value) = prefs.writeInt(KEY_MODE, value.ordinal)

    /**
     * A missing key and an out-of-range number both give BG_0.
     */
    var pageStyle: PageStyle
        get() = PageStyle.values().getOrElse(prefs.readInt(KEY_STYLE, 0)) { PageStyle.BG_0 }
        set(value) = prefs.writeInt(KEY_STYLE, value.ordinal)

    var isNightMode: Boolean
        get() = prefs.sharedReadable.getBoolean(KEY_NIGHT, false)
        set(value) = prefs.writeBoolean(KEY_NIGHT, value)

    fun setTextSize(size: Int) = prefs.writeInt(KEY_TEXT_SIZE, size)

    companion object {
        const val KEY_TEXT_SIZE = "shared_read_text_size"
        const val KEY_MODE = "shared_read_mode"
        const val KEY_STYLE = "shared_read_bg"
        const val KEY_NIGHT = "shared_night_mode"
        private val manager by lazy { ReadSettingManager() }

        fun getInstance() = manager

        /** The saved text size in pixels. */
        fun getTextSize() = TextSizeHelper.getReadTextSize()
    }
}
