/*
 * Runs the screen for managing shelf entries: it shows the shelf in a list or a three-column grid,
 * lets the user select books and then move them into a group, delete them, open one book's details
 * or fetch an ad-free price for it. Data comes from BookViewModel LiveData streams that the
 * observers in initData copy into the adapter, the group dialog and groupNames, and onPostInit
 * starts the loads that feed them. Each dialog is created lazily and given a listener that holds
 * this activity, so those listeners can call back into addToGroup and the other public members.
 * Leaving the screen posts ShelfReloadEvent so subscribers elsewhere reload the shelf.
 */
package com.jallenia.novel.ui.activity

import android.content.Context
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenia.novel.R
import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.databinding.ActivityBookManageBinding
import com.jallenia.novel.event.ShelfReloadEvent
import com.jallenia.novel.event.WeChatAuthEvent
import com.jallenia.novel.ui.adapter.BookManageAdapter
import com.jallenia.novel.ui.base.BaseActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralteto.booklib.bean.LocalShelf
import com.ralteto.booklib.bean.LocalShelfBook
import com.ralteto.booklib.bean.LocalShelfGroup
import com.ralteto.booklib.db.BookViewModel
import app.dialog.ConfirmDialogHelper
import app.dialog.GroupDialog
import app.dialog.InputDialogHelper
import app.dialog.PrivacyDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.novel.tasks.AdFreePriceFetcher
import app.novel.tasks.addToNetGroup
import toast.ToastUtils2
import user.UserSession
import app.ui2.SpUtils
import app.ui2.throttleClick

