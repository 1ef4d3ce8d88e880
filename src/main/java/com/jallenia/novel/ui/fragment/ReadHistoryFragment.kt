/*
 * Shows the browse history as a list and lets the user select entries to delete them or add them
 * to the bookshelf. onViewReady asks bookViewModel for all history, and the browseHistoryLive
 * observer refills adapter.histories and switches between the list and the empty layout. Edit mode
 * is toggled by a ReadHistoryManageEvent from EventBus, which shows the edit bar and sets
 * adapter.isSelectMode. The selection lives in adapter.selectedHistories. resetEditState empties
 * it and returns both action buttons to plain labels at 0.3 alpha.
 */
package com.jallenia.novel.ui.fragment

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui2.ClickHelper
import com.jallenia.novel.R
import com.jallenia.novel.databinding.FragmentReadHistory2Binding
import com.jallenia.novel.event.ReadHistoryManageEvent
import com.jallenia.novel.ui.adapter.ReadHistoryAdapter
import com.jallenia.novel.ui.base.BaseFragment
import com.ralteto.booklib.db.BookShelf
import com.ralteto.booklib.db.BookViewModel
import com.ralteto.booklib.db.BrowseHistory
import com.ralteto.booklib.db.addBrowseShelf as addBrowseHistoryToShelf
import app.dialog.ConfirmDialogHelper
import com.jallenia.novel.ui.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.shelf.AddBooksCoroutine
import user.UserSession
import toast.ToastUtils2

class ReadHistoryFragment : BaseFragment<FragmentReadHistory2Binding>() {
    val bookViewModel by viewModels<BookViewModel>()
    /**
     * Lazy, so requireContext runs only on first use after attach; the listener receives both the
     * adapter and this fragment.
     */
    val adapter by lazy {
        ReadHistoryAdapter(requireContext(), ArrayList()).apply {
            listener = ReadHistoryListener(this, this@ReadHistoryFragment);
        }
    }
    /**
     * The host activity is cast to BaseActivity, so the first use of the dialog throws if the
     * fragment sits in any other activity.
     */
    private val dialog by lazy {
        ConfirmDialogHelper(requireActivity() as BaseActivity<*>).apply {
            actionListener = DeleteReadHistoryAction(this@ReadHistoryFragment)
        }
    }

    private val type by lazy {
        // Falls back to DEFAULT_TYPE only when there are no arguments at all; a bundle without the
        // key also gives 0 through getInt.
        arguments?.getInt("type")?: DEFAULT_TYPE
    }
    
    companion object{
        const val DEFAULT_TYPE = 0
    }

    //将浏览记录加入书架
    fun addToBookShelf(history: BrowseHistory, position: Int, localBook: Int) {
        // Builds the shelf row from the history entry and marks haveRead only when a chapter name
        // exists.
        val shelf = BookShelf()
        shelf.bookId = history.bookId
        shelf.bookName = history.bookName
        shelf.coverImg = history.coverImg
        if (history.chapterName.isNotEmpty()) {
            shelf.haveRead = 1
        }
        shelf.readChapter = history.chapter
        shelf.chapterName = history.chapterName
        shelf.finish = history.finish
        shelf.createTime = System.currentTimeMillis()
        shelf.localBook = localBook
        bookViewModel.addBookShelf(shelf)
        // The row is flagged as shelved in memory right after the request, and position must still
        // index adapter.histories.
        adapter.histories[position].existShelf = 1
        adapter.notifyItemChanged(position)
        ToastUtils2.show("已将书籍添加到书架")
    }

