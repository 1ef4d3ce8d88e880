/*
 * Handles a gender pick from the store tab adapter by starting one of two background tasks on
 * Dispatchers.IO, with the fragment serving as coroutine scope.
 */
package com.jallenia.novel.ui.fragment

import com.jallenia.novel.ui.adapter.StoreTabPageAdapter
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.shelf.ReadLikeTask
import app.shelf.SetReadLikeTask
import user.currentUser
import user.saveLikeType

class BookTabClickListener(val fragment: BookTabFragment) : StoreTabPageAdapter.GenderSelectListener {
    override fun onSelect(gender: Int) {
        val user = fragment.requireContext().currentUser
        // A null or empty token counts as signed out, so the gender is saved locally before
        // ReadLikeTask starts.
        if (!user.token.isNullOrEmpty()) {
            fragment.launch(Dispatchers.IO, CoroutineStart.DEFAULT) { SetReadLikeTask(gender, user, fragment).run() }
        }else{
            saveLikeType(gender)
            fragment.launch(Dispatchers.IO, CoroutineStart.DEFAULT) { ReadLikeTask(fragment).run() }
        }
    }
}
