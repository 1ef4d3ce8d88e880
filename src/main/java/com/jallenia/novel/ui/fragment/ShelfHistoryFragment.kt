/*
 * Shows the user's reading-history list in a RecyclerView and lets the user select entries to
 * delete or add to the shelf. BookViewModel LiveData feeds it: shelfAllBook fills
 * browseHistoryMap, and bookIdLive picks between local loading, a server fetch and an upload,
 * depending on userLoggedIn. EventBus events switch selection mode on and off and report a login.
 * The select-all, delete and add buttons share adapter.selectedHistories, and resetSelection
 * returns the bottom bar to its empty state.
 */
package com.jallenia.novel.ui.fragment

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenia.novel.R
import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.databinding.FragmentReadHistoryBinding
import com.jallenia.novel.event.IsLoginEvent
import com.jallenia.novel.event.ReadHistoryManageEvent
import com.jallenia.novel.ui.activity.ChooseLoginMethodActivity
import com.jallenia.novel.ui.adapter.ShelfHistoryAdapter
import com.jallenia.novel.ui.base.BaseFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralteto.booklib.bean.ShelfHistory
import com.ralteto.booklib.db.BookViewModel
import app.dialog.ConfirmDialogHelper
import com.jallenia.novel.ui.base.BaseActivity
import com.ralteto.booklib.db.BrowseHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.shelf.AddBookNetLambda
import app.shelf.HistoryShelfLoader
import app.shelf.LoadShelfDataCoroutine
import app.shelf.ShelfHistoryUploadTask
import app.ui2.ClickHelper
import user.UserSession

class ShelfHistoryFragment : BaseFragment<FragmentReadHistoryBinding>() {
    /**
     * Falls back to DEFAULT_TYPE when the fragment has no arguments or no "type" key.
     */
    val storeMode by lazy { arguments?.getInt("type", DEFAULT_TYPE) ?: DEFAULT_TYPE }
    /**
     * Only onUserLogin sets this to true, so it stays false until an IsLoginEvent reaches this
     * instance, even when a session already exists.
     */
    private var userLoggedIn: Boolean = false
    val viewModel: BookViewModel by viewModels()

    /**
     * Keys come from shelfAllBook results, and putAll overwrites entries with the same key;
     * nothing here removes entries.
     */
    val browseHistoryMap by lazy {
        HashMap<Int, BrowseHistory>()
    }

    /**
     * Lazy because requireContext() only works once the fragment is attached; the listener gets
     * both the adapter and this fragment.
     */
    val adapter by lazy {
        ShelfHistoryAdapter(requireContext(), arrayListOf()).apply {
            listener = ShelfHistoryListener(this@apply, this@ShelfHistoryFragment)
        }
    }

    /**
     * The cast requires the host activity to be a BaseActivity, or first use throws
     * ClassCastException.
     */
    private val deleteDialog by lazy {
        ConfirmDialogHelper(requireActivity() as BaseActivity<*>).apply {
            actionListener = ShelfHistorySyncAction(this@ShelfHistoryFragment)
        }
    }

    companion object {
        const val DEFAULT_TYPE = 0

        /** Shows the server's shelf history, marking the books whose ids are given as on the shelf. */
        fun loadHistory(fragment: ShelfHistoryFragment, ids: List<Int>?) = fragment.loadDataLocally(ids)
    }

    override fun getLayoutId(): Int = R.layout.fragment_read_history

    override fun initData() {
        viewModel.shelfAllBook.observe(this) { data ->
            data?.let {
                browseHistoryMap.putAll(it)
            }
        }
        // Until userLoggedIn is set, every id list goes to local loading; after login, an empty
        // result fetches history from the server with the stored token, and a non-empty one goes
        // to ShelfHistoryUploadTask.
        viewModel.bookIdLive.observe(this) {
            if (userLoggedIn) {
                if (it.isNullOrEmpty()) {
                    val list = it!!
                    val context = requireContext()
                    // The user info is cached after being read once from preferences
                    if (UserSession.userBean == null) {
                        val string = context.getSharedPreferences("user_info_bean_json", 0)
                            .getString("user_info_bean_json", "")
                        if (!string.isNullOrEmpty()) {
                            UserSession.userBean = Gson().fromJson(string, object : TypeToken<UserBean>() {}.type)
                        }
                    }
                    // With no stored user, the token of a default UserBean is sent.
                    val token: String = (UserSession.userBean ?: UserBean()).token
                    launch(Dispatchers.IO) {
                        HistoryShelfLoader(token, list, this@ShelfHistoryFragment).load()
                    }
                } else {
                    launch(Dispatchers.IO) {
                        ShelfHistoryUploadTask(this@ShelfHistoryFragment, it).run()
                    }
                }
            } else {
                loadDataLocally(it)
            }
        }
        viewModel.historyAddShelfLive.observe(this) {
            // After a successful add, the selection is cleared so the bar shows zero selected
            // items.
            showToast("添加成功")
            this@ShelfHistoryFragment.resetSelection(true)
        }
    }

