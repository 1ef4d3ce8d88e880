/*
 * Base screen for data-binding activities: before the context attaches it resets the configuration
 * to defaults, then onCreate sets the immersive status bar, inflates the layout, applies the saved
 * orientation and runs the subclass hooks in a fixed order before registering with EventBus. The
 * activity owns a main-thread coroutine scope that lives until onDestroy, which also unregisters
 * from EventBus and clears pending toast posts. loadAd picks a loader, renderer and listener pair
 * by the SDK's black flag, and reuses a matching ad from the shared pool before loading a new one.
 * A repeat launch of the same target within 500 ms is dropped.
 */
package com.jallenia.novel.ui.base

import app.ad.loader.ActivityRewardListener
import app.ad.loader.Ad
import ads.AdLoadListener
import app.ad.loader.AdLoaders
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.ToastUtils
import com.jallenia.novel.bean.RotatingScreenEnum
import com.jallenia.novel.event.ScreenOrientationEvent
import com.gyf.immersionbar.ImmersionBar
import com.hncj.android.ad.core.CJAdSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import ui.dialog.AdLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import reward.LocalRewardAd
import reward.LocalRewardAdLoader
import reward.LocalRewardRenderer
import reward.RewardAdLoader
import reward.RewardAdRenderer
import reward.TtRewardAd
import app.ui2.OrientationUtils
import app.ui2.SpUtils
import kotlin.coroutines.CoroutineContext

abstract class BaseActivity<DB : ViewDataBinding> : AppCompatActivity(), CoroutineScope  {

    /**
     * Assigned in onCreate from DataBindingUtil.setContentView, so reading it or any alias below
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var mDataBinding: DB

    /** Other names subclasses use for [mDataBinding]. */
    val dataBinding: DB get() = mDataBinding
    /**
     * The JvmName keeps this getter from having the same JVM signature as getBinding() below,
     * which would not compile.
     */
    @get:JvmName("bindingValue")
    val binding: DB get() = mDataBinding
    val mBinding: DB get() = mDataBinding
    fun getBinding(): DB = mDataBinding

    /**
     * MainScope uses the main dispatcher with a SupervisorJob, so one failed child does not cancel
     * its siblings; it is cancelled in onDestroy.
     */
    private val coroutineScope = MainScope()

    /**
     * Final so any launch in a subclass runs in the scope cancelled by onDestroy.
     */
    final override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    /**
     * 布局资源ID
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化数据(可简单对布局已有控件进行初始化)
     */
    open fun initData() = initDataObserver()

    /** The name some subclasses give [initData]. */
    open fun initDataObserver() {}

    /** Observers of the screen's data, set up after [initView]. */
    open fun initObserver() {}

    /** Starts loading the screen's data, after [initData]. */
    open fun loadData() {}

    /**
     * 初始化控件
     */
    abstract fun initView()

    /**
     * 在视图初始化前执行(可在此做一些准备工作)
     */
    open fun onPreInit() {}

    /**
     * Last hook in onCreate, after loadData and before EventBus registration.
     */
    open fun onPostInit() {}

    /**
     * Created on first use; onDestroy removes its pending posts, so a toast queued during teardown
     * is not shown later.
     */
    private val mainHandler by lazy {
        Handler(Looper.getMainLooper()) { false }
    }

    /**
     * Callable from any thread because the toast is posted to the main looper.
     */
    fun showToast(text: String) {
        mainHandler.post { ToastUtils.showShort(text) }
    }

    /**
     * 初始化页面（包含执行前的回调）
     */
    fun init() {
        // onPreInit runs first so its preparation is in place before initView touches the views.
        onPreInit()
        initView()
    }

    fun showBannerAd(
        adContainer: ViewGroup?,
        onLoaded: (ad: Ad) -> Unit = {},
        onShow: (ad: Ad, w: Int, h: Int) -> Unit = { _, _, _ -> },
        onClose: () -> Unit = { }
    ) {
        // adContainer must be non-null here; the !! throws NullPointerException for null.
        AdLoaders.loadFeedAd(this, adContainer!!, onLoaded, onShow, onClose)
    }

    /** The name some screens give [showBannerAd]. */
    fun baseAdShow(adContainer: ViewGroup?, onLoaded: (ad: Ad) -> Unit, onShow: (ad: Ad, w: Int, h: Int) -> Unit, onClose: () -> Unit) =
        showBannerAd(adContainer, onLoaded, onShow, onClose)

    /** The name some screens give [loadAd]. */
    fun showVideoAd(onShow: () -> Unit, onReward: () -> Unit, inValid: (Int) -> Unit) = loadAd(onShow, onReward, inValid)

