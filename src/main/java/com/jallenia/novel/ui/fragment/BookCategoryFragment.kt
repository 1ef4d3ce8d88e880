/*
 * Shows the book category page: a tap on the icon, passed through throttleClick with 2000 ms,
 * starts the search screen, and the first resume starts AllCategoryLoader on the IO dispatcher.
 */
package com.jallenia.novel.ui.fragment

import android.content.Intent
import app.shelf.AllCategoryLoader
import com.jallenia.novel.R
import com.jallenia.novel.databinding.FragmentBookCategoryBinding
import com.jallenia.novel.ui.activity.SearchActivity
import com.jallenia.novel.ui.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui2.throttleClick

class BookCategoryFragment :
    BaseFragment<FragmentBookCategoryBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_book_category
    }

    override fun initData() {
    }

    override fun initView() {

        binding.icon.throttleClick(2000L) {
            val context = requireContext()
            context.startActivity(Intent(context, SearchActivity::class.java))
        }

    }

    override fun onFirstResume() {
        launch(Dispatchers.IO) {
            // The fragment itself is handed to the loader, and load() runs off the main thread.
            AllCategoryLoader(this@BookCategoryFragment).load()
        }
    }
}
