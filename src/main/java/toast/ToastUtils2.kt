package toast

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.ui2.AppContextHolder

/** Short toasts from any thread, shown on the main thread with the application context. */
object ToastUtils2 {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun show(text: CharSequence) {
        mainHandler.post { Toast.makeText(AppContextHolder.context, text, Toast.LENGTH_SHORT).show() }
    }

    fun showToast(text: CharSequence) = show(text)
}
