/*
 * Stores the red packet sign-in days and the reward history as Gson JSON in MMKV. On first use,
 * getSignDataList creates and saves seven days aligned to midnight. getTodaySignBean finds today
 * by an exact midnight timestamp. calculateTodaySignReward gives the next amount, and
 * applySignReward adds it and saves the whole list. The short-named functions at the end only
 * forward to these.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.startover_lib.repository.bean.RewardHistoryModel
import com.jallenia.startover_lib.repository.bean.SignBean
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Calendar

/**
 * The 7-day red packet sign-in, kept in MMKV: each day up to 10 rewards, each a tenth of what is still
 * missing to the withdrawal threshold of 100.
 */
object SignUtils {
    private const val SIGN_KEY = "SAVE_SIGN_DATA_KEY"
    private const val HISTORY_KEY = "SAVE_SIGN_REWARD_HISTORY_KEY"
    const val MAX_COUNT = 10
    const val THRESHOLD = 100.0

    /**
     * This is midnight in the device's default time zone. Days are matched by equality with it, so
     * days stored under another zone find no match.
     */
    private fun today() = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }

    /** The stored days, or 7 new ones starting today (saved) on first use. */
    fun getSignDataList(): ArrayList<SignBean> {
        val json = MMKVUtil.get(SIGN_KEY, "") as String
        if (json.isNotEmpty()) return Gson().fromJson(json, object : TypeToken<ArrayList<SignBean>>() {}.type)
        val day = today()
        // The Calendar moves forward after each SignBean takes its date, so day 1 is today and day
        // 7 is six days later.
        return ArrayList((1..7).map { SignBean(it, day.timeInMillis).also { day.add(Calendar.DATE, 1) } }).also(::save)
    }

    fun getTodaySignBean(list: List<SignBean>): SignBean? = today().timeInMillis.let { t -> list.firstOrNull { it.date == t } }

    /** Today's next reward, 0.0 when there is no day for today or its rewards are used up. */
    fun calculateTodaySignReward(list: List<SignBean>): Double {
        val today = getTodaySignBean(list) ?: return 0.0
        if (today.signCount >= MAX_COUNT) return 0.0
        val missing = THRESHOLD - list.sumOf { it.awardSize }
        // For example, 37.5 awarded leaves 62.5, and a tenth of that is 6.25. When 99.995 is
        // awarded, the tenth, 0.0005, floors to 0.0 and is raised to 0.01. Totals above 100 also
        // give 0.01.
        return BigDecimal(missing / 10).setScale(2, RoundingMode.FLOOR).toDouble().coerceAtLeast(0.01)
    }

    fun applySignReward(reward: Double, bean: SignBean, list: List<SignBean>) {
        // The bean is changed in place, so it must be an element of list for the save to include
        // it.
        bean.awardSize += reward
        bean.signCount++
        bean.isSign = true
        save(list)
    }

    /**
     * Returns null when no history has been stored yet.
     */
    fun getSignRewardHistoryList(): ArrayList<RewardHistoryModel>? = (MMKVUtil.get(HISTORY_KEY, "") as String).takeIf { it.isNotEmpty() }
        ?.let { Gson().fromJson(it, object : TypeToken<ArrayList<RewardHistoryModel>>() {}.type) }

    fun calculateProgress() = getSignDataList().sumOf { it.awardSize }.coerceAtMost(THRESHOLD)

    /**
     * Truncates toward zero, so 6.99 gives 6.
     */
    fun toSignAwardInt(value: Double) = value.toInt()

    /**
     * Keeps at most two decimals and drops trailing zeros: 6.50 shows as 6.5 and 7.0 as 7.
     */
    fun formatReward(value: Double): String = DecimalFormat("#.##").format(value)

    private fun save(list: List<SignBean>) = MMKVUtil.save(SIGN_KEY, Gson().toJson(list))

    fun loadSignList() = getSignDataList()
    fun findTodaySign(list: List<SignBean>) = getTodaySignBean(list)
    fun calcReward(list: List<SignBean>) = calculateTodaySignReward(list)
    fun applyReward(reward: Double, bean: SignBean, list: List<SignBean>) = applySignReward(reward, bean, list)
    fun getProgressValue() = calculateProgress()
}
