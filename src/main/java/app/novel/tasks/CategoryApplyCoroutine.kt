/*
 * Walks the category response to the entry matching the activity's first id and its child matching
 * the second id, adds that child's subcategories to the activity, then refreshes the tags and
 * loads books filtered by the id buffer.
 */
package app.novel.tasks

import com.jallenia.novel.bean.IndexCategoryData
import com.jallenia.novel.net.BaseResponse
import com.jallenia.novel.ui.activity.CategoryDetailActivity

/** Collects the third-level categories of the selected first and second category and loads the filtered books. */
class CategoryApplyCoroutine(
    private val response: BaseResponse<List<IndexCategoryData>>,
    private val activity: CategoryDetailActivity
) {
    fun execute() {
        response.data.forEach { categoryData ->
            if (categoryData.id == activity.firstCategoryId) {
                categoryData.subCategories.forEach { categories ->
                    if (categories.id == activity.secondCategoryId) {
                        activity.categories.addAll(categories.subCategories)
                    }
                }
            }
        }
        // The third id is appended only when the launching intent carries a third_category extra.
        if (activity.intent.hasExtra("third_category")) {
            activity.categoryIdsBuffer.append(activity.thirdCategoryId)
        }
        activity.setupCategoryTags()
        activity.loadFilterBook(activity.categoryIdsBuffer.toString(), "", "")
    }
}
