package app.novel.tasks

import android.widget.CompoundButton
import app.ui2.SpUtils

/** The settings screen's notification switch: its state is kept under "userSettings", where the screen reads it back. */
class SwitchCheckListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        SpUtils.put(isChecked, "userSettings")
    }
}
