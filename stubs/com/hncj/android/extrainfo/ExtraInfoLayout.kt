// Stand-in for the com.hncj.android extra-info SDK (not served): a list of extra entries (title, optional link).
package com.hncj.android.extrainfo

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class ExtraInfoLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    data class ExtraInfo(val title: String, val link: String?)

    init {
        orientation = VERTICAL
    }
}
