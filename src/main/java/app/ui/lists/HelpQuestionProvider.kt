/*
 * Binds question nodes in a node-based help list, showing the question text and marking the expand
 * icon by the node's expanded state.
 */
package app.ui.lists

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.novel.R
import com.jallenia.novel.bean.HelpAndFeedBackQuestionBean
import com.chad.library.adapter.base.entity.node.BaseNode

class HelpQuestionProvider : BaseNodeProvider() {
    /**
     * View type 1; HelpAnswerProvider uses 2.
     */
    override val itemViewType = 1

    override val layoutId: Int get() {
        return R.layout.item_help_question
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val question = item as HelpAndFeedBackQuestionBean
        helper.itemView.findViewById<TextView>(R.id.tv_question).text = question.question
        // Rewritten on every bind, so the icon tracks isExpanded whenever the item is rebound.
        helper.itemView.findViewById<ImageView>(R.id.iv_expand).isSelected = question.isExpanded
    }
}
