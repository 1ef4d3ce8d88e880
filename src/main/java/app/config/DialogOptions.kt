package app.config

/** Whether the back key and a tap outside close a dialog (BaseDialog.applyOptions). */
data class DialogOptions(val cancelable: Boolean = true, val canceledOnTouchOutside: Boolean = true) {
    companion object {
        @JvmStatic
        fun defaults() = DialogOptions()
    }
}