    override fun getLayoutId(): Int = R.layout.fragment_read_history_2

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Toggle logic example: with 3 histories and 3 selected the tap clears everything, with 2
        // selected it selects all and the labels read (3); an empty list counts as fully selected
        // and just resets.
        ClickHelper.throttleClick(500L, binding.tvSelectAll) {
            //如果当前全选  反之 全部选中
            if (adapter.histories.size == adapter.selectedHistories.size) {
                resetEditState(true)
            } else {
                adapter.selectedHistories.clear()
                adapter.selectedHistories.addAll(adapter.histories)
                binding.tvDeleteHistory.text = "删除(${adapter.selectedHistories.size})"
                binding.tvAddBookshelf.text = "加入书架(${adapter.selectedHistories.size})"
                binding.tvDeleteHistory.alpha = 1f
                binding.tvAddBookshelf.alpha = 1f
                binding.tvSelectAll.setSelected(true)
                adapter.notifyDataSetChanged()
            }
        }
        // Deletion needs a non-empty selection; the confirm dialog's action handles the actual
        // removal.
        ClickHelper.throttleClick(2000L, binding.tvDeleteHistory) {
            if (adapter.selectedHistories.isEmpty()) {
                showToast("请选择书籍")
                return@throttleClick
            }
            dialog.mDialog.show()
        }
        ClickHelper.throttleClick(2000L, binding.tvAddBookshelf) {
            if (adapter.selectedHistories.isEmpty()) {
                showToast("请选择书籍")
                return@throttleClick
            }
            // Logged-in users go through AddBooksCoroutine, guests through the local view model
            // call, both off the main thread on Dispatchers.IO.
            if (UserSession.isLoggedIn(requireContext())) {
                //登录添加
                this@ReadHistoryFragment.launch(Dispatchers.IO) { AddBooksCoroutine(adapter.selectedHistories, this@ReadHistoryFragment)() }
            } else {
                //本地添加
                this@ReadHistoryFragment.launch(Dispatchers.IO) { bookViewModel.addBrowseHistoryToShelf(adapter.selectedHistories) }
            }
        }
    }

    override fun initData() {
        // Every new history list drops the current selection, so a pending multi-select is lost
        // whenever the data changes.
        bookViewModel.browseHistoryLive.observe(this) {
            adapter.selectedHistories.clear()
            if (it.isNullOrEmpty()) {
                adapter.histories.clear()
                adapter.notifyDataSetChanged()
            } else {
                // Called with false because notifyDataSetChanged follows right after the refill.
                resetEditState(false)
                //显示历史
                adapter.histories.clear()
                adapter.histories.addAll(it)
                adapter.notifyDataSetChanged()
            }
            // Empty state is decided from the adapter count after the refill, covering both
            // branches above.
            if (adapter.getItemCount() == 0) {
                binding.layoutEmpty.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.layoutEmpty.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
        }
        // true means the books were added, false means they were already shelved; either way
        // selection is reset.
        bookViewModel.browseAddShelfLive.observe(this) {
            if (it) {
                showToast("已将书籍添加到书架")
            } else {
                showToast("已经在书架")
            }
            resetEditState(true)
        }
        
    }

    override fun onViewReady() {
        // Only starts the load; the list appears when browseHistoryLive emits to the observer set
        // in initData.
        bookViewModel.getAllBrowseHistory()
    }

    /**
     * Needed so the base class registers this fragment and onEventManager receives events.
     */
    override fun isEventBusRequired(): Boolean = true

    /**
     * notify lets callers skip the refresh when they redraw the list themselves.
     */
    fun resetEditState(notify: Boolean){
        adapter.selectedHistories.clear()
        binding.tvDeleteHistory.text = "删除"
        binding.tvAddBookshelf.text = "加入书架"
        binding.tvDeleteHistory.alpha = 0.3f
        binding.tvAddBookshelf.alpha = 0.3f
        binding.tvSelectAll.setSelected(false)
        if (notify) {
            adapter.notifyDataSetChanged()
        }
    }
    
    //控制编辑状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventManager(event: ReadHistoryManageEvent) {
        // Leaving edit mode also clears the selection, so reentering starts with nothing selected.
        if (event.type) { // 当前为编辑状态
            binding.layoutEdit.visibility = View.VISIBLE
        } else {
            binding.layoutEdit.visibility = View.GONE
            resetEditState(false)
        }
        adapter.isSelectMode = event.type
        adapter.notifyDataSetChanged()
    }
}
