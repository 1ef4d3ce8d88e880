/*
 * Downloads up to three feed-ad images to files through Glide, then on the main thread binds them
 * into three image views and either shows the ad view in the container or hands it to the
 * listener. load() fetches each URL in turn and catches each failure separately, so one bad image
 * does not stop the others. It clears the three download targets before switching to
 * Dispatchers.Main. Rendering stops if the container's activity is finishing. Otherwise the click
 * listener is attached, and the listener is told of success or failure depending on whether at
 * least one image was bound.
 */
package com.jallenia.ad.localfeed

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.jallenia.ad.listener.FeedAdListener

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.md0

/**
 * showAfterRender chooses between putting the view into adContainer here and passing it out
 * through onLocalSingleLoaded.
 */
@SuppressLint("CheckResult")
internal class FeedImageLoader(
    private val url1: String?,
    private val url2: String?,
    private val url3: String?,
    private val iv1: ImageView,
    private val iv2: ImageView,
    private val iv3: ImageView,
    private val adContainer: ViewGroup,
    private val view: View,
    private val showAfterRender: Boolean,
    private val listener: FeedAdListener?
) {

    suspend fun load() {
        // A file and its target stay null when its URL is null or the download throws, and a null
        // file keeps that slot out of rendering.
        var file1: File? = null
        var file2: File? = null
        var file3: File? = null
        var fu1: FutureTarget<File>? = null
        var fu2: FutureTarget<File>? = null
        var fu3: FutureTarget<File>? = null

        try {
            url1?.let {
                fu1 = Glide.with(iv1)
                    .asFile()
                    .load(it)
                    .submit()
                // get() waits for the download to finish, and any exception lands in the catch
                // below, leaving file1 null.
                file1 = fu1?.get()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            url2?.let {
                fu2 = Glide.with(iv2)
                    .asFile()
                    .load(it)
                    .submit()
                file2 = fu2?.get()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            url3?.let {
                fu3 = Glide.with(iv3)
                    .asFile()
                    .load(it)
                    .submit()
                file3 = fu3?.get()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Targets are cleared only after all three downloads have been attempted and their files
        // captured.
        Glide.with(iv1).clear(fu1)
        Glide.with(iv2).clear(fu2)
        Glide.with(iv3).clear(fu3)

        withContext(Dispatchers.Main) {
            // Returning here means no listener callback fires for this load.
            if (LocalFeedManager.isOnDestroy(adContainer)) return@withContext

            var hasImage = false
            // A slot counts only when its URL is non-empty and a file was obtained; e.g. url2 null
            // while url1 and url3 succeed still sets hasImage.
            if (!url1.isNullOrEmpty() && file1 != null) {
                // When md0.J returns true for the URL and ".gif", the GIF decoding path is used;
                // otherwise the file loads as a plain image.
                if (md0.J(url1, ".gif")) {
                    Glide.with(iv1).asGif().load(file1).fitCenter().into(iv1)
                } else {
                    Glide.with(iv1).load(file1).fitCenter().into(iv1)
                }
                hasImage = true
            }

            if (!url2.isNullOrEmpty() && file2 != null) {
                if (md0.J(url2, ".gif")) {
                    Glide.with(iv2).asGif().load(file2).fitCenter().into(iv2)
                } else {
                    Glide.with(iv2).load(file2).fitCenter().into(iv2)
                }
                hasImage = true
            }

            if (!url3.isNullOrEmpty() && file3 != null) {
                if (md0.J(url3, ".gif")) {
                    Glide.with(iv3).asGif().load(file3).fitCenter().into(iv3)
                } else {
                    Glide.with(iv3).load(file3).fitCenter().into(iv3)
                }
                hasImage = true
            }

            // The click listener is attached even when no image was bound.
            view.setOnClickListener { handleAdClick(listener, it) }

            // Any one bound slot is enough; onAdLoadedFail is reported only when all three slots
            // are empty.
            if (hasImage) {
                if (showAfterRender) {
                    // Previous contents are removed so the container holds only this ad view.
                    adContainer.removeAllViews()
                    adContainer.addView(view)
                    adContainer.visibility = View.VISIBLE
                    listener?.onAdShow()
                    listener?.onRenderSuccess(view)
                } else {
                    listener?.onLocalSingleLoaded(view)
                }
            } else {
                listener?.onAdLoadedFail()
            }
        }
    }

    private fun handleAdClick(
        listener: FeedAdListener?,
        view: View
    ) {
        listener?.onAdClick()
    }
}
