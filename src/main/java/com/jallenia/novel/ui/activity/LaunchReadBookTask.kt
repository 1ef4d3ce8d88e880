/*
 * Each call starts ReadBookPayParamsTask on the IO dispatcher in ReadBookActivity's coroutine
 * scope and returns without waiting for it.
 */
package com.jallenia.novel.ui.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.novel.tasks.ReadBookPayParamsTask

class LaunchReadBookTask(
    private val activity: ReadBookActivity
) : () -> Unit {
    override operator fun invoke() {
        activity.launch(Dispatchers.IO) { ReadBookPayParamsTask(activity).run() }
    }
}
