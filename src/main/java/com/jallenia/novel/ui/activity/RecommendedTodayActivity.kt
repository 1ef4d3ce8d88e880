/*
 * Shows a list of recommended books restored from a JSON cache in SpUtils, and lets the user add
 * any row to the bookshelf. onPostInit asks BookViewModel for all shelved book ids. initData
 * observes bookIdLive and on each emission parses the cached list, marks books already shelved,
 * and appends them to bookList, the same list the adapter draws from. A child click on a row
 * either saves a BookShelf locally through addToBookShelf or hands the book to AddBookNetTask on
 * the IO dispatcher, depending on whether userToken is empty.
 */
package com.jallenia.novel.ui.activity

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.novel.R
import com.jallenia.novel.adapter.RecommendTodayAdapter
import com.jallenia.novel.bean.BookInfo
import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.databinding.ActivityRecommendedTodayBinding
import com.jallenia.novel.ui.base.BaseActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.ralteto.booklib.db.BookShelf
import com.ralteto.booklib.db.BookViewModel
import app.network.JsonMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.novel.tasks.AddBookNetTask
import app.ui2.SpUtils
import toast.ToastUtils2
import user.UserSession

class RecommendedTodayActivity : BaseActivity<ActivityRecommendedTodayBinding>() {
    private val bookViewModel by lazy { BookViewModel() }
    /**
     * Resolved once, on first access, and then fixed for the activity's lifetime. It yields an
     * empty string when there is no user or the user has no token, and that empty value selects
     * the local path in the click listener.
     */
    private val userToken by lazy {
        val context: Context = this
        // Load the cached user from preferences when it is not in memory yet
        if (UserSession.userBean == null) {
            val json = context.getSharedPreferences("user_info_bean_json", 0)
                .getString("user_info_bean_json", "")
            if (!json.isNullOrEmpty()) {
                UserSession.userBean = Gson().fromJson(json, object : TypeToken<UserBean>() {}.type)
            }
        }
        (UserSession.userBean ?: UserBean()).token ?: ""
    }
    /**
     * The adapter holds this same list instance, so changing it and then calling
     * notifyDataSetChanged refreshes the rows, and click positions index straight into it.
     */
    val bookList by lazy { mutableListOf<BookInfo>() }
    val adapter by lazy { RecommendTodayAdapter(bookList) }

    override fun getLayoutId(): Int = R.layout.activity_recommended_today

    /**
     * The id list this request produces reaches the observer registered in initData.
     */
    override fun onPostInit() {
        bookViewModel.getAllBookId()
    }
    override fun initView() {
        dataBinding.bottomDivider.findViewById<TextView>(2131232903).text = "热门精选"
        dataBinding.bottomDivider.findViewById<TextView>(2131232843).visibility = View.GONE
        dataBinding.bottomDivider.findViewById<ImageView>(2131231364).setOnClickListener {
            finish()
        }
        dataBinding.recommendList.adapter = adapter
        ImmersionBar.with(this).apply {
            titleBar(R.id.top)
            statusBarView(R.id.top)
        }.init()
        // Only child views with these ids fire the item-child listener below.
        adapter.addChildClickViewIds(2131232825, 2131232654)
        // Either registered child view adds the clicked row's book to the shelf with localBook 0:
        // through the server first (AddBookNetTask) when a user is logged in.
        adapter.setOnItemChildClickListener { _, _, position ->
            if (userToken.isEmpty()) addToBookShelf(bookList[position], 0)
            else launch(Dispatchers.IO) { AddBookNetTask(userToken, bookList[position], this@RecommendedTodayActivity).run(this) }
        }
    }

    override fun initData() {
        bookViewModel.bookIdLive.observe(this){
            val initTemp = SpUtils.get("","tempRecommendData")?:""
            // When the cache string is empty nothing is added and the list stays empty.
            if (initTemp.toString().isNotEmpty()&& initTemp.toString().length>0){
                val temp = JsonMapper.getGson().fromJson<MutableList<BookInfo>?>(initTemp.toString(), object : TypeToken<MutableList<BookInfo?>?>() {}.type)
                 // With shelved ids present, marking runs on IO and the list update switches back
                 // to Main for the adapter. With no ids, the parsed books are added as they are.
                 if(it.isNotEmpty()){
                     launch(Dispatchers.IO) {
                         // For example, with shelved ids [5, 9], a cached book with id 9 gets
                         // isInSelf true and one with id 3 gets false.
                         temp?.forEach { book -> book.isInSelf = it.contains(book.id) }
                         withContext(Dispatchers.Main) {
                             bookList.addAll(temp ?: emptyList())
                             adapter.notifyDataSetChanged()
                         }
                     }
                 }else{
                     bookList.addAll(temp!!)
                     adapter.notifyDataSetChanged()
                 }
            }
        }

    }

    /**
     * Copies id, name, cover and end state into a new BookShelf stamped with the current time in
     * milliseconds. It then marks the book as shelved so its row redraws, and shows a toast.
     */
    fun addToBookShelf(bookInfo: BookInfo, localBook: Int) {
        val bs = BookShelf()
        bs.bookId=bookInfo.id
        bs.bookName=bookInfo.bookName
        bs.coverImg=bookInfo.image
        bs.finish=bookInfo.isEnd
        bs.createTime=System.currentTimeMillis()
        bs.localBook=localBook
        bookViewModel.addBookShelf(bs,true)
        bookInfo.isInSelf = true
        adapter.notifyDataSetChanged()
        ToastUtils2.show("已成功加入书架")
    }

}
