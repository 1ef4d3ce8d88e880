package click

import android.view.View
import app.ui.listener.CompositeClickListener

/**
 * The agreement dialog's "read" click in its second layout: the same action as in its first layout, where
 * CompositeClickListener gets the index one higher.
 */
class IndexedClickListener(private val index: Int, private val target: Any, private val extra: Any) : View.OnClickListener {
    override fun onClick(view: View) = CompositeClickListener(index + 1, target, extra).onClick(view)
}
