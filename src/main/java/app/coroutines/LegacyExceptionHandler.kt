/*
 * Coroutine exception handler that acts only on API 26 and 27. It looks up Thread's public static
 * getUncaughtExceptionPreHandler by reflection and forwards each exception to the handler it
 * returns, on the current thread.
 */
package app.coroutines

import android.os.Build
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import java.lang.reflect.Method
import java.lang.reflect.Modifier

/** 在 API 26–27 上把协程异常交给线程的 pre-handler 处理 */
class LegacyExceptionHandler :
    ContextElementBase(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {

    /** 尚未查找时为自身，查找后为 Method 或 null */
    @Volatile
    private var _preHandler: Any? = this

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION.SDK_INT !in 26..27) return
        // A value still equal to this means no lookup yet; afterwards it holds the Method or null,
        // so a failed lookup is never retried.
        val preHandler = _preHandler.let {
            if (it !== this) it else {
                val newName = try {
                    Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler").takeIf {
                        Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers)
                    }
                } catch (t: Throwable) {
                    null
                }
                _preHandler = newName
                newName
            }
        } as? Method ?: return
        // Returns quietly when the result is null or not an UncaughtExceptionHandler.
        val uncaughtExceptionHandler = preHandler.invoke(null) as? Thread.UncaughtExceptionHandler ?: return
        uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception)
    }
}
