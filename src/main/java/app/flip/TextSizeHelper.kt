/*
 * Reads the reading text size from preferences. The default is 25sp converted to pixels for the
 * current display. A synchronized lazy singleton and its accessor object both return the same
 * helper.
 */
package app.flip

import android.util.TypedValue
import app.ui2.AppContextHolder
import app.util.PrefsStore

class TextSizeHelper {
    val readTextSize get() = getReadTextSize()

    object TextSizeAccessor {
        fun getInstance() = getTextSizeHelper()
    }

    companion object {
        private val instance = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ::TextSizeHelper)

        fun getTextSizeHelper() = instance.value

        fun instance() = instance.value

        /**
         * Preferences are read again on every call, so the readTextSize getter reflects later
         * changes.
         */
        fun getReadTextSize(): Int {
            return PrefsStore.instanceLazy.value.readInt("shared_read_text_size",
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                25f, AppContextHolder.context.resources.displayMetrics).toInt())
        }
    }
}
