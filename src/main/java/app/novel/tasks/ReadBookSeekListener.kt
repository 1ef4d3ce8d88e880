/*
 * Listens to the reading progress seek bar and acts only when the user lets go, ignoring progress
 * changes while dragging.
 */
package app.novel.tasks

import app.flip.PageLoader
import com.jallenia.novel.ui.activity.ReadBookActivity

internal class ReadBookSeekListener(
    private val activity: ReadBookActivity,
) : Any(),
    android.widget.SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: android.widget.SeekBar?, i: Int, z: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: android.widget.SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: android.widget.SeekBar?) {
        // Nothing happens without a page loader. A null seek bar records progress 0. Pending seek
        // work is cleared and disposed before finishSeek runs.
        val pageLoader = activity.pageLoader ?: return
        pageLoader.seekProgress = seekBar?.progress ?: 0
        pageLoader.seekTask = null
        pageLoader.seekDisposable?.dispose()
        pageLoader.seekJob = null
        PageLoader.finishSeek(pageLoader)
    }
}
