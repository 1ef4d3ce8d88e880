/*
 * Shows a help screen of common questions in five categories: bookshelf, check-in and tipping,
 * VIP, ads and coins. All the work happens in initView, in one pass. It sets up the immersive
 * status bar and the header, then fills each category's question list with fixed titles and
 * answers. It then builds one HelpAndFeedBackAdapter per list, routes item clicks to that
 * adapter's expandOrCollapse, and attaches the adapters to five lists in the layout, in category
 * order.
 */
package com.jallenia.novel.ui.activity

import android.widget.ImageView
import android.widget.TextView
import com.jallenia.novel.R
import com.jallenia.novel.adapter.HelpAndFeedBackAdapter
import com.jallenia.novel.bean.HelpAndFeedBackAnswerBean
import com.jallenia.novel.bean.HelpAndFeedBackQuestionBean
import com.jallenia.novel.databinding.ActivityHelpAndFeedbackBinding
import com.jallenia.novel.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import app.novel.tasks.ActivityClickListener

/**
 * Typed with the binding generated from activity_help_and_feedback, which the code reaches as
 * dataBinding to get the header, the feedback area and the five lists.
 */
class HelpAndFeedBackActivity :
    BaseActivity<ActivityHelpAndFeedbackBinding>() {

    companion object {
        const val INITIAL_POSITION = 0
    }

    /**
     * One adapter per category, created in initView and null until then, which is why the click
     * wiring uses safe calls.
     */
    private var shelfAdapter: HelpAndFeedBackAdapter? = null
    private var rewardAdapter: HelpAndFeedBackAdapter? = null
    private var vipAdapter: HelpAndFeedBackAdapter? = null
    private var adAdapter: HelpAndFeedBackAdapter? = null
    /**
     * Unlike the other four adapters, this one has no private modifier, so code outside the class
     * can read or replace it.
     */
    var coinAdapter: HelpAndFeedBackAdapter? = null

    /**
     * Backing lists for the adapters, kept in display order. Each title string carries its own
     * number, so moving an entry also means editing the numbers in the titles.
     */
    private val shelfQuestions = ArrayList<HelpAndFeedBackQuestionBean>()
    private val rewardQuestions = ArrayList<HelpAndFeedBackQuestionBean>()
    private val vipQuestions = ArrayList<HelpAndFeedBackQuestionBean>()
    private val adQuestions = ArrayList<HelpAndFeedBackQuestionBean>()
    private val coinQuestions = ArrayList<HelpAndFeedBackQuestionBean>()


    /**
     * Must stay paired with ActivityHelpAndFeedbackBinding, since the data binding class is
     * generated from this layout's name.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_help_and_feedback
    }

    /**
     * Nothing is loaded here; every piece of content is built in initView.
     */
    override fun initData() {

    }

    override fun initView() {
        //设置沉浸式
        val immersionBar = ImmersionBar.with(this)
        // Both the title bar padding and the status bar view point at the same top view. init()
        // comes last because ImmersionBar applies the collected settings only when it is called.
        immersionBar.titleBar(R.id.top)
        immersionBar.statusBarView(R.id.top)
        immersionBar.init()

        //标题
        dataBinding.divider.findViewById<TextView>(R.id.tv_name).text = "帮助与反馈"

        //返回按钮
        dataBinding.divider.findViewById<ImageView>(R.id.left_back).setOnClickListener {
            // Closing this screen returns to whichever screen opened it.
            finish()
        }

        // Opens the feedback screen (after a login when there is none) on top of this screen, so
        // returning from it lands back on the same lists with their expand state intact.
        dataBinding.contentLayout.setOnClickListener(ActivityClickListener(this, 2))

        //书架答案添加
        shelfQuestions.apply {
            // Each question takes a list of answers, though every entry in this class holds
            // exactly one; that list and the title are all the adapter gets for a row.
            add(HelpAndFeedBackQuestionBean(
                questionTitle = "1.章节丢失/顺序错乱？",
                questionAnswers = listOf(
                    HelpAndFeedBackAnswerBean(
                        answer = "若您在阅读中遇到内容问题，如章节缺失，顺序错乱等，请点击下方的“我要反馈”，将你遇到的问题描述详细，并提供完整的书名、具体章节、系统提示文案和对应截图给我们，我们将为您跟进处理。"
                    )
                )
            ))

            add(HelpAndFeedBackQuestionBean(
                questionTitle = "2.书架上的书没了，如何找回？",
                questionAnswers = listOf(
                    HelpAndFeedBackAnswerBean(
                        answer = "您好，您可以登录先前的账号，前往【书架】，点击右上角“阅读历史”图标，在【书架历史】页面可以看到之前的书架记录哦~（已下架书籍无法加入书架）"
                    )
                )
            ))

            add(HelpAndFeedBackQuestionBean(
                questionTitle = "3.遇到APP频繁闪退的情况怎么办？",
                questionAnswers = listOf(
                    HelpAndFeedBackAnswerBean(
                        answer = "若遇到APP频繁卡死、闪退的情况，请在工作时间（周一至周五9:00-18:00）联系QQ客服（QQ号：123456789），我们针对性为您处理一下问题！"
                    )
                )
            ))

            add(HelpAndFeedBackQuestionBean(
                questionTitle = "4.为什么有些书突然搜不到了？",
                questionAnswers = listOf(
                    HelpAndFeedBackAnswerBean(
                        answer = "除去网络原因以及搜索错误的情况，断更、烂尾、抄袭、内容不符合政策要求、公司运营政策变动等都可能导致书籍搜不到的情况哦~"
                    )
                )
            ))

            add(HelpAndFeedBackQuestionBean(
                questionTitle = "5.如何下载进行离线阅读？为什么下载的书无法离线阅读？",
                questionAnswers = listOf(
                    HelpAndFeedBackAnswerBean(
                        answer = "点击阅读器中央，即可在上方菜单栏进行全本下载的操作；下载完的小说会自动加入书架。\n注：目前不支持将小说下载至内存卡中，也无法在本地找到文件，只能在书架阅读哦~"
                    )
                )
            ))

            add(HelpAndFeedBackQuestionBean(
                questionTitle = "6.如何添加或删除书签？哪里查看？",
                questionAnswers = listOf(
                    HelpAndFeedBackAnswerBean(
                        answer = "1.如何添加书签\n方法一：阅读页面按住下拉，当前页即可添加书签，同页面再次下拉即可删除书签。\n方法二：阅读页面点击右上角【菜单】，再点击右上角【更多】，即可添加或删除书签。\n2.哪里查看已添加的书签？\n阅读页面点击右上角【菜单】，点击左下角【目录】，再点击【书签】即可查看。长按书签内容，也可删除。"
                    )
                )
            ))
        }

        //签到与打赏答案添加
        rewardQuestions.apply {
            // Check-in and tipping entries, shown in secondList.
            add(HelpAndFeedBackQuestionBean(
                questionTitle = "1.为什么我之前的签到都没了？",
                questionAnswers = listOf(
                    HelpAndFeedBackAnswerBean(
                        answer = "考虑到其他未绑定的微信或手机号登录会产生不同的账户，若您当前账户是用手机号注册的，您可以试一下微信登录（点击【我的】-【设置】-【退出登录】，再选择微信登录）；若您当前账户是微信注册的，您可以试一下手机号登录（点击【我的】-【设置】-【退出登录】，再选择手机号登录）以此检验是否为登录错误账号导致。"
                    )
                )
            ))

            add(HelpAndFeedBackQuestionBean(
                questionTitle = "2.如何对喜欢的作品打赏？",
                questionAnswers = listOf(
                    HelpAndFeedBackAnswerBean(
                        answer = "方法一：\n阅读页面点击【更多】-【打赏】-选择想要打赏的礼物-【立即打赏】；\n方法二：\n在书籍阅读页每个章节的结尾，会有打赏入口，点开后，选择想要打赏的礼物，点击“立即打赏”即可为书籍打赏；\n方法三：\n阅读到书籍最后一页时，会有打赏入口，点开后，选择想要打赏的礼物，点击“打赏”即可为书籍打赏；"
                    )
                )
            ))
        }

        //VIP答案添加
        vipQuestions.apply {
            // VIP entries, shown in thirdList.
            add(HelpAndFeedBackQuestionBean(
                questionTitle = "1.我已经付款了，为什么会员状态还没有开通？",
                questionAnswers = listOf(
                    HelpAndFeedBackAnswerBean(
                        answer = "在您付费后，系统需要一段时间接收您的支付信息，成功后即可为您开启会员状态，您可以尝试重启软件或耐心等待一段时间。"
                    )
                )
            ))

            add(HelpAndFeedBackQuestionBean(
                questionTitle = "2.为什么我开通了会员还是有广告？",
                questionAnswers = listOf(
                    HelpAndFeedBackAnswerBean(
                        answer = "在您付费后，系统需要一段时间接收您的支付信息，成功后即可为您开启会员状态，您可以尝试重启软件。若仍存在问题，请点击【我要反馈】按钮进行反馈，联系客服人员处理。"
                    )
                )
            ))
        }

        //去广告答案添加
        adQuestions.apply {
            // Ad entries, shown in fourthList.
            add(HelpAndFeedBackQuestionBean(
                questionTitle = "1.广告多/如何关闭广告？",
                questionAnswers = listOf(
                    HelpAndFeedBackAnswerBean(
                        answer = "本平台的书全部是免费的，广告收入将用于补贴写书的作者，您的每一次停留都是对作者的巨大支持！\n您可以在【我的】页面点击VIP会员购买，即可畅享无广告阅读，在阅读页点击【更多】-【本书免广告】，即可享受单本书无广告阅读~"
                    )
                )
            ))

            add(HelpAndFeedBackQuestionBean(
                questionTitle = "2.小视频没看完卡住/看完之后没有奖励？",
                questionAnswers = listOf(
                    HelpAndFeedBackAnswerBean(
                        answer = "建议您切换其他网络尝试。若还是不行，麻烦您提供广告视频，并工作时间（周一至周五9:00-18:00）反馈QQ客服（QQ号：123456789），我们针对性为您处理一下问题！"
                    )
                )
            ))
        }

        //金币问题答案添加
        coinQuestions.apply {
            // Coin entries, shown in fifthList.
            add(HelpAndFeedBackQuestionBean(
                questionTitle = "1.金币获取方式？",
                questionAnswers = listOf(
                    HelpAndFeedBackAnswerBean(
                        answer = "获取金币的方式有很多，看书、签到、完成福利任务都可以获得金币。"
                    )
                )
            ))

            add(HelpAndFeedBackQuestionBean(
                questionTitle = "2.如何获得阅读金币/为什么阅读了没有阅读时长？",
                questionAnswers = listOf(
                    HelpAndFeedBackAnswerBean(
                        answer = "您好，阅读金币奖励活动规则为：\n1.登录状态下，每日阅读达到规定的时长可获得金币奖励，需手动领取。\n2.阅读金币奖励当天可领取，次日0点重置。\n3.领取阅读金币奖励时，可在领取成功弹层中选择观看小视频，获得更多金币奖励。\n4.请您在网络畅通的地方进行阅读，否则阅读时长可能无法准确记入。另外，无网阅读不计时也不加金币哦~"
                    )
                )
            ))

            add(HelpAndFeedBackQuestionBean(
                questionTitle = "3.签到金币为什么没有到账？",
                questionAnswers = listOf(
                    HelpAndFeedBackAnswerBean(
                        answer = "您好，您可以在【今日金币】与【金币明细】中看到您今日获得的金币数，在【我的金币】看到当前的金币总数，金币数是实时更新的哦~"
                    )
                )
            ))

            add(HelpAndFeedBackQuestionBean(
                questionTitle = "4.为什么以前的金币没有了？",
                questionAnswers = listOf(
                    HelpAndFeedBackAnswerBean(
                        answer = "1.考虑到其他未绑定的微信或手机号登录会考虑到其他未绑定的微信或手机号登录会产生不同的账户，若您当前账户是用手机号注册的，您可以试一下微信登录（点击【我的】-【设置】-【退出登录】，再选择微信登录）；若您当前账户是微信注册的，您可以试一下手机号登录（点击【我的】-【设置】-【退出登录】，再选择手机号登录）以此检验是否为登录错误账号导致。\n2.若经核实并非登录错误账号，可以查看近期是否进行了金币兑换等操作。\n"
                    )
                )
            ))
        }

        // Each adapter is created only after its list is filled, so it is handed the complete set
        // of questions.
        shelfAdapter = HelpAndFeedBackAdapter(shelfQuestions)
        rewardAdapter = HelpAndFeedBackAdapter(rewardQuestions)
        vipAdapter = HelpAndFeedBackAdapter(vipQuestions)
        adAdapter = HelpAndFeedBackAdapter(adQuestions)
        coinAdapter = HelpAndFeedBackAdapter(coinQuestions)

        // 点击条目切换展开/收起状态
        shelfAdapter?.setOnItemClickListener { adapter, view, position ->
            shelfAdapter?.expandOrCollapse(position)
        }

        // Each lambda ignores the adapter and view it is passed and calls back through its own
        // field, so a tap always toggles the row in the list where it happened; position is the
        // index of the tapped row.
        rewardAdapter?.setOnItemClickListener { adapter, view, position ->
            rewardAdapter?.expandOrCollapse(position)
        }

        vipAdapter?.setOnItemClickListener { adapter, view, position ->
            vipAdapter?.expandOrCollapse(position)
        }

        adAdapter?.setOnItemClickListener { adapter, view, position ->
            adAdapter?.expandOrCollapse(position)
        }

        coinAdapter?.setOnItemClickListener { adapter, view, position ->
            coinAdapter?.expandOrCollapse(position)
        }

        // The five categories map to the five lists in a fixed order: shelf to first, reward to
        // second, VIP to third, ads to fourth and coins to fifth. Reordering categories on screen
        // means swapping these assignments, not the data blocks above.
        dataBinding.firstList.adapter = shelfAdapter
        dataBinding.secondList.adapter = rewardAdapter
        dataBinding.thirdList.adapter = vipAdapter
        dataBinding.fourthList.adapter = adAdapter
        dataBinding.fifthList.adapter = coinAdapter
    }

}