    /**
     * 加载并展示激励广告，优先使用广告池中缓存的广告
     */
    fun loadAd(
        onShow: () -> Unit,
        onReward: () -> Unit,
        inValid: (Int) -> Unit
    ) {
        // If the SDK is not initialized, no ad is requested and inValid receives 0.
        if (CJAdSdk.isInit()) {
            // When black, the local loader and renderer are used with AdLoadListener, which gets
            // no onShow; otherwise RewardAdLoader with ActivityRewardListener, the only path that
            // passes onShow.
            val adLoad = !CJAdSdk.isBlack()
            if (!adLoad) {
                AdLog.i("CJAdSdk.AdLoad", "Ad will not load, isVip false, isBlack ${CJAdSdk.isBlack()}")
                val loader = LocalRewardAdLoader()
                val renderer = LocalRewardRenderer(this)
                val listener = AdLoadListener(inValid, onReward)
                val adPool = AdLoaders.adPool
                // Takes the last matching entry in pool order, e.g. a pool of [A, B] that both
                // match yields B.
                val cachedAd = adPool.lastOrNull { it is LocalRewardAd } as LocalRewardAd?
                if (cachedAd != null) {
                    AdLog.i("CJAdSdk.AdLoad", "load ad success from adPool. ")
                    renderer.render(cachedAd, listener)
                    // The cached ad leaves the pool after render is called, so a later loadAd
                    // cannot pick the same one.
                    adPool.remove(cachedAd)
                } else {
                    AdLog.i("CJAdSdk.AdLoad", "start to load ad . ")
                    // Runs in the process-wide scope rather than this activity's, so cancel() in
                    // onDestroy does not stop it; render happens only when load returns a non-null
                    // ad.
                    AdLoaders.processScope.launch {
                        val ad = loader.load(this@BaseActivity, listener)
                        if (ad != null) {
                            renderer.render(ad, listener)
                        }
                    }
                }
            } else {
                val loader = RewardAdLoader()
                val renderer = RewardAdRenderer(this)
                val listener = ActivityRewardListener(this, onShow, onReward, inValid)
                val adPool = AdLoaders.adPool
                val cachedAd = adPool.lastOrNull { it is TtRewardAd } as TtRewardAd?
                if (cachedAd != null) {
                    AdLog.i("CJAdSdk.AdLoad", "load ad success from adPool. ")
                    renderer.render(cachedAd, listener)
                    adPool.remove(cachedAd)
                } else {
                    AdLog.i("CJAdSdk.AdLoad", "start to load ad . ")
                    AdLoaders.processScope.launch {
                        val ad = loader.load(this@BaseActivity, listener)
                        if (ad != null) {
                            renderer.render(ad, listener)
                        }
                    }
                }
            }
        } else {
            AdLog.i("CJAdSdk.AdLoad", "Sdk is not init, just return. ")
            inValid(0)
        }
    }


    companion object {

        /** Shows a reward ad in [activity] ([type]: the caller's ad place, not used by the loader). */
        fun showRewardAd(type: Int, activity: BaseActivity<*>, onReward: () -> Unit, inValid: (Int) -> Unit) =
            activity.loadAd({}, onReward, inValid)

        /**
         * 默认的插屏广告
         */
        fun showAdWithDefaults(
            activity: BaseActivity<*>,
            onLoaded: (ad: Ad) -> Unit = {},
            onShow: () -> Unit = { },
            onClose: () -> Unit = { }
        ) {
            // The callbacks are passed to AdLoaders in the order onShow, onClose, onLoaded.
            AdLoaders.loadInterstitialAd(activity, onShow, onClose, onLoaded)
        }

    }

    /**
     * 使用默认配置，避免系统字体缩放等设置影响界面
     */
    final override fun attachBaseContext(newBase: Context) {
        // Works on a copy, so newBase's own configuration is left untouched; final so no subclass
        // can skip the reset.
        val configuration = Configuration(newBase.resources.configuration)
        configuration.setToDefaults()
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * 是否为夜间模式
         */
        val isNight = SpUtils.get(1, "nightPattern") as Int == 1;
        //设置共同沉浸式样式
        val immersionBar = ImmersionBar.with(this)
        immersionBar.transparentStatusBar()
        immersionBar.statusBarDarkFont(isNight)
        immersionBar.init()
        // Set before init() so initView and the later hooks can use the binding; the lifecycle
        // owner lets LiveData in the layout update with this activity.
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mDataBinding.lifecycleOwner = this
        //设置横竖屏
        val orientation = SpUtils.get("LockPortrait", "rotatingScreen")
        // valueOf throws IllegalArgumentException when the stored string is not a
        // RotatingScreenEnum name.
        val rotatingScreenEnum = RotatingScreenEnum.valueOf(orientation as String);
        OrientationUtils.setScreenOrientation(this, rotatingScreenEnum)
        // Hook order: onPreInit, initView, initObserver, initData (which by default calls
        // initDataObserver), loadData, onPostInit.
        init()
        initObserver()
        initData()
        loadData()
        onPostInit()
        // Registered only after the hooks have run; the isRegistered check avoids the exception
        // EventBus throws on a second register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }


    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // The CoroutineScope extension cancel() cancels this activity's scope and every coroutine
        // launched in it.
        cancel()
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so an orientation setting saved on another screen takes
        // effect on return.
        val orientation = SpUtils.get("LockPortrait", "rotatingScreen")
        val rotatingScreenEnum = RotatingScreenEnum.valueOf(orientation as String);
        OrientationUtils.setScreenOrientation(this, rotatingScreenEnum)
    }

    /**
     * 设置屏幕旋转
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScreenOrientation(event: ScreenOrientationEvent) {
        // The event carries nothing used here; the saved setting is read again.
        val orientation = SpUtils.get("LockPortrait", "rotatingScreen")
        val rotatingScreenEnum = RotatingScreenEnum.valueOf(orientation as String);
        OrientationUtils.setScreenOrientation(this, rotatingScreenEnum)
    }

    /**
     * Remembered between calls to spot a repeat launch of the same target.
     */
    private var lastLaunchTarget: String? = null
    private var lastLaunchTime = 0L
    /**
     * 防止快速启动同一实例
     */
    final override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        // Keyed by component class name, or by action for implicit intents; an intent with neither
        // is never dropped and leaves the remembered target unchanged.
        val target = intent.component?.className ?: intent.action
        var fastLaunch = false
        if (target != null) {
            val current = SystemClock.uptimeMillis()
            // 500ms 内禁止重复启动
            fastLaunch = target == lastLaunchTarget && lastLaunchTime >= current - 500
            lastLaunchTarget = target
            lastLaunchTime = current
        }
        if (!fastLaunch) {
            super.startActivityForResult(intent, requestCode, options)
        }
    }

}
