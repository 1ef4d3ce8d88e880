/*
 * Click handler that, whenever invoked with any view, shows the activity's read menu dialog.
 */
package app.novel.tasks

import android.view.View
import com.jallenia.novel.ui.activity.ReadBookActivity

class DialogShowClickListener(
    private val activity: ReadBookActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        val readMenuDialog = activity.readMenuDialog
        readMenuDialog.mDialog.show()
    }
}
