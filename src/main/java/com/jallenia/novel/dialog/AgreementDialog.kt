/*
 * Shows a non-cancelable agreement dialog whose body comes from one of two view stubs, chosen by a
 * constructor flag and the app channel. setViewData fills the titles and starts a coroutine on the
 * dialog's own MainScope that waits for an ad business id and appends it to a label. It also wires
 * two clickable spans that open WebViewActivity with a URL. Each confirm path runs onConfirm once
 * and dismisses, and onDestroy cancels the scope so a pending poll ends with the dialog.
 */
package com.jallenia.novel.dialog

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import click.IndexedClickListener
import com.jallenia.novel.R
import com.jallenia.novel.ui.base.WebViewActivity
import com.jallenia.novel.view.weight.SmoothCheckBox
import com.didichuxing.doraemonkit.util.ToastUtils
import com.hncj.android.ad.repository.localcache.AdConfigCache
import app.ui2.AppConfig
import app.ui2.ClickHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.listener.CompositeClickListener

class AgreementDialog : BaseDialog
{
    // Main-dispatcher scope owned by this dialog; cancelling it in onDestroy also ends the
    // business-id polling loop.
    private val scope = MainScope()
    // Base index handed to the read-label click listeners: the alternate layout passes 0 and the
    // default layout passes 1.
    private val INITIAL_INDEX = 0
    var agreeRequired = true
    // Set only by the layout constructor; when it is null, setViewData returns before binding
    // anything.
    private var mActivity: FragmentActivity? = null
    private var useAltLayout = false

    // Runs at most once: each confirm path invokes it and then clears it, so a repeated tap or
    // callback finds null.
    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    // Leaves layoutResId at 0 and mActivity null, so content is inflated only if arguments supply
    // a layout id, and setViewData then binds nothing.
    constructor() : super()

    constructor(mActivity: FragmentActivity, useAltLayout: Boolean) : super(R.layout.dialog_agreement) {
        this.mActivity = mActivity
        this.useAltLayout = useAltLayout
    }

