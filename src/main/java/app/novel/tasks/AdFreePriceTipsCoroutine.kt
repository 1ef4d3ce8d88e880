/*
 * Fills the activity's VIP dialog with the bracketed book name and the server message, then shows
 * it on the main thread. A missing name or tips view is skipped through the safe calls, but the
 * dialog still opens.
 */
package app.novel.tasks

import com.jallenia.novel.bean.BookPriceData
import com.jallenia.novel.net.BaseResponse
import com.jallenia.novel.ui.activity.ReadBookActivity

class AdFreePriceTipsCoroutine(
    private val response: BaseResponse<BookPriceData>,
    private val activity: ReadBookActivity
) {


    suspend operator fun invoke() {
        val value = activity.vipDialog
        val name = activity.getBookName()
        val tips = response.msg
        value.apply {
            nameView?.text = "《$name》"
            tipsView?.text = tips
            mDialog.show()
        }
    }
}
