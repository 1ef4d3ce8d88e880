/*
 * Fetches all categories from the API with no parameters and, on a 200 response, gives the
 * fragment a tab pager for them. A thrown request failure ends load silently, and a non-200 code
 * leaves the views unchanged.
 */
package app.shelf

import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.adapter.CategoryTabPageAdapter
import com.jallenia.novel.ui.fragment.BookCategoryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AllCategoryLoader(private val fragment: BookCategoryFragment) {

    suspend fun load() {
        val response = runCatching {
            getApi().getAllCategory(HashMap<String, String>())
        }.getOrElse { return }
        if (response.code == 200) {
            // Views are touched only on the main dispatcher, and the tab layout is bound after the
            // adapter is set.
            withContext(Dispatchers.Main) {
                fragment.binding.run {
                    viewPager.adapter = CategoryTabPageAdapter(
                        fragment.childFragmentManager, response.data
                    )
                    tabLayout.setViewPager(viewPager)
                }
            }
        }
    }
}
