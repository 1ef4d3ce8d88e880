/*
 * Sets up the mobile phone binding screen. It lays the system bar over the top view, titles the
 * header and gives the back icon, first text view and submit button their click handlers. A text
 * watcher on the verification-code field keeps the button grey and disabled while the field is
 * empty, and makes it yellow and enabled with black text once it holds any character. Only
 * emptiness is checked, never length or content.
 */
package com.jallenia.novel.ui.activity

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.novel.R
import com.jallenia.novel.databinding.ActivityBindMobilePhoneBinding
import com.jallenia.novel.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import app.novel.tasks.ActivityClickHandler
import app.novel.tasks.ActivityClickListener
import app.novel.tasks.DialogActionClickListener

class BindMobilePhoneActivity:BaseActivity<ActivityBindMobilePhoneBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_bind_mobile_phone

    override fun initData() {}

    override fun initView() {
        // Uses the top view as both title bar and status bar view; init() applies these settings,
        // so it has to run after them.
        ImmersionBar.with(this).apply {
            titleBar(R.id.top)
            statusBarView(R.id.top)
            init()
        }
        mDataBinding.apply {
           // The header is a nested layout, so its title and back icon are looked up by id inside
           // firstView.
           firstView.findViewById<TextView>(R.id.tvTitle).text="绑定手机"
            firstView.findViewById<ImageView>(R.id.ivBack).setOnClickListener(
                    ActivityClickHandler(this@BindMobilePhoneActivity, 1)
            )
           firstTextView.setOnClickListener(DialogActionClickListener(0, this, this@BindMobilePhoneActivity))
            shapeButton.setOnClickListener(ActivityClickListener(this@BindMobilePhoneActivity, 1))
            //验证码
            firstEditText.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int,
                                               after: Int) {

                }
                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int,
                                           count: Int) {

                }
                override fun afterTextChanged(editable: Editable?) {
                    // A null editable leaves the button as it was.
                    editable?.let {
                        if (it.isNotEmpty()) {
                            // With no shape builder, only the text color and enabled state change
                            // and the background stays.
                            shapeButton.shapeBuilder?.let { builder ->
                                builder.setShapeSolidColor(Color.parseColor("#FFE60F")).into(shapeButton)
                            }
                            shapeButton.setTextColor(Color.BLACK)
                            shapeButton.isEnabled = true
                        } else {
                            shapeButton.shapeBuilder?.let { builder ->
                                builder.setShapeSolidColor(Color.parseColor("#D6D9DD")).into(shapeButton)
                            }
                            shapeButton.setTextColor(Color.WHITE)
                            shapeButton.isEnabled = false
                        }
                    }
                }
            })
        }
    }
}