    override fun setViewData(view: View) {
        val context = mActivity ?: return

        // With this false, BaseDialog's back-key listener does not dismiss the dialog.
        isCancelable = false
        val adid = view.findViewById<TextView>(R.id.tv_adId)
        val title = view.findViewById<TextView>(R.id.tvTitle)
        // Both title templates take the app name as their single format argument.
        title.text = String.format(getString(R.string.publick_welcome_3), getString(R.string.app_name))
        val titlePost = view.findViewById<TextView>(R.id.tvPost)
        titlePost.text = String.format(getString(R.string.publick_welcome), getString(R.string.app_name))

        // Poll for the ad business id and append it to the label once available
        scope.launch (Dispatchers.IO){
            var running = true
            while(running){
                val businessId = AdConfigCache.businessId
                // With no id yet, the loop retries every second while the dialog is showing; once
                // showing is false, the flag ends the loop after one more one-second wait. Once an
                // id exists, it is appended in parentheses followed by a full-width colon, and the
                // loop exits.
                if(TextUtils.isEmpty(businessId)){
                    if(showing.not())
                        running = false
                    delay(1000)
                    continue
                }
                // Views may only be changed on the main thread, so the label update switches back
                // from the IO dispatcher.
                withContext(Dispatchers.Main){
                    adid.text = StringBuffer(adid.text).append("($businessId)\uff1a")
                }
                break

            }
        }

        // Handle different layout based on channel
        val viewStub = view.findViewById<ViewStub>(R.id.viewStub)
        val viewStub2 = view.findViewById<ViewStub>(R.id.viewStub001)
        
        // The alternate stub needs both the constructor flag and an exact match on the channel
        // string; every other case inflates the default stub.
        if (useAltLayout && AppConfig.channel == "003") {
            // Alternative layout
            val layoutAgree = viewStub2.inflate()
            val tv_agreement2 = layoutAgree.findViewById<TextView>(R.id.tv_agreement)
            val btn_agree = layoutAgree.findViewById<View>(R.id.btn_agree)
            val read = layoutAgree.findViewById<TextView>(R.id.read)
            val check = layoutAgree.findViewById<SmoothCheckBox>(R.id.cb_select)

            // Spans are placed at fixed offsets, so this string needs at least 18 characters or
            // setSpan throws IndexOutOfBoundsException. Because span ends are exclusive, the first
            // span covers characters 5 to 10 and the second covers 12 to 17.
            val builder = SpannableStringBuilder(context.getString(R.string.zzagree_to_protocol))
            // Opens WebViewActivity with the value of d_2.i() under the "url" extra; the link is
            // drawn in the agree colour without an underline.
            val secretClick = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(this@AgreementDialog.context, WebViewActivity::class.java)
                    intent.putExtra("url", com.google.gson.internal.d_2.i())
                    this@AgreementDialog.context?.startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(mActivity!!, R.color.agree_color)
                    ds.isUnderlineText = false
                }
            }
            // Same as the first span but passes d_2.h() as the URL.
            val userClick = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(this@AgreementDialog.context, WebViewActivity::class.java)
                    intent.putExtra("url", com.google.gson.internal.d_2.h())
                    this@AgreementDialog.context?.startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = ContextCompat.getColor(mActivity!!, R.color.agree_color)
                }
            }
            builder.setSpan(secretClick, 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Without LinkMovementMethod, taps on a ClickableSpan never reach its onClick.
            tv_agreement2.movementMethod = LinkMovementMethod.getInstance()
            builder.setSpan(userClick, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tv_agreement2.text = builder
            ClickHelper.onThrottledClick(2000L, btn_agree) {
                // Confirms only when the box is checked; otherwise it shows a short toast and
                // leaves the dialog open.
                if (check.isChecked) {
                    onConfirm?.invoke()
                    onConfirm = null
                    this@AgreementDialog.dismiss()
                } else {
                    // Substitutes placeholder text when the resource gives null or an empty
                    // string, so the toast always has something to show.
                    var text: CharSequence? = getText(R.string.agreement_not_checked)
                    if (text == null) {
                        text = "toast null"
                    } else if (text.isEmpty()) {
                        text = "toast nothing"
                    }
                    ToastUtils.showShort(text)
                }
            }
            read.setOnClickListener(IndexedClickListener(INITIAL_INDEX, this, read))
        } else {
            // Default layout
            val layoutAgree = viewStub.inflate()
            val tv_agreement = layoutAgree.findViewById<TextView>(R.id.tv_agreement)
            val read = layoutAgree.findViewById<TextView>(R.id.read)
            val confirm = layoutAgree.findViewById<View>(R.id.btn_agree)
            val itemSecretCheckBox = layoutAgree.findViewById<SmoothCheckBox>(R.id.cb_select)

            val builder = SpannableStringBuilder(context.getString(R.string.zzagree_to_protocol))
            val secretClick2 = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(this@AgreementDialog.context, WebViewActivity::class.java)
                    intent.putExtra("url", com.google.gson.internal.d_2.i())
                    this@AgreementDialog.context?.startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(mActivity!!, R.color.agree_color)
                    ds.isUnderlineText = false
                }
            }
            val userClick2 = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(this@AgreementDialog.context, WebViewActivity::class.java)
                    intent.putExtra("url", com.google.gson.internal.d_2.h())
                    this@AgreementDialog.context?.startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = ContextCompat.getColor(mActivity!!, R.color.agree_color)
                }
            }
            builder.setSpan(secretClick2, 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tv_agreement.movementMethod = LinkMovementMethod.getInstance()
            builder.setSpan(userClick2, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tv_agreement.text = builder
            // Confirmation in this layout lives in b(), which runs onConfirm once and dismisses
            // the dialog; a() does nothing.
            itemSecretCheckBox.setOnCheckedChangeListener(object : SmoothCheckBox.e_2 {
                override fun a() {}

                override fun b() {
                    onConfirm?.invoke()
                    onConfirm = null
                    this@AgreementDialog.dismiss()
                }
            })
            ClickHelper.onThrottledClick(2000L, confirm) {
                // Toggle the check state with animation and notify the listener
                val checked = itemSecretCheckBox.isChecked.not()
                itemSecretCheckBox.t = false
                itemSecretCheckBox.s = checked
                itemSecretCheckBox.i = 0f
                if (checked) {
                    itemSecretCheckBox.c()
                } else {
                    itemSecretCheckBox.d()
                }
                itemSecretCheckBox.u?.a()
            }
            // Same label wiring as the alternate layout, but with index 1.
            read.setOnClickListener(CompositeClickListener(INITIAL_INDEX+1, this, read))
        }
    }

    // Cancelling before the base teardown stops a polling coroutine that would otherwise keep
    // retrying or write to a detached view.
    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
