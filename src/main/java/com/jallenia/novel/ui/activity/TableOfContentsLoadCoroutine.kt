package com.jallenia.novel.ui.activity

import com.jallenia.novel.bean.ChapterBean
import com.jallenia.novel.net.BaseResponse
import com.jallenia.novel.net.getApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TableOfContentsActivity.loadTableOfContentsCoroutine() {
    // Network or parsing failures are caught and reported with a message, so only a response that
    // arrives reaches the success handlers below.
    runCatching { getApi().bookMenu(hashMapOf("id" to bookIdText)) }
        .onSuccess { response: BaseResponse<ChapterBean> ->
            when (response.code) {
                200 -> {
                    chapters.addAll(response.data.list)
                    // Views may only be touched on the main thread.
                    withContext(Dispatchers.Main) {
                        renderChapters(response)
                    }
                }
                else -> showToast(response.msg)
            }
        }
        .onFailure {
            if (it is CancellationException) throw it
            withContext(Dispatchers.Main) {
                showToast(it.message ?: it.toString())
            }
        }
}
