/*
 * Shows a book's table of contents. initView copies the book's details from Intent extras into
 * fields and starts loading the chapters on the IO dispatcher. It then sets up the immersive title
 * bar with the book name and a back arrow. The chapter title and chapter date headers get click
 * listeners that receive this activity and its binding, and the date header starts out selected.
 */
package com.jallenia.novel.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.novel.tasks.ActivityClickListener2
import app.ui.listener.CompositeClickListener
import app.ui.listener.MultiActionClickListener
import com.jallenia.novel.R
import com.jallenia.novel.adapter.TableOfContentsAdapter
import com.jallenia.novel.bean.Chapter
import com.jallenia.novel.databinding.ActivityTableOfContentsBinding
import com.jallenia.novel.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TableOfContentsActivity : BaseActivity<ActivityTableOfContentsBinding>() {

    /**
     * Filled from the "id" extra as text. bookId below comes from a separate integer extra,
     * "bookId", so the two can differ.
     */
    var bookIdText = "0"
    var cover = ""
    var author = ""
    var endStatus = ""
    var endFlag = 0

    var bookName = ""
    /**
     * This is lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var chapterAdapter: TableOfContentsAdapter
    var bookId = 0
    val chapters = arrayListOf<Chapter>()

    override fun getLayoutId(): Int = R.layout.activity_table_of_contents

    override fun initData() {
    }

    override fun initView() {
        // 从Intent中获取数据
        bookIdText = intent.getStringExtra("id") ?: "0"
        // Missing string extras fall back to "0", except the name, which falls back to an empty
        // title.
        endStatus = intent.getStringExtra("currentBookIsEndStatus") ?: "0"
        author = intent.getStringExtra("author") ?: "0"
        cover = intent.getStringExtra("bookCover") ?: "0"
        endFlag = intent.getIntExtra("isEnd", 0)
        bookName = intent.getStringExtra("name") ?: ""
        bookId = intent.getIntExtra("bookId", 0)

        // The chapter load runs off the main thread, alongside the view setup that follows.
        launch(Dispatchers.IO) {
            loadTableOfContentsCoroutine()
        }

        ImmersionBar.with(this).apply {
            titleBar(R.id.top)
            statusBarView(R.id.top)
            init()
        }
        binding.topDivider.apply {
            findViewById<TextView>(R.id.title).text = bookName
            findViewById<TextView>(R.id.tv_desc).visibility = View.GONE
            findViewById<ImageView>(R.id.ivBack).setOnClickListener(ActivityClickListener2(this@TableOfContentsActivity, 8))
        }

        binding.chapterDate.isSelected = true

        binding.chapterTitle.setOnClickListener(CompositeClickListener(3, this, binding))
        binding.chapterDate.setOnClickListener(MultiActionClickListener(3, this, binding))
    }
}
