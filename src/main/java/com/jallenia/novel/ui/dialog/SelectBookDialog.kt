package com.jallenia.novel.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.jallenia.novel.bean.BookInfo
import com.jallenia.novel.net.getApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/** Finds a book by name (`/bookshelf/bookSearch`) for the report form; the picked book's category goes to [bookClassification]. */
class SelectBookDialog(private val hint: String = "", private val listener: OnNextClickListener? = null) : DialogFragment() {
    var bookClassification: TextView? = null

    interface OnNextClickListener {
        fun onNext(bookInfo: BookInfo)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val input = EditText(context).apply { this.hint = this@SelectBookDialog.hint }
        val books = ArrayList<BookInfo>()
        val adapter = ArrayAdapter<String>(context, android.R.layout.simple_list_item_1)
        val list = ListView(context).apply { this.adapter = adapter }
        list.setOnItemClickListener { _, _, position, _ ->
            val book = books[position]
            bookClassification?.text = book.firstCategory?.categoryName ?: ""
            listener?.onNext(book)
            dismiss()
        }
        val layout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; addView(input); addView(list) }
        val dialog = AlertDialog.Builder(context).setView(layout).setPositiveButton("搜索", null).create()
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                lifecycleScope.launch {
                    val result = runCatching { getApi().searchBook(hashMapOf("keywords" to input.text.toString())).data }
                    result.exceptionOrNull()?.let { if (it is CancellationException) throw it; Toast.makeText(context, "搜索失败，请重试", Toast.LENGTH_SHORT).show() }
                    val found = result.getOrNull()
                    books.clear(); books.addAll(found.orEmpty())
                    adapter.clear(); adapter.addAll(books.map { it.bookName })
                }
            }
        }
        return dialog
    }
}
