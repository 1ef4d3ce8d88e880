package app.ui.lists

import android.widget.ImageView
import android.widget.TextView
import app.provider.SimpleProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.novel.R
import com.jallenia.novel.bean.HelpAndFeedBackQuestionBean
import entity.BaseAnswerBean

class HelpQuestionProvider : SimpleProvider<BaseAnswerBean>() {
    override fun getLayoutId(): Int {
        return R.layout.item_help_question
    }

    override fun convert(helper: BaseViewHolder, item: BaseAnswerBean) {
        // This cast throws ClassCastException for any item that is not a
        // HelpAndFeedBackQuestionBean.
        val question = item as HelpAndFeedBackQuestionBean
        helper.itemView.findViewById<TextView>(R.id.tv_question).text = question.question
        // The icon's selected state follows isExpanded every time the row is rebound.
        helper.itemView.findViewById<ImageView>(R.id.iv_expand).isSelected = question.isExpanded
    }
}
