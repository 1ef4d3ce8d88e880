/*
 * Each call resolves special_mask to a color int through the adapter's context, returned as Any.
 */
package app.ui.lazy

import androidx.core.content.ContextCompat
import com.jallenia.novel.R
import com.jallenia.novel.ui.adapter.BookManageAdapter

/** 书籍管理适配器使用的另一种颜色 */
class BookManageTintProvider(val adapter: BookManageAdapter) : () -> Any {
    override fun invoke(): Any = ContextCompat.getColor(adapter.context, R.color.special_mask)
}
