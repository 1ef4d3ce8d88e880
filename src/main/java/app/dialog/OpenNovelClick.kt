/*
 * Click handler that opens NoAdSingleNovelActivity for the book held by the owning PrivacyDialog,
 * copying its name, cover, author and intro into intent extras.
 */
package app.dialog

import android.content.Intent
import android.view.View
import com.jallenia.novel.ui.activity.NoAdSingleNovelActivity
import com.jallenia.novel.view.weight.dialog.base.BottomDialog

class OpenNovelClick(val owner: PrivacyDialog, val dialog: BottomDialog) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        // The context comes from the bottom dialog, not from the owner, so the activity starts
        // from whatever context that dialog was built with.
        val context = dialog.context
        val intent = Intent(context, NoAdSingleNovelActivity::class.java)
        intent.putExtra("bookName", owner.bookName)
        intent.putExtra("bookCover", owner.bookCover)
        intent.putExtra("bookAuthor", owner.bookAuthor)
        intent.putExtra("intro", owner.bookIntro)
        context.startActivity(intent)
    }
}
