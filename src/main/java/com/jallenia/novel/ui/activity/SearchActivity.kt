/*
 * Runs a book search screen that keeps recent keywords, shows recommendations and fetches matching
 * books over the network. The keyword history lives in one in-memory list that the history adapter
 * also displays. After each search it is written back to MMKV as JSON under "word_search".
 * searchBook sends the request on the IO dispatcher and switches to Main before touching any view.
 * Back presses first hide the result or empty-result view and clear the input, and only then leave
 * the screen.
 */
package com.jallenia.novel.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cache.CacheManager
import app.novel.tasks.ActivityClickListener
import app.novel.tasks.SearchEditorActionListener
import app.novel.tasks.SearchRecommendCoroutine
import app.ui2.ClickHelper
import com.jallenia.novel.R
import com.jallenia.novel.databinding.ActivitySearchBinding
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.adapter.SearchHistoryAdapter
import com.jallenia.novel.ui.adapter.SearchMatchAdapter
import com.jallenia.novel.ui.adapter.SearchRecommendAdapter
import com.jallenia.novel.ui.adapter.SearchResultAdapter
import com.jallenia.novel.ui.base.BaseActivity
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.reflect.TypeToken
import app.network.JsonMapper
import app.dialog.SearchDialogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchActivity : BaseActivity<ActivitySearchBinding>() {

    /**
     * Built lazily from the stored JSON string list, and empty when nothing is stored or parsing
     * yields null. The same instance is passed to historyAdapter, so recordSearchWord edits it in
     * place and the adapter shows those edits after notifyDataSetChanged.
     */
    private val searchHistoryList: ArrayList<String> by lazy {
        ArrayList<String>().apply {
            val mmkv = cacheManager.mmkv
            val history = mmkv.decodeString("word_search", "") ?: mmkv.decodeString("word_search") ?: ""
            if (history.isNotEmpty()) {
                val historyList = JsonMapper.GSON.fromJson(history, TypeToken.getParameterized(List::class.java, String::class.java).type) as ArrayList<String>?
                historyList?.let {
                    this.addAll(it)
                }

            }
        }
    }

    fun getSearchHistory(): ArrayList<String> = searchHistoryList
    val historyAdapter by lazy { SearchHistoryAdapter(this, getSearchHistory()).apply {
        listener = SearchHistoryItemListener(this@SearchActivity)
        } }
    val cacheManager: CacheManager by lazy { CacheManager.instance }
    private val maxHistorySize = 8

    private val clearDialog: SearchDialogHelper by lazy {
        SearchDialogHelper(this).apply {
           actionListener = SearchClearHistoryAction(this@SearchActivity)
        }
    }
    // Latest non-empty text typed into the search box
    private val searchKeyword = MutableStateFlow("")
    /**
     * Moves the keyword to the front without duplicating it and keeps at most maxHistorySize
     * entries. With 8 stored words, a new word makes 9 and the last one is dropped, back to 8. A
     * repeated word is removed first, so the size stays the same.
     */
    fun recordSearchWord(keyword: String) {
        if(getSearchHistory().contains(keyword)) {
            getSearchHistory().remove(keyword)
        }
        getSearchHistory().add(0, keyword)
        if(getSearchHistory().size > maxHistorySize) {
            getSearchHistory().removeAt(getSearchHistory().size - 1)

        }
        // Persists the whole list each time, so the stored history always matches what the adapter
        // shows.
        cacheManager.mmkv.encode("word_search", JsonMapper.GSON.toJson(getSearchHistory()))
        historyAdapter.notifyDataSetChanged()
        // The history section becomes visible once at least one keyword exists, which reverses the
        // GONE state that initView sets for an empty history.
        binding.resultContainer.visibility=  View.VISIBLE
    }

    private val matchAdapter by lazy { SearchMatchAdapter(this@SearchActivity, arrayListOf()) }
    private val resultAdapter by lazy { SearchResultAdapter(this@SearchActivity, arrayListOf()) }
    fun searchBook(keyWord:String) {
        // The suggest list is shown before the request returns, so the results area stays visible
        // while the search is loading.
        binding.suggestRecycler.visibility = View.VISIBLE
        launch(Dispatchers.IO) {
            // Network or parsing failures and a response code other than 200 hide the suggest
            // list and show a message.
            runCatching {
                getApi().searchBook(hashMapOf("keywords" to keyWord))
            }.onSuccess { types ->
                if (types.code == 200) {
                    withContext(Dispatchers.Main) {
                        val books = types.data
                        // A successful response with null or empty data swaps the suggest list for
                        // searchContainer.
                        if (books.isNullOrEmpty()) {
                            binding.suggestRecycler.visibility = View.INVISIBLE
                            binding.searchContainer.visibility = View.VISIBLE
                            return@withContext
                        }
                        // The adapter's previous books are replaced rather than appended to, so
                        // each search shows only its own results.
                        resultAdapter.keyword = keyWord
                        resultAdapter.books.clear()
                        resultAdapter.books.addAll(books)
                        resultAdapter.notifyDataSetChanged()
                        binding.suggestRecycler.visibility = View.VISIBLE
                        binding.searchContainer.visibility = View.INVISIBLE
                    }
                } else {
                    withContext(Dispatchers.Main) { showSearchError() }
                }
            }.onFailure {
                withContext(Dispatchers.Main) { showSearchError() }
            }
        }
    }

    /**
     * Only the suggest list is hidden, and searchContainer keeps whatever visibility it had
     * before.
     */
    private fun showSearchError() {
        binding.suggestRecycler.visibility = View.INVISIBLE
        showToast("搜索失败，请稍后重试")
    }
    val recommendAdapter by lazy {SearchRecommendAdapter(this@SearchActivity, arrayListOf()).apply {
        listener = SearchRecommendItemListener(this@SearchActivity)
    }

    }
    companion object {
        internal const val NONE_FLAG = 0
    }

    override fun getLayoutId(): Int = R.layout.activity_search

    override fun initData() {

    }

    override fun initView() {
        // Taps are throttled to one per 2000 ms, so repeated taps cannot open the clear-history
        // dialog twice.
        ClickHelper.throttleClick(2000L, binding.rightIcon) {
            clearDialog.mDialog.show()
        }
        binding.leftIcon.setOnClickListener(ActivityClickListener(this@SearchActivity, 7))

        binding.searchInput.setOnEditorActionListener(SearchEditorActionListener(this@SearchActivity))
        binding.searchInput.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            // Together with requestFocus, this makes the keyboard appear as soon as the screen
            // opens.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }

        var flexLayoutManager = FlexboxLayoutManager(this@SearchActivity)

        flexLayoutManager.flexDirection = 0
        flexLayoutManager.flexWrap = FlexWrap.WRAP
        binding.hotRecycler.layoutManager = flexLayoutManager
        binding.hotRecycler.adapter = recommendAdapter

        // A new manager is needed because a RecyclerView layout manager can be attached to only
        // one RecyclerView.
        flexLayoutManager = FlexboxLayoutManager(this@SearchActivity)
        flexLayoutManager.flexDirection = 0
        flexLayoutManager.flexWrap = FlexWrap.WRAP
        binding.historyRecycler.layoutManager = flexLayoutManager
        binding.historyRecycler.adapter = historyAdapter

        // The history section is hidden until at least one keyword exists.
        if(getSearchHistory().isEmpty()) {
            binding.resultContainer.visibility = View.GONE
        } else {
            binding.resultContainer.visibility = View.VISIBLE
        }



        // An empty input only shows a toast. Otherwise the search starts and the keyword is
        // recorded, and both are throttled to one run per 2000 ms.
        ClickHelper.throttleClick(2000L, binding.searchButton) {
            val keyword = binding.searchInput.text.toString()
            if(keyword.isEmpty()) {
                showToast("请输入搜索内容")
                return@throttleClick
            }
            searchBook(keyword)
            recordSearchWord(keyword)
        }

        binding.searchInput.addTextChangedListener(object : TextWatcher  {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing the box never resets searchKeyword, so it keeps the last non-empty
                // text.
                if(!s.isNullOrEmpty()){
                    searchKeyword.value = s.toString()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })




        // resultRecycler shows matchAdapter, while suggestRecycler holds resultAdapter, which
        // searchBook fills.
        binding.resultRecycler.layoutManager = LinearLayoutManager(this@SearchActivity, LinearLayoutManager.VERTICAL, false)
        binding.resultRecycler.adapter = matchAdapter
        binding.suggestRecycler.layoutManager = LinearLayoutManager(this@SearchActivity, LinearLayoutManager.VERTICAL, false)
        binding.suggestRecycler.adapter = resultAdapter
    }

    override fun onBackPressed() {
        // searchContainer is checked before the suggest list, so one back press clears only one
        // layer. A further back press falls through to super.
        if(binding.searchContainer.isVisible){
            binding.searchContainer.visibility = View.INVISIBLE
            binding.searchInput.setText("")
            return
        } else if(binding.suggestRecycler.isVisible){
            binding.suggestRecycler.visibility = View.INVISIBLE
            binding.searchInput.setText("")
            return
        }
        super.onBackPressed()
    }

    override fun onPostInit() {
        // The recommendation coroutine is started on the IO dispatcher after initialisation
        // finishes.
        launch(Dispatchers.IO) { SearchRecommendCoroutine(this@SearchActivity)() }
    }

}
