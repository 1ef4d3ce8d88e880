/*
 * Passes the sync book groups to the view model as a single JSON string.
 */
package com.ralteto.booklib.db

import com.google.gson.Gson
import com.ralteto.booklib.bean.SyncBookGroups
import java.util.ArrayList

internal fun BookViewModel.setSyncGroupsData(groups: ArrayList<SyncBookGroups>) {
    // Gson turns the whole list into JSON, and setting value must happen on the main thread.
    this.groupsLiveData.value = Gson().toJson(groups)
}
