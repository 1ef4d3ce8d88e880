/*
 * Hands SeekBar moves to the reader's brightness setter; changes made from code reach it as well
 * as the user's, since fromUser is ignored.
 */
package app.novel.tasks

import android.widget.SeekBar
import com.jallenia.novel.ui.activity.ReadBookActivity

/**
 * Passes every progress change of the SeekBar on to ReadBookActivity.setBrightness.
 */
class ReadBookSeekBarListener(
    private val activity: ReadBookActivity
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        activity.setBrightness(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
