/*
 * Renames the current group in GroupManagerActivity once the new name is known not to be taken.
 * Without a token the activity renames it locally; with one, editGroupName runs on the IO
 * dispatcher.
 */
package com.jallenia.novel.ui.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.novel.tasks.editGroupName
import toast.ToastUtils2

class RenameGroupAction(
    private val activity: GroupManagerActivity
) : Function1<String, Unit> {
    override operator fun invoke(groupName: String) {
        if (activity.groupNameList.contains(groupName)) {
            ToastUtils2.showToast("该分组名称已存在")
        } else {
            val userInfo = activity.userInfo
            if (userInfo.token.isNullOrEmpty()) {
                activity.renameGroup(groupName)
            } else {
                activity.launch(Dispatchers.IO) {
                    editGroupName(activity, groupName)
                }
            }
            // The rename dialog is cleared and closed only for an accepted name; a duplicate
            // leaves it open.
            val dialog = activity.renameDialog
            dialog.inputField?.setText("")
            dialog.mDialog.dismiss()
        }
    }
}
