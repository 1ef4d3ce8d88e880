/*
 * Abstract base for a list item, holding header and footer lists. Subclasses supply the data
 * binding and the BaseViewHolder.
 */
package app.list

import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 列表项基类
 * @param VH ViewHolder类型
 */
abstract class ListAdapterItem<T, VH : BaseViewHolder> {

    /**
     * NONE creates the list on first access without locking, so both lists should be used from a
     * single thread.
     */
    val headerItems by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Any>() }

    val footerItems by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Any>() }

    abstract fun bindData()

    /**
     * 创建ViewHolder
     */
    abstract fun createViewHolder(): BaseViewHolder
}
