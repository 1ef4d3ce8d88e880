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
import app.dialog.GroupDialog2
import app.dialog.InputDialog
import app.dialog.InputDialogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import toast.ToastUtils2
import user.UserSession
import app.ui2.SpUtils
import app.ui2.throttleClick as clickWithTrigger

class GroupManagerActivity : BaseActivity<ActivityGroupManagerBinding>() {

    private var selectionMode = DEFAULT_STATE
    private val viewModel by viewModels<BookViewModel>()
    /**
     * A missing extra leaves this at -1. It is passed unchanged to the load and rename calls.
     */
    private val groupLocalId: Long by lazy { intent.getLongExtra("group_local_id", -1) }
    /**
     * 0 means no network id. The move handler then does not take the local-add shortcut for this
     * group.
     */
    private val groupNetId by lazy { intent.getIntExtra("group_net_id", 0) }

    // cached user, restored from the saved json when not loaded yet
    private val userInfo: UserBean by lazy {
        if (UserSession.userBean == null) {
            val json = getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
                .getString("user_info_bean_json", "")
            if (!json.isNullOrEmpty()) {
                UserSession.userBean =
                    Gson().fromJson(json, object : TypeToken<UserBean>() {}.type)
            }
        }
        // If nothing usable was saved, an empty UserBean is returned and UserSession.userBean
        // stays null.
        UserSession.userBean ?: UserBean()
    }
    private var groupName = ""

    //书架里现有的分组
    private val groupNameList: ArrayList<String> by lazy { arrayListOf() }

    private val renameDialog by lazy {
        InputDialog(this).apply {
            submitListener = object : InputDialog.OnSubmitListener {
                override fun onSubmit(text: String?) {
                    // Rejects null, empty and duplicate names. The duplicate check only knows the
                    // groups the getAllGroups observer has delivered so far.
                    if (text.isNullOrEmpty()) {
                        ToastUtils2.show("分组名称不能为空")
                        return
                    }
                    if (groupNameList.contains(text)) {
                        ToastUtils2.show("分组名称重复")
                        return
                    }
                    renameGroup(text)
                }
            }
        }
    }

    private val linearLayoutManager by lazy {
        LinearLayoutManager(this)
    }
    private val gridLayoutManager by lazy {
        GridLayoutManager(this, 3)
    }

