/*
 * Manages the books inside one shelf group. It reads the group's ids and name from the launching
 * intent, asks the shared BookViewModel for that group's books and for all groups, and shows the
 * books in a list or a three-column grid. Observers on the view model's live data refill the
 * adapter, feed the move dialog and rebuild groupNameList. Lazily built dialogs and the more menu
 * pass their results to listener objects, which call back into the public methods here. Selection
 * state lives in the adapter, and the bottom bar's select-all, move and delete buttons read and
 * reset it.
 */
package com.jallenia.novel.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenia.novel.R
import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.databinding.ActivityGroupManagerBinding
import com.jallenia.novel.event.ShelfReloadEvent
import com.jallenia.novel.ui.adapter.GroupManageAdapter
import com.jallenia.novel.ui.base.BaseActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralteto.booklib.db.BookViewModel
import app.dialog.ConfirmDialogHelper
import app.dialog.GroupDialog
import app.dialog.InputDialog
import app.dialog.InputDialogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import app.novel.tasks.MoveToNetGroupTask
import toast.ToastUtils2
import user.UserSession
import app.ui2.SpUtils
import app.ui2.throttleClick

class GroupManagerActivity : BaseActivity<ActivityGroupManagerBinding>() {

    var selectionMode = DEFAULT_STATE
    val viewModel by viewModels<BookViewModel>()
    /**
     * Defaults to -1 when the intent carries no local id, and onPostInit passes that value to the
     * view model unchanged.
     */
    private val groupLocalId: Long by lazy { intent.getLongExtra("group_local_id", -1) }
    val groupNetId by lazy { intent.getIntExtra("group_net_id", 0) }

    // cached user, restored from the saved json when not loaded yet
    val userInfo: UserBean by lazy {
        // When nothing was saved, the fallback UserBean is returned but not stored in UserSession,
        // so other readers of the session still see null.
        if (UserSession.userBean == null) {
            val json = getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
                .getString("user_info_bean_json", "")
            if (!json.isNullOrEmpty()) {
                UserSession.userBean =
                    Gson().fromJson(json, object : TypeToken<UserBean>() {}.type)
            }
        }
        UserSession.userBean ?: UserBean()
    }
    /**
     * Set from the intent in initView and replaced by renameGroup; onPostInit and the move methods
     * read whatever value it holds at that moment.
     */
    var groupName = ""

    //书架里现有的分组
    val groupNameList: ArrayList<String> by lazy { arrayListOf() }

    val renameDialog by lazy {
        InputDialog(this).apply {
            actionListener = RenameGroupAction(this@GroupManagerActivity)
        }
    }

    private val linearLayoutManager by lazy {
        LinearLayoutManager(this)
    }
    private val gridLayoutManager by lazy {
        GridLayoutManager(this, 3)
    }

    val adapter by lazy {
        GroupManageAdapter(this, arrayListOf()).apply {
            listener = GroupManagerSelectionListener(this@GroupManagerActivity)
        }
    }

    companion object {
        private const val DEFAULT_STATE = 0
    }

    override fun getLayoutId() = R.layout.activity_group_manager

    override fun initData() {
        // Each non-null emission replaces the adapter's whole list and redraws every row; a null
        // emission leaves the current books and selection as they were.
        viewModel.groupBooks.observe(this) { books ->
            if (books != null) {
                adapter.books.clear()
                adapter.books.addAll(books)
                adapter.notifyDataSetChanged()
            }
        }

        // The name list is cleared and refilled on every emission, so renamed or removed groups do
        // not linger next to the new ones.
        viewModel.allGroups.observe(this) { groups ->
            if (groups != null) {
                moveDialog.updateGroups(groups)
                groupNameList.clear()
                groups.forEach { groupNameList.add(it.groupName) }
            }
        }

        // Each emitted name moves the currently selected books into that group through
        // addBooksToGroup.
        viewModel.insertGroupName.observe(this) { newGroupName ->
            addBooksToGroup(newGroupName!!)
        }
    }

    override fun onBackPressed() {
        // The reload event is posted before the default back handling, so the shelf is told to
        // refresh as this screen closes.
        EventBus.getDefault().post(ShelfReloadEvent())
        super.onBackPressed()
    }

    override fun initView() {
        val styleValue = SpUtils.get(1, "shelf_style")
        // Anything other than an Int falls back to style 1, the linear list; for example, a stored
        // 2 selects the three-column grid.
        val shelfStyle = if (styleValue is Int) styleValue else 1
        if (shelfStyle == 1) {
            binding.recyclerView.layoutManager = linearLayoutManager
        } else {
            binding.recyclerView.layoutManager = gridLayoutManager
        }
        adapter.linearViewType = shelfStyle

        groupName = intent.getStringExtra("group_name") ?: ""
        binding.tvGroupName.text = groupName
        binding.recyclerView.adapter = adapter

        binding.ivBack.throttleClick(2000) {
            onBackPressed()
        }

        binding.tvGroupMore.throttleClick(2000) {
            moreMenu.show()
        }

        binding.tvExit.throttleClick(2000) {
            // Leaves selection mode by clearing the adapter's selection and putting the toolbar
            // back into its default state.
            selectionMode = DEFAULT_STATE
            adapter.selectionMode = selectionMode
            adapter.selectedBooks.clear()
            adapter.notifyDataSetChanged()

            binding.tvGroupMore.visibility = View.VISIBLE
            binding.tvExit.visibility = View.INVISIBLE
            binding.editBar.visibility = View.INVISIBLE
            //重置状态
            binding.tvSelectAll.isSelected = false
            binding.tvDelete.text = "删除"
        }

        binding.tvSelectAll.throttleClick(1000) {
            // Only the counts are compared. When every book is selected, the tap clears the
            // selection; otherwise every book is selected, so 3 of 5 selected becomes 5 and the
            // button reads 删除(5).
            if (adapter.books.size == adapter.selectedBooks.size) {//已全选
                //取消全选
                binding.tvSelectAll.isSelected = false
                binding.tvDelete.text = "删除"
                adapter.clearSelection()
            } else {
                //全选
                binding.tvSelectAll.isSelected = true
                adapter.selectedBooks.clear()
                adapter.selectedBooks.addAll(adapter.books)
                adapter.notifyDataSetChanged()
                binding.tvDelete.text = "删除(${adapter.selectedBooks.size})"
            }
        }

        binding.tvMoveGroup.throttleClick(1000) {
            // Moving needs at least one selected book before the group picker opens.
            if (adapter.selectedBooks.size == 0) {
                ToastUtils2.show("请选择书籍")
            } else {
                moveDialog.mDialog.show()
            }
        }

        binding.tvDelete.throttleClick(2000) {
            if (adapter.selectedBooks.isEmpty()) {
                ToastUtils2.show("请选择书籍")
                return@throttleClick
            }

            // Deletion waits for confirmation, which DeleteSelectedShelfBooksAction handles.
            deleteDialog.mDialog.show()
        }
    }

