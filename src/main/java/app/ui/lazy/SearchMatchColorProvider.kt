/*
 * Looks up col_txt_auxi as a color int through the adapter's context, evaluated again on every
 * call.
 */
package app.ui.lazy

import androidx.core.content.ContextCompat
import com.jallenia.novel.R
import com.jallenia.novel.ui.adapter.SearchMatchAdapter

/** 搜索匹配适配器使用的颜色 */
class SearchMatchColorProvider(val adapter: SearchMatchAdapter) : () -> Int {
    override fun invoke(): Int = ContextCompat.getColor(adapter.context, R.color.col_txt_auxi)
}
