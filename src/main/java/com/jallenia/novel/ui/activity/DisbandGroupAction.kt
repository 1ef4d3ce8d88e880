/*
 * Disbands the activity's current group. Without a token this goes through the view model;
 * otherwise DisbandGroupTask runs on the IO dispatcher in the activity's coroutine scope.
 */
package com.jallenia.novel.ui.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.novel.tasks.DisbandGroupTask

class DisbandGroupAction(
    private val activity: GroupManagerActivity
) : Function0<Unit> {
    override operator fun invoke() {
        val userInfo = activity.userInfo
        if (userInfo.token.isNullOrEmpty()) {
            activity.viewModel.disbandGroup(activity.groupName)
        } else {
            activity.launch(Dispatchers.IO) {
                DisbandGroupTask(activity, activity.groupName).disband()
            }
        }
    }
}
