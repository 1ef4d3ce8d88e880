/*
 * Shows the total size of the files under the app cache directory, formatted with a unit, and
 * attaches CacheClearClickListener to that size label.
 */
package com.jallenia.novel.ui.activity

import android.widget.ImageView
import android.widget.TextView
import app.common.CacheClearClickListener
import app.novel.tasks.ClickDispatcher
import com.jallenia.novel.R
import com.jallenia.novel.databinding.ActivityClearCacheBinding
import com.jallenia.novel.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar

class ClearCacheActivity : BaseActivity<ActivityClearCacheBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_clear_cache

    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.top).statusBarView(R.id.top).init()

        dataBinding.apply {
            divider.findViewById<TextView>(R.id.tv_title).text = "清理缓存"
            divider.findViewById<ImageView>(R.id.iv_back)
                .setOnClickListener(ClickDispatcher(2, this@ClearCacheActivity))
            //缓存大小
            val byteSize = cacheDir.walk().filter { it.isFile }.sumOf { it.length() }
            // The size is computed once when the view is set up. Each threshold picks the largest
            // unit that keeps the value below 1024; for example, 1536 bytes gives 1536 / 1024 =
            // "1.50KB". A total of zero shows "暂未发现" instead.
            cacheSizeText.text = if (byteSize > 0) {
                require(byteSize >= 0) { "byteSize shouldn't be less than zero!" }
                when {
                    // String.format uses the default locale, so some locales print a comma as the
                    // decimal separator.
                    byteSize < 1024L -> String.format("%.2fB", byteSize.toDouble())
                    byteSize < 1048576L -> String.format("%.2fKB", byteSize / 1024.0)
                    byteSize < 1073741824L -> String.format("%.2fMB", byteSize / 1048576.0)
                    else -> String.format("%.2fGB", byteSize / 1073741824.0)
                }
            } else "暂未发现"
            cacheSizeText.setOnClickListener(CacheClearClickListener(1, this, this@ClearCacheActivity))
        }
    }

    override fun initData() {}

    companion object {
        const val REQUEST_DEFAULT = 0x0
    }
}