    override fun onPostInit() {
        // Both queries use the current group name, and their results arrive through the observers
        // registered in initData.
        viewModel.getBookByGroup(groupLocalId, groupName)
        viewModel.getAllGroup(groupName)
    }

    val moveDialog by lazy {
        // A group picked in this dialog goes to GroupManagerCallback, and the dialog's list of
        // groups is kept current by the allGroups observer.
        GroupDialog(this@GroupManagerActivity, true).apply {
            getGroupAdapter().listener = GroupManagerCallback(this@GroupManagerActivity)
        }
    }

    val sortDialog by lazy {
        InputDialogHelper(this).apply {
            actionListener = CreateGroupNameAction(this@GroupManagerActivity)
        }
    }

    private val deleteDialog: ConfirmDialogHelper by lazy {
        ConfirmDialogHelper(this).apply {
            actionListener = DeleteSelectedShelfBooksAction(this@GroupManagerActivity)
        }
    }

    // Asks before the group is disbanded (menu entry "解散分组").
    val groupDialog by lazy {
        ConfirmDialogHelper(this).apply {
            actionListener = DisbandGroupAction(this@GroupManagerActivity)
        }
    }

    private val moreMenu by lazy {
        MoreMenuPopup(this, binding.tvGroupMore).apply {
            menuWidth = 144
        }
    }

    fun renameGroup(newName: String) {
        // The old name is kept because updateGroupName takes both names with the local id; the
        // header changes before the database call, and the reload event lets the shelf show the
        // new name.
        val oldName = groupName
        groupName = newName
        binding.tvGroupName.text = groupName
        viewModel.updateGroupName(groupLocalId, groupName, oldName)
        EventBus.getDefault().post(ShelfReloadEvent())
        ToastUtils2.show("分组名称修改成功")
    }

    fun moveBooksToShelf() {
        binding.bottomBar.visibility = View.GONE
        binding.tvDelete.text = "删除"
        binding.tvSelectAll.isSelected = false
        moveDialog.dismiss()

        // The ids are copied into the list before clearSelection runs, so moveToShelf still gets
        // every selected book.
        arrayListOf<Int>().also {
            adapter.selectedBooks.forEach { bookShelf ->
                it.add(bookShelf.bookId)
            }
            viewModel.moveToShelf(it, groupName)
            adapter.clearSelection()
        }

        ToastUtils2.show("书籍成功移动到书架")
    }

    //添加到分组
    fun addBooksToGroup(groupName: String) {
        binding.bottomBar.visibility = View.GONE
        binding.tvDelete.text = "删除"
        binding.tvSelectAll.isSelected = false
        moveDialog.dismiss()

        // Keeps the largest createTime among the selected books. For example, 100, 250 and 180
        // give 250, while an empty selection sends 0 with an empty id list.
        var maxCreateTime: Long = 0
        arrayListOf<Int>().also {
            adapter.selectedBooks.forEach { bookShelf ->
                it.add(bookShelf.bookId)
                if (maxCreateTime < bookShelf.createTime) {
                    maxCreateTime = bookShelf.createTime
                }
            }
            // Clearing before addToGroup leaves the request intact, because the ids have already
            // been copied into the list.
            adapter.clearSelection()
            viewModel.addToGroup(
                createTime = maxCreateTime,
                gName = groupName,
                books = it
            )
        }

        ToastUtils2.show("移动至分组:${groupName}")
    }

    /**
     * Hands the network group id, the book ids, a createTime and the target name to
     * MoveToNetGroupTask, which also receives the coroutine scope it runs in.
     */
    fun launchMoveTask(
        groupNetId: Int,
        bookIds: ArrayList<Int>,
        createTime: Long,
        groupName: String
    ) {
        // The move runs on the IO dispatcher; the task switches to Main for the views.
        launch(Dispatchers.IO) {
            MoveToNetGroupTask(this@GroupManagerActivity, groupNetId, bookIds, createTime, groupName).run(this)
        }
    }

    object Launcher {
        /**
         * The extra keys must match the reads in groupLocalId, groupNetId and initView, or the
         * screen falls back to -1, 0 and an empty name.
         */
        fun start(context: Context, gName: String, groupNetId: Int, groupLocalId: Long) {
            context.startActivity(
                Intent(context, GroupManagerActivity::class.java)
                    .putExtra("group_local_id", groupLocalId)
                    .putExtra("group_net_id", groupNetId)
                    .putExtra("group_name", gName)
            )
        }
    }

}
