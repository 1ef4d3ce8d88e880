/*
 * Switches the submit button and the input hint between an empty and a filled look, depending on
 * whether the phone field has any text.
 */
package com.jallenia.novel.ui.activity

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import com.jallenia.novel.databinding.ActivityChooseLoginMethodBinding

class PhoneInputWatcher(private val binding: ActivityChooseLoginMethodBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Any non-empty text counts, however short, so the button takes the filled colours after
        // the first character. Deleting back to empty restores the hint and the other colours.
        if (s != null && s.toString().isNotEmpty()) {
            binding.inputLayout.hint = ""
            val tvVerityCode = binding.submitButton
            val shapeBuilder = tvVerityCode.shapeBuilder
            // When there is no shapeBuilder, the fill is left unchanged, but the text colour is
            // still set on the next line.
            if (shapeBuilder != null) {
                shapeBuilder.setShapeSolidColor(Color.parseColor("#FFE60F")).into(tvVerityCode)
            }
            tvVerityCode.setTextColor(Color.parseColor("#ff000000"))
        } else {
            binding.inputLayout.hint = "请输入手机号"
            val tvVerityCode = binding.submitButton
            val shapeBuilder = tvVerityCode.shapeBuilder
            if (shapeBuilder != null) {
                shapeBuilder.setShapeSolidColor(Color.parseColor("#D0D8DA")).into(tvVerityCode)
            }
            tvVerityCode.setTextColor(Color.parseColor("#ffffff"))
        }
    }
}
