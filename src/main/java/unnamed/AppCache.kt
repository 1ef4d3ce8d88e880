package unnamed

import com.jallenia.novel.bean.ReadTimeBean
import user.UserSession

/** Today's read-time record, kept in MMKV by [UserSession]. */
object AppCache {
    fun get(): ReadTimeBean = UserSession.getReadTime()
    fun save(data: ReadTimeBean) = UserSession.saveReadTime(data)
}