class BookManageActivity : BaseActivity<ActivityBookManageBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Uses the same store and the default key that viewModels() uses, so it resolves to the same
     * BookViewModel instance as bookViewModel.
     */
    val viewModelLazy = ViewModelLazy(
        BookViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras })
    private val linearLayoutManager by lazy {
        LinearLayoutManager(this)
    }

    val groupNames by lazy {
        ArrayList<String>()
    }

    private val gridLayoutManager by lazy {
        GridLayoutManager(this, 3)
    }
    /**
     * The adapter starts empty and is filled only by the indexShelfData observer; its selection
     * listener is given both the adapter and this activity.
     */
    val adapter: BookManageAdapter by lazy {
        BookManageAdapter(this,
            ArrayList<LocalShelf>()).apply {
            listener = BookManageSelectionListener(this, this@BookManageActivity)
        }
    }

    val bookViewModel: BookViewModel by viewModels()

    /**
     * Number of LocalShelfGroup entries in the latest shelf list, copied into
     * adapter.lastPosition.
     */
    private var groupCount = 0

    /**
     * Resets the selection UI, then collects the IDs of the selected books and the newest
     * createTime among them. Non-book entries are skipped. For example, books created at 100 and
     * 250 plus one group give two IDs and 250.
     */
    fun addToGroup(nameTxt: String) {
        dataBinding.a.visibility = View.GONE
        dataBinding.e.text = ""
        dataBinding.f.text = "删除"
        dataBinding.i.isSelected = false
        groupDialog.dismiss()
        val selectedBooks = ArrayList<Int>()
        var largestCreateTime = 0L
        for (it in adapter.selectedShelves) {
            if (it !is LocalShelfBook) {
                continue
            }
            selectedBooks.add(it.bookID)
            if (largestCreateTime < it.createTime) {
                largestCreateTime = it.createTime
            }
        }
        // The selection is cleared only after its IDs have been copied into selectedBooks, so the
        // view-model call still gets every chosen book.
        adapter.clearSelection()
        bookViewModel.addToGroup(largestCreateTime, nameTxt, selectedBooks)
        ToastUtils2.show("移动至分组:$nameTxt")
    }

    fun addToNetGroup(
        groupId: Int,
        bookIds: ArrayList<Int>,
        createTime: Long,
        groupName: String
    ) {
        // Runs the network call on the IO dispatcher from the activity's own coroutine scope, off
        // the main thread.
        launch(Dispatchers.IO) {
            addToNetGroup(this@BookManageActivity, groupId, bookIds, createTime, groupName)
        }
    }

    val groupDialog: GroupDialog by lazy {
        GroupDialog(this, false).apply {
            getGroupAdapter().listener = BookManageGroupDialogListener(this@BookManageActivity)
        }
    }
    val inputDialog: InputDialogHelper by lazy {
        InputDialogHelper(this).apply {
            actionListener = BookManageCreateGroupLambda(this@BookManageActivity)
        }
    }
    /**
     * Read once on first access. A missing or empty cached JSON leaves the session user null,
     * which falls back to an empty UserBean.
     */
    val userBean by lazy {
        // Load the cached user from preferences when it is not in memory yet
        if (UserSession.currentUser == null) {
            val json = getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
                .getString("user_info_bean_json", "")
            if (!json.isNullOrEmpty()) {
                UserSession.currentUser =
                    Gson().fromJson<UserBean>(json, object : TypeToken<UserBean>() {}.type)
            }
        }
        UserSession.currentUser ?: UserBean()
    }

    private val confirmDialog: ConfirmDialogHelper by lazy {
        ConfirmDialogHelper(this).apply {
            actionListener =
                BookManageDeleteSelectedLambda(this@BookManageActivity)
        }
    }

    val privacyDialog: PrivacyDialog by lazy {
        PrivacyDialog(this).apply {
            confirmListener = BookManageLoadBookLambda(this@BookManageActivity)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(event: WeChatAuthEvent) {
        // Only events of type 3 close the privacy dialog; other types are ignored.
        if (event.type == 3) {
            privacyDialog.mDialog.dismiss()

        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_book_manage
    }

    override fun initData() {

        // Null group lists are skipped; groupNames is rebuilt from scratch on each emission.
        bookViewModel.allGroups.observe(this) { groupName ->
            groupName ?: return@observe
            groupDialog.updateGroups(groupName)
            groupNames.run {
                clear()
                for (i in groupName) {
                    add(i.groupName)
                }
            }
        }
        // A newly created group's name goes straight into addToGroup, so the selected books move
        // into that group.
        bookViewModel.insertGroupName.observe(this) {
            addToGroup(it)
        }
        // Shelves and selection are cleared even when the emission is null. Groups are counted so
        // lastPosition marks where books begin: 2 groups and 5 books give lastPosition 2.
        bookViewModel.indexShelfData.observe(this) {
            adapter.shelves.clear()
            adapter.selectedShelves.clear()
            groupCount = 0
            it?.let { shelf ->
                for (i in shelf) {
                    if (i is LocalShelfGroup) {
                        groupCount++
                    }
                }
                adapter.lastPosition = groupCount
                adapter.shelves.addAll(shelf)
                adapter.notifyDataSetChanged()
            }
        }
        // After books are moved, the shelf data is reloaded so the list reflects the move.
        bookViewModel.addToGroupLive.observe(this) {
            //通知移走了书籍
            bookViewModel.getBookGroup()
        }
    }

    override fun initView() {
        // A missing or non-Int stored style counts as 1. Style 1 uses the linear layout and any
        // other value uses the grid; the same value becomes the adapter's viewType.
        val style = SpUtils.get(1, "shelf_style") as? Int ?: 1
        val layoutManager = if (style == 1) {
            linearLayoutManager
        } else {
            gridLayoutManager
        }
        dataBinding.b.layoutManager = layoutManager
        adapter.viewType = style
        dataBinding.b.adapter = adapter
        // When logged in, this takes the first selected book and a token from the session or the
        // cached JSON, then fetches on IO. Otherwise it opens the login chooser.
        dataBinding.d.throttleClick(2000) {
            if (UserSession.isLoggedIn(this)) {
                val shelfBook = adapter.selectedShelves[DEFAULT_INDEX] as LocalShelfBook
                if (UserSession.currentUser == null) {
                    val json = getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
                        .getString("user_info_bean_json", "")
                    if (!json.isNullOrEmpty()) {
                        UserSession.currentUser =
                            Gson().fromJson<UserBean>(json, object : TypeToken<UserBean>() {}.type)
                    }
                }
                val token = (UserSession.currentUser ?: UserBean()).token
                launch(Dispatchers.IO) {
                    AdFreePriceFetcher(
                        shelfBook,
                        token, this@BookManageActivity
                    ).fetch()
                }
            } else {
                ChooseLoginMethodActivity.Navigator.start(this)
            }
        }
        // The group dialog opens only when at least one entry is selected.
        dataBinding.h.throttleClick(500) {
            if (adapter.selectedShelves.isEmpty()) {
                ToastUtils2.show("请选择书籍")
            } else {
                groupDialog.mDialog.show()
            }
        }
        dataBinding.i.throttleClick(1000) {
            dataBinding.a.visibility = View.GONE
            dataBinding.e.text = ""

            adapter.run {
                // The selection counts as complete when it equals the number of entries after the
                // groups. With 7 entries and lastPosition 2, 5 selected clears everything; fewer
                // selects every book and labels it "删除(5)".
                if (selectedShelves.size == shelves.size - lastPosition) {
                    dataBinding.i.isSelected = false
                    adapter.clearSelection()

                    dataBinding.f.text = "删除"
                } else {

                    dataBinding.i.isSelected = true
                    adapter.selectedShelves.clear()

                    for (i in shelves) {
                        if (i is LocalShelfBook) {
                            selectedShelves.add(i)
                        }
                    }
                    notifyDataSetChanged()
                    dataBinding.f.text = "删除(${adapter.selectedShelves.size})"
                    // With exactly one book selected, its name is shown in e.
                    if (adapter.selectedShelves.size == 1) {

                        dataBinding.a.visibility = View.VISIBLE
                        dataBinding.e.text =
                            (adapter.selectedShelves[DEFAULT_INDEX] as LocalShelfBook).bookName
                    }
                }

            }
        }
        // Deletion asks for confirmation through confirmDialog, whose listener handles the
        // removal.
        dataBinding.f.throttleClick(2000) {
            if (adapter.selectedShelves.isEmpty()) {
                ToastUtils2.show("请选择书籍")
            } else {
                confirmDialog.mDialog.show()
            }
        }

        dataBinding.g.throttleClick(2000) {
            onBackPressed()
        }
        // Opens the details of the first selected book by its ID as a string, with the flag set to
        // false.
        dataBinding.c.throttleClick(2000) {
            NovelDetailActivity
                .Navigator2.start(
                    this,
                    (adapter.selectedShelves[DEFAULT_INDEX] as LocalShelfBook).bookID.toString()
                    , false
                )
        }
    }

    override fun onPostInit() {
        // Starts loading shelf data and the group list; results arrive through the observers
        // registered in initData.
        bookViewModel.getBookGroup()
        bookViewModel.getAllGroup()
    }

    override fun onBackPressed() {
        // The event is posted before finishing so other subscribers refresh their shelf.
        EventBus.getDefault().post(ShelfReloadEvent())
        super.onBackPressed()
    }


}
