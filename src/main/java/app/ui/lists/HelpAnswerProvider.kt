package app.ui.lists

import android.widget.TextView
import app.provider.SimpleProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.novel.R
import com.jallenia.novel.bean.HelpAndFeedBackAnswerBean
import entity.BaseAnswerBean

class HelpAnswerProvider : SimpleProvider<BaseAnswerBean>() {
    override fun getLayoutId(): Int {
        return R.layout.item_help_answer
    }

    override fun convert(helper: BaseViewHolder, item: BaseAnswerBean) {
        // This cast throws ClassCastException unless only HelpAndFeedBackAnswerBean items are
        // routed to this provider.
        val answer = item as HelpAndFeedBackAnswerBean
        helper.itemView.findViewById<TextView>(R.id.tv_answer).text = answer.answer
    }
}
