/*
 * Creates a book group from a submitted name, first rejecting any name already in the activity's
 * group list, then clearing and closing the input dialog and closing the group dialog.
 */
package com.jallenia.novel.ui.activity

import app.novel.tasks.createNetGroupCoroutine2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import toast.ToastUtils2

class BookManageCreateGroupLambda(private val activity: BookManageActivity) : (String) -> Unit {
    override fun invoke(name: String) {
        if (activity.groupNames.contains(name)) {
            ToastUtils2.show("不能创建相同的分组名称")
        } else {
            val value = activity.inputDialog
            value.inputField?.setText("")
            value.mDialog.dismiss()
            val token = activity.userBean.token
            // A null or empty token sends creation to the local view model; with a token, the
            // group is created by a coroutine on the IO dispatcher.
            if (token.isNullOrEmpty()) {
                activity.viewModelLazy.value.createGroup(name, 0, 1)
            } else {
                activity.launch(Dispatchers.IO) { createNetGroupCoroutine2(activity, name) }
            }
            activity.groupDialog.dismiss()
        }
    }
}
