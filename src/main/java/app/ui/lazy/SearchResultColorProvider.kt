/*
 * Looks up col_txt_auxi as a color int through the adapter's context on every call, returned as
 * Any.
 */
package app.ui.lazy

import androidx.core.content.ContextCompat
import com.jallenia.novel.R
import com.jallenia.novel.ui.adapter.SearchResultAdapter

/** 搜索结果适配器使用的颜色 */
class SearchResultColorProvider(val adapter: SearchResultAdapter) : () -> Any {
    override fun invoke(): Any = ContextCompat.getColor(adapter.context, R.color.col_txt_auxi)
}
