/*
 * Each call resolves col_tab_fg_p to a color int through the adapter's context, returned as Any.
 */
package app.ui.lazy

import androidx.core.content.ContextCompat
import com.jallenia.novel.R
import com.jallenia.novel.ui.adapter.BookManageAdapter

/** 书籍管理适配器使用的颜色 */
class BookManageColorProvider(val adapter: BookManageAdapter) : () -> Any {
    override fun invoke(): Any = ContextCompat.getColor(adapter.context, R.color.col_tab_fg_p)
}
