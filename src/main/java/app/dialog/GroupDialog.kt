/*
 * Presents a non-cancelable bottom sheet that lists bookshelf groups in a vertical RecyclerView
 * and has a close button. One lazily built adapter is shared by the list and by updateGroups.
 * updateGroups rebuilds the adapter's groups list from two synthetic entries and the caller's
 * data, then redraws the list.
 */
package app.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui2.ClickHelper
import com.allen.library.shape.ShapeTextView
import com.jallenia.novel.R
import com.jallenia.novel.ui.adapter.DialogGroupAdapter
import com.jallenia.novel.ui.base.BaseActivity
import com.jallenia.novel.view.weight.dialog.base.BottomDialog
import com.ralteto.booklib.db.BookShelfGroup

class GroupDialog(context: BaseActivity<*>, private val showMoveOption: Boolean) {
    private val ctx: Context = context
    /**
     * The adapter is lazy and starts empty. The init block forces its creation when it assigns it
     * to the RecyclerView, so later getGroupAdapter calls return that same instance.
     */
    private val groupAdapter: Lazy<DialogGroupAdapter> =
        lazy { DialogGroupAdapter(ctx, mutableListOf()) }
    private var ui: BottomDialog = BottomDialog(context, R.style.Dialog)
    val mDialog: BottomDialog get() = ui
    var groupList: RecyclerView? = null
    var close: ShapeTextView? = null

    init {
        ui.setContentView(R.layout.view_dialog_group)
        val view = ui.getContentView()
        groupList = view?.findViewById(R.id.group_list)
        close = view?.findViewById(R.id.group_close)
        groupList?.layoutManager =LinearLayoutManager(ui.context)
        groupList?.adapter = getGroupAdapter()
        close?.let {
            ClickHelper.click(2000, it) {
                ui.dismiss()
            }
        }
        ui.setCancelable(false)
    }


    fun dismiss() {
        ui.dismiss()
    }

    fun getGroupAdapter(): DialogGroupAdapter = groupAdapter.value

    fun updateGroups(data: List<BookShelfGroup>){
        // Clearing first makes repeated calls replace the rows rather than append to them.
        getGroupAdapter().groups.clear()
        // Synthetic rows are marked by a negative groupNetID. The -1 row appears only when
        // showMoveOption is true, and the -2 row is always added. For example, with showMoveOption
        // true and two groups, the list holds four rows, with the real groups at positions 2 and
        // 3.
        if (showMoveOption) {
            val group = BookShelfGroup()
            group.groupNetID = -1
            group.groupName = "从分组移至书架"
            getGroupAdapter().groups.add(group)
        }
        val group = BookShelfGroup()
        group.groupNetID = -2
        group.groupName = "新建分组"
        getGroupAdapter().groups.add(group)
        getGroupAdapter().groups.addAll(data)
        // The whole list is redrawn, because the rows may have changed at every position.
        getGroupAdapter().notifyDataSetChanged()
    }
}
