package app.coroutines

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import java.lang.reflect.Constructor

object MainHandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Any failure creating the main Handler leaves the dispatcher null instead of throwing
        // during initialization.
        val mainDispatcher: AbstractHandlerDispatcher? = kotlin.runCatching {
            HandlerDispatcher(Looper.getMainLooper().createHandler())
        }.getOrNull()
    }

    /**
     * Creates a [Handler] for the receiver [Looper] with the best effort at making it async.
     * Best effort means it uses [Handler.createAsync] on API 28+ and the hidden async constructor otherwise,
     * falling back to the Handler(Looper) constructor.
     *
     * @receiver The looper, must not be null.
     *
     * @return A new Handler instance.
     */
    @VisibleForTesting
    @JvmStatic
    fun Looper.createHandler() : Handler {
        return if (Build.VERSION.SDK_INT >= 28) {
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            method.invoke(null, this)
        } else {
            try {
                // Only NoSuchMethodException falls back; other reflection errors propagate to the
                // caller.
                val constructor: Constructor<Handler> = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                // Passing true asks for asynchronous messages, with no callback.
                constructor.newInstance(this, null, true)
            } catch (_: NoSuchMethodException) {
                // Hidden constructor absent. Fall back to non-async constructor.
                Handler(this)
            }
        } as Handler
    }
}
