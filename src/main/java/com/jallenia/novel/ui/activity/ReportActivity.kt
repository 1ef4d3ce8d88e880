/*
 * Collects a report about a book. The user picks the novel in SelectBookDialog and three labels in
 * ChooseSingleLabelDialog, then types a nickname, a phone number and details. Each dialog's
 * callback writes its choice straight into the view that opened it. On submit, the required fields
 * are checked in a fixed order, and the first empty one stops the submit with a toast. When all
 * are filled, a confirmation toast shows and ReportCoroutine runs on the IO dispatcher, receiving
 * only the activity.
 */
package com.jallenia.novel.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.jallenia.novel.R
import com.jallenia.novel.bean.BookInfo
import com.jallenia.novel.databinding.ActivityReportBinding
import com.jallenia.novel.ui.base.BaseActivity
import com.jallenia.novel.ui.dialog.ChooseSingleLabelDialog
import com.jallenia.novel.ui.dialog.SelectBookDialog
import com.gyf.immersionbar.ImmersionBar
import toast.ToastUtils2
import app.novel.tasks.ReportCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReportActivity: BaseActivity<ActivityReportBinding>() {

    /**
     * Set just before the book dialog opens, so onNext writes the chosen bookName into
     * novelTitleLabel. It stays null until the first open.
     */
    var titleView: TextView? = null

    override fun getLayoutId(): Int = R.layout.activity_report

    override fun initData() {

    }

    override fun initView() {
        ImmersionBar.with(this).apply {
            titleBar(R.id.top)
            statusBarView(R.id.top)
        }.init()

        dataBinding.topView.findViewById<TextView>(2131232903).text = "举报"

        dataBinding.topView.findViewById<TextView>(2131232843).visibility = View.GONE

        dataBinding.topView.findViewById<ImageView>(2131231364).setOnClickListener {
            finish()
        }

        with(dataBinding) {
            //选择小说
            chooseNovelLayout.setOnClickListener {
                titleView = novelTitleLabel
                SelectBookDialog(
                    "搜索您要举报的小说名",
                    object : SelectBookDialog.OnNextClickListener{
                        override fun onNext(bookInfo: BookInfo) {
                            titleView?.text = bookInfo.bookName
                        }
                    }).apply {
                    // The classification label view is handed to the dialog as its
                    // bookClassification.
                    bookClassification = novelClassificationLabel
                    show(supportFragmentManager, "selectBookDialog")
                }
            }

        //选择小说精彩起始标签
            novelStartLabel.setOnClickListener {
                // Each label dialog has its own title and fragment tag, and its callback sets only
                // its own label. A null tag sets the label to empty text.
                ChooseSingleLabelDialog("小说精彩起始标签", object: ChooseSingleLabelDialog.OnDialogMenuDoOptionClickListener{
                    override fun onMenuClick(tag: String?) {
                        novelStartLabel.setText(tag)
                    }

                }).apply {
                    show(supportFragmentManager, "chooseNovelStartDialog")
                }
            }

            //作品分级
            novelKindLabel.setOnClickListener {
                ChooseSingleLabelDialog("作品分级", object:ChooseSingleLabelDialog.OnDialogMenuDoOptionClickListener{
                    override fun onMenuClick(tag: String?) {
                        novelKindLabel.setText(tag)
                    }

                }).apply {
                    show(supportFragmentManager, "chooseNovelKindDialog")
                }
            }
            

            //选择举报原因
            selectReportReasonLabel.setOnClickListener {
                ChooseSingleLabelDialog("选择举报原因", object:ChooseSingleLabelDialog.OnDialogMenuDoOptionClickListener{
                    override fun onMenuClick(tag: String?) {
                        selectReportReasonLabel.setText(tag)
                    }

                }).apply {
                    show(supportFragmentManager, "chooseReportReasonDialog")
                }
            }


            //举报详情输入框输入变化
            etContent.doAfterTextChanged {
                // Shows the current character count of the details box, or 0 when the text is
                // null.
                tvCount.text = "${it?.length ?: 0}"
            }
            
            //点击提交
            btnCommit.setOnClickListener {
                //判断小说名
                if (novelTitleLabel.text.isNullOrEmpty()){
                    ToastUtils2.show("请选择作品名称")
                    return@setOnClickListener
                }
                //检验用户昵称
                if (userNickNameEdt.text.isNullOrEmpty()){
                    ToastUtils2.show("请输入您的昵称")
                    return@setOnClickListener
                }
                //检验电话号码
                if (phoneNumberEdt.text.isNullOrEmpty()){
                    ToastUtils2.show("请输入您的手机号码")
                    return@setOnClickListener
                }
                //选举报原因
                if (selectReportReasonLabel.text.isNullOrEmpty()){
                    ToastUtils2.show("请选择举报原因")
                    return@setOnClickListener
                }
                //输入举报详情
                if (etContent.text.isNullOrEmpty()){
                    ToastUtils2.show("请输入举报内容")
                    return@setOnClickListener
                }
                // This toast shows before the report coroutine runs, so it does not reflect the
                // coroutine's result. The fields are not cleared, so each further tap launches
                // another report.
                ToastUtils2.show("我们将尽快核实处理")
                // launch uses the activity itself as the coroutine scope.
                launch(Dispatchers.IO) { ReportCoroutine(this@ReportActivity).invoke() }
            }
        }

    }

}
