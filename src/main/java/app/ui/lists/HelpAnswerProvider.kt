/*
 * Binds answer nodes in a node-based help list by writing the answer text into tv_answer.
 */
package app.ui.lists

import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.novel.R
import com.jallenia.novel.bean.HelpAndFeedBackAnswerBean
import com.chad.library.adapter.base.entity.node.BaseNode

class HelpAnswerProvider : BaseNodeProvider() {
    /**
     * View type 2 is distinct from HelpQuestionProvider's type 1.
     */
    override val itemViewType = 2

    override val layoutId: Int get() {
        return R.layout.item_help_answer
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // A node of any other type here fails the cast with a ClassCastException.
        val answer = item as HelpAndFeedBackAnswerBean
        helper.itemView.findViewById<TextView>(R.id.tv_answer).text = answer.answer
    }
}
