package com.jallenia.novel.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** Picks one label for the report form; [title] names the list (the labels offered under it). */
class ChooseSingleLabelDialog(private val title: String = "", private val listener: OnDialogMenuDoOptionClickListener? = null) : DialogFragment() {

    interface OnDialogMenuDoOptionClickListener {
        fun onMenuClick(tag: String?)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val labels = LABELS[title] ?: emptyArray()
        return AlertDialog.Builder(requireContext()).setTitle(title)
            .setItems(labels) { _, which -> listener?.onMenuClick(labels[which]) }.create()
    }

    companion object {
        val LABELS = mapOf(
            "小说精彩起始标签" to arrayOf("开篇", "前10章", "前50章", "前100章", "100章以后"),
            "作品分级" to arrayOf("全年龄", "12+", "16+", "18+"),
            "选择举报原因" to arrayOf("色情低俗", "暴力血腥", "政治敏感", "抄袭侵权", "其他"),
        )
    }
}
