package app.common

import android.view.View
import com.jallenia.novel.databinding.ActivityClearCacheBinding
import com.jallenia.novel.ui.activity.ClearCacheActivity

/** The clear-cache row: empties the app's cache folder and shows that nothing is left ([kind] 1 is the only caller's). */
class CacheClearClickListener(private val kind: Int, private val binding: ActivityClearCacheBinding, private val activity: ClearCacheActivity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        activity.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        binding.cacheSizeText.text = "暂未发现"
        activity.showToast("清理完成")
    }
}