    private val adapter by lazy {
        GroupManageAdapter(this, arrayListOf()).apply {
            listener = object : GroupManageAdapter.OnListener {
                override fun onSelected(size: Int) {
                    // Shows the live selection count, e.g. three selected books show "删除(3)".
                    binding.tvDelete.text = if (size == 0) {
                        "删除"
                    } else {
                        "删除($size)"
                    }
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_STATE = 0
    }

    override fun getLayoutId() = R.layout.activity_group_manager

    override fun initData() {
        // Each emission replaces the whole list. Null emissions are ignored and the previous list
        // stays shown.
        viewModel.getGroupBooks().observe(this) { books ->
            if (books != null) {
                adapter.getBooks().clear()
                adapter.getBooks().addAll(books)
                adapter.notifyDataSetChanged()
            }
        }

        // One emission feeds both the move dialog's choices and the duplicate-name check in the
        // rename dialog.
        viewModel.getAllGroups().observe(this) { groups ->
            if (groups != null) {
                moveDialog.updateGroups(groups)
                groupNameList.clear()
                groups.forEach { groupNameList.add(it.groupName) }
            }
        }

        // A newly inserted group immediately receives the current selection. A null emission would
        // throw here.
        viewModel.getInsertGroupName().observe(this) { newGroupName ->
            addBooksToGroup(newGroupName!!)
        }
    }

    /**
     * Posts a shelf reload before leaving so renames, moves and deletes made here show on the
     * shelf. The back icon goes through this path too.
     */
    override fun onBackPressed() {
        EventBus.getDefault().post(ShelfReloadEvent())
        super.onBackPressed()
    }

    override fun initView() {
        val styleValue = SpUtils.get(1, "shelf_style")
        // A non-Int stored value falls back to 1. Style 1 is a list, any other value a
        // three-column grid.
        val shelfStyle = if (styleValue is Int) styleValue else 1
        if (shelfStyle == 1) {
            binding.recyclerView.layoutManager = linearLayoutManager
        } else {
            binding.recyclerView.layoutManager = gridLayoutManager
        }
        adapter.setStyle(shelfStyle)

        groupName = intent.getStringExtra("group_name") ?: ""
        binding.tvGroupName.text = groupName
        binding.recyclerView.adapter = adapter

        binding.ivBack.clickWithTrigger(2000) {
            onBackPressed()
        }

        binding.tvGroupMore.clickWithTrigger(2000) {
            moreMenu.show()
        }

        // Leaves selection mode and drops every selected book, so the bar returns to its default
        // state.
        binding.tvExit.clickWithTrigger(2000) {
            selectionMode = DEFAULT_STATE
            adapter.selectionMode = selectionMode
            adapter.getSelectedBooks().clear()
            adapter.notifyDataSetChanged()

            binding.tvGroupMore.visibility = View.VISIBLE
            binding.tvExit.visibility = View.INVISIBLE
            binding.editBar.visibility = View.INVISIBLE
            //重置状态
            binding.tvSelectAll.isSelected = false
            binding.tvDelete.text = "删除"
        }

        binding.tvSelectAll.clickWithTrigger(1000) {
            // Compares counts only. Equal sizes count as "all selected" and unselect everything.
            if (adapter.getBooks().size == adapter.getSelectedBooks().size) {//已全选
                //取消全选
                binding.tvSelectAll.isSelected = false
                binding.tvDelete.text = "删除"
                adapter.clearSelection()
            } else {
                //全选
                binding.tvSelectAll.isSelected = true
                adapter.getSelectedBooks().clear()
                adapter.getSelectedBooks().addAll(adapter.getBooks())
                adapter.notifyDataSetChanged()
                binding.tvDelete.text = "删除(${adapter.getSelectedBooks().size})"
            }
        }

        binding.tvMoveGroup.clickWithTrigger(1000) {
            if (adapter.getSelectedBooks().size == 0) {
                ToastUtils2.show("请选择书籍")
            } else {
                moveDialog.mDialog.show()
            }
        }

        binding.tvDelete.clickWithTrigger(2000) {
            if (adapter.getSelectedBooks().isEmpty()) {
                ToastUtils2.show("请选择书籍")
                return@clickWithTrigger
            }

            deleteDialog.mDialog.show()
        }
    }

    override fun onPostInit() {
        // Uses the groupName that initView read from the intent.
        viewModel.getBookByGroup(groupLocalId, groupName)
        viewModel.getAllGroup(groupName)
    }

    private val moveDialog by lazy {
        GroupDialog(this@GroupManagerActivity, true).apply {
            groupAdapter.listener = object : GroupAdapter.OnClickListener {
                override fun onClick(groupName: String) {
                    if (adapter.getSelectedBooks().isEmpty()) {
                        return
                    }
                    // If any selected book is already in the target group, the dialog closes and
                    // nothing is moved, not even the other books.
                    adapter.getSelectedBooks().forEach {
                        if (it.groupName == groupName) {
                            dismiss()
                            return
                        }
                    }

                    if (userInfo.quickLogin) { //未登录
                        if (groupName == Contants.BASE_SHELF_GROUP) {
                            moveBooksToShelf()
                        } else {
                            addBooksToGroup(groupName)
                        }
                    } else {
                        // With a network id and a target other than the base shelf, the move is
                        // done locally like a quick-login move.
                        if (groupNetId != 0 && groupName != Contants.BASE_SHELF_GROUP) {
                            addBooksToGroup(groupName)
                            return
                        }
                        // The base shelf maps to local id 0. Any other name is looked up through
                        // the view model.
                        val groupLocalId =
                            if (groupName == Contants.BASE_SHELF_GROUP) 0L else viewModel.getGroupId(
                                groupName
                            )
                        // This path collects bookShelf.id, while the local paths collect
                        // bookShelf.bookId.
                        val ids = arrayListOf<Int>().also {
                            adapter.getSelectedBooks().forEach { bookShelf ->
                                it.add(bookShelf.id)
                            }
                        }
                        launchMoveTask(
                            userId = userInfo.userId,
                            bookIds = ids,
                            groupLocalId = groupLocalId,
                            groupName = groupName
                        )
                    }
                }
            }
        }
    }

    private val sortDialog by lazy {
        InputDialogHelper(this).apply {
            submitListener = object : InputDialog.OnSubmitListener {
                override fun onSubmit(text: String?) {
                    // Only the displayed title changes. Nothing is passed to the view model.
                    binding.tvGroupName.text = text
                }
            }
        }
    }

    private val deleteDialog: ConfirmDialogHelper by lazy {
        ConfirmDialogHelper(this).apply {
            actionListener = object : ConfirmDialogHelper.OnActionListener {
                override fun onConfirm() {
                    // Confirming leaves selection mode and resets the bar the same way the exit
                    // button does.
                    dismiss()
                    selectionMode = DEFAULT_STATE
                    adapter.selectionMode = selectionMode

                    adapter.delete()
                    adapter.clearSelection()
                    binding.tvGroupMore.visibility = View.VISIBLE
                    binding.tvExit.visibility = View.INVISIBLE
                    binding.editBar.visibility = View.INVISIBLE
                    //重置状态
                    binding.tvSelectAll.isSelected = false
                    binding.tvDelete.text = "删除"
                }

                override fun onCancel() {
                    dismiss()
                }
            }
        }
    }

    private val groupDialog by lazy {
        GroupDialog2(this@GroupManagerActivity).apply {
            clickListener = object : GroupDialog2.OnViewClickListener {
                override fun onRenameClick() {
                    renameDialog.updateTitle("修改分组")
                    renameDialog.updateHint("请多名名称")
                    renameDialog.show()
                }

                override fun onDeleteClick() {
                    if (adapter.getBooks().isEmpty()) {
                        ToastUtils2.show("没有书籍可以删除")
                    } else {
                        deleteDialog.show(
                            message = "您选中的书将会从书架移除，不可恢复，\n请您再次确认是否移除"
                        )
                    }
                }

                override fun onChooseClick() {
                    if (adapter.getBooks().isEmpty()) {
                        ToastUtils2.show("没有书籍可以选择")
                    } else {
                        // 1 switches the adapter into selection mode. It starts with nothing
                        // selected and the delete label shows no count.
                        selectionMode = 1
                        adapter.selectionMode = selectionMode
                        adapter.clearSelection()

                        binding.tvGroupMore.visibility = View.INVISIBLE
                        binding.tvExit.visibility = View.VISIBLE
                        binding.editBar.visibility = View.VISIBLE

                        binding.tvSelectAll.isSelected = false
                        binding.tvDelete.text = "删除"
                    }
                }

                override fun onSortClick() {
                    sortDialog.updateTitle("修改分组")
                    sortDialog.dialog.show()
                }
            }
        }
    }

    private val moreMenu by lazy {
        MoreMenuPopup(this, binding.tvGroupMore).apply {
            menuWidth = 144
        }
    }

    private fun renameGroup(newName: String) {
        // The old name is kept because updateGroupName needs both the old and the new name.
        val oldName = groupName
        groupName = newName
        binding.tvGroupName.text = groupName
        viewModel.updateGroupName(groupLocalId, groupName, oldName)
        EventBus.getDefault().post(ShelfReloadEvent())
        ToastUtils2.show("分组名称修改成功")
    }

    private fun moveBooksToShelf() {
        binding.bottomBar.visibility = View.GONE
        binding.tvDelete.text = "删除"
        binding.tvSelectAll.isSelected = false
        moveDialog.dismiss()

        // Book ids are copied into the list before the selection is cleared, so clearing does not
        // empty the request.
        arrayListOf<Int>().also {
            adapter.getSelectedBooks().forEach { bookShelf ->
                it.add(bookShelf.bookId)
            }
            // The current groupName is passed together with the ids.
            viewModel.moveToShelf(it, groupName)
            adapter.clearSelection()
        }

        ToastUtils2.show("书籍成功移动到书架")
    }

    //添加到分组
    private fun addBooksToGroup(groupName: String) {
        binding.bottomBar.visibility = View.GONE
        binding.tvDelete.text = "删除"
        binding.tvSelectAll.isSelected = false
        moveDialog.dismiss()

        // The group gets the newest createTime among the selected books. For 100, 250 and 180 it
        // gets 250. With no selection it stays 0.
        var maxCreateTime: Long = 0
        arrayListOf<Int>().also {
            adapter.getSelectedBooks().forEach { bookShelf ->
                it.add(bookShelf.bookId)
                if (maxCreateTime < bookShelf.createTime) {
                    maxCreateTime = bookShelf.createTime
                }
            }
            adapter.clearSelection()
            viewModel.addToGroup(
                createTime = maxCreateTime,
                groupName = groupName,
                bookIds = it
            )
        }

        ToastUtils2.show("移动至分组:${groupName}")
    }

    private fun launchMoveTask(
        userId: Int,
        bookIds: ArrayList<Int>,
        groupLocalId: Long,
        groupName: String
    ) {
        // The move runs on the IO dispatcher. View updates are switched back to Main because views
        // may only be touched on the main thread.
        launch(Dispatchers.IO) {
            // moves the books in the background, then resets the selection on the main thread
            viewModel.moveToGroup(userId, bookIds, groupNetId, groupLocalId, groupName)
            withContext(Dispatchers.Main) {
                binding.bottomBar.visibility = View.GONE
                binding.tvDelete.text = "删除"
                binding.tvSelectAll.isSelected = false
                moveDialog.dismiss()
                // The moved books are removed from this group's list before the selection is
                // cleared.
                adapter.delete()
                adapter.clearSelection()
                ToastUtils2.show("成功移动到分组:${groupName}")
            }
        }
    }

    object Launcher {
        /**
         * The extra keys must match the ones read by groupLocalId, groupNetId and initView.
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