    /**
     * Runs LoadShelfDataCoroutine in the fragment's own coroutine scope, without choosing a
     * dispatcher here, so the id list can be null.
     */
    fun loadDataLocally(list: List<Int>?) {
        launch {
            LoadShelfDataCoroutine(this@ShelfHistoryFragment, list).run()
        }
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        if (UserSession.isLogin(requireContext())) {
            binding.linearLayout.visibility = View.GONE
        } else {
            binding.linearLayout.visibility = View.VISIBLE
        }

        ClickHelper.clickSingle(500L, binding.textView3) {
            // Works as a toggle: with 3 histories and 3 selected it clears everything; with 3
            // histories and 1 selected it selects all 3 and the labels read "(3)".
            if (adapter.histories.size == adapter.selectedHistories.size) {
                this@ShelfHistoryFragment.resetSelection(true)
            } else {
                adapter.selectedHistories.clear()
                adapter.selectedHistories.addAll(adapter.histories)

                binding.textView2.text = "删除(${adapter.selectedHistories.size})"
                binding.textView1.text = "加入书架(${adapter.selectedHistories.size})"
                binding.textView2.alpha = 1f
                binding.textView1.alpha = 1f
                binding.textView3.isSelected = true
                adapter.notifyDataSetChanged()
            }
        }

        ClickHelper.clickSingle(2000L, binding.textView2) {
            if (adapter.selectedHistories.isEmpty()) {
                showToast("请选择书籍")
            } else {
                deleteDialog.mDialog.show()
            }
        }
        ClickHelper.clickSingle(2000L, binding.textView1) {
            if (adapter.selectedHistories.isEmpty()) {
                showToast("请选择书籍")
            } else {
                // This is the adapter's live list, not a copy, so the task sees any later change
                // to the selection.
                val list = adapter.selectedHistories
                launch(Dispatchers.IO) {
                    AddBookNetLambda(this@ShelfHistoryFragment, list).invoke(this)
                }
            }
        }
        ClickHelper.clickSingle(2000L, binding.shapeTextView) {

        }

        ClickHelper.clickSingle(2000L, binding.shapeTextView) {
            ChooseLoginMethodActivity.start(requireContext())
        }
        viewModel.getAllBrowseBook()
    }

    override fun onViewReady() {
        if (UserSession.isLogin(requireContext())) {
            viewModel.getAllBookId()
        }
    }

    override fun isEventBusRequired(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventManager(event: ReadHistoryManageEvent) {
        // Selection mode is ignored for guests, who see the login prompt instead.
        if (UserSession.isLogin(requireContext()).not()) {
            return
        }
        if (event.type) {
            binding.relativeLayout.visibility = View.VISIBLE
        } else {
            binding.relativeLayout.visibility = View.GONE
        }
        // Entering or leaving selection mode does not touch selectedHistories.
        adapter.selectionMode = event.type
        adapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserLogin(refresh: IsLoginEvent) {
        userLoggedIn = true
        binding.linearLayout.visibility = View.GONE
        viewModel.getAllBookId()
    }

    /**
     * The 0.3 alpha is the dimmed look for zero selected items; pass false when the caller redraws
     * the adapter itself.
     */
    fun resetSelection(notifyAdapter: Boolean) {
        adapter.selectedHistories.clear()
        binding.textView2.text = "删除"
        binding.textView1.text = "加入书架"
        binding.textView2.alpha = 0.3f
        binding.textView1.alpha = 0.3f
        binding.textView3.isSelected = false
        if (notifyAdapter) {
            adapter.notifyDataSetChanged()
        }
    }
}
