/*
 * Runs one of three deferred actions, chosen by the type code, and casts target and extra to the
 * types that action needs. The actions are a scroll-end check on a load-more list, passing decoder
 * counters to a video event dispatcher's enabled callback, or a short toast of the extra string.
 */
package app.ui

import android.app.Activity
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.video.VideoRendererEventListener

internal class RunnableDispatcher(
    val type: Int,
    val target: Any,
    val extra: Any
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val state = target as LoadMoreState
                val layoutManager = extra as RecyclerView.LayoutManager
                val linearLayoutManager: LinearLayoutManager
                linearLayoutManager = layoutManager as LinearLayoutManager
                // True when the last fully visible row is the final item, for example position 19
                // with 20 items. The layout manager must be a LinearLayoutManager or a subclass of
                // it.
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1 == state.adapter.getItemCount()) {
                    linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                }
            }

            1 -> {
                val listener = target as VideoRendererEventListener.EventDispatcher
                val listener2 = extra as DecoderCounters
                listener.enabled(listener2)

            }

            else -> {
                val activity = target as Activity
                val source = extra as String
                Toast.makeText(activity, source, Toast.LENGTH_SHORT).show()
            }
        }

    }
}
