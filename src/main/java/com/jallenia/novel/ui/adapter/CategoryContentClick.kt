/*
 * Click handler for a subcategory entry that opens the category detail screen. It packs the
 * entry's parent id, its own id, its name and its child subcategory list into the intent, then
 * starts the activity from the adapter's context.
 */
package com.jallenia.novel.ui.adapter

import android.content.Intent
import android.view.View
import com.jallenia.novel.bean.SubCategories
import com.jallenia.novel.ui.activity.CategoryDetailActivity

import java.util.ArrayList

class CategoryContentClick(
    private val adapter: CategoryContentAdapter,
    private val categories: SubCategories
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val intent = Intent(adapter.context, CategoryDetailActivity::class.java).apply {
            putExtra("first_category", this@CategoryContentClick.categories.parent_id)
            putExtra("second_category", this@CategoryContentClick.categories.id)
            putExtra("category_name", this@CategoryContentClick.categories.category_name)
            // The child list is sent as a parcelable array list, so SubCategories must be
            // Parcelable.
            putParcelableArrayListExtra("category_data", this@CategoryContentClick.categories.subCategories as ArrayList<SubCategories>) // 传递二级分类数据
        }
        adapter.context.startActivity(intent)
    }
}
