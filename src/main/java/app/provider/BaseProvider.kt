/*
 * Base for list item providers: a subclass gives a layout resource and binds one item to a view
 * holder. items and footerItems are lists created on first use, without synchronization.
 */
package app.provider

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseProvider<T> {
    @get:LayoutRes
    abstract val layoutId: Int
    abstract fun convert(holder: BaseViewHolder, item: T)

    val items =
        lazy(mode = LazyThreadSafetyMode.NONE) { arrayListOf<T>() }
    val footerItems =
        lazy(mode = LazyThreadSafetyMode.NONE) { arrayListOf<T>() }
}
