/*
 * Returns a new empty ArrayList, typed as Any, on every call.
 */
package app.ui.lazy

/** 空列表默认值 */
object EmptyListSupplier : () -> Any {
    override fun invoke(): Any = arrayListOf<Any>()
}
