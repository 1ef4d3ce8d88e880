/*
 * Handles a submitted new group name for GroupManagerActivity. A name already in groupNameList is
 * rejected with a toast. Otherwise the sort dialog is cleared and closed and the group is created:
 * through the view model when the user has no token, or by CreateNetGroupCoroutine on the IO
 * dispatcher when there is one. Finally the move dialog is closed.
 */
package com.jallenia.novel.ui.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.novel.tasks.CreateNetGroupCoroutine
import toast.ToastUtils2

class CreateGroupNameAction(
    private val activity: GroupManagerActivity
) : Function1<String, Unit> {
    override operator fun invoke(groupName: String) {
        // On a rejected name both dialogs stay open, so the user can type another name.
        if (activity.groupNameList.contains(groupName)) {
            ToastUtils2.showToast("不能创建相同的分组名称")
        } else {
            val dialog = activity.sortDialog
            dialog.inputField?.setText("")
            dialog.mDialog.dismiss()
            val userInfo = activity.userInfo
            if (userInfo.token.isNullOrEmpty()) {
                activity.viewModel.createGroup(groupName, 0, 1)
            } else {
                activity.launch(
                    Dispatchers.IO,
                    block = CreateNetGroupCoroutine(activity, groupName)
                )
            }
            activity.moveDialog.dismiss()
        }
    }
}
