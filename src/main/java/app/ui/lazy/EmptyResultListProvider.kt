/*
 * Each invocation creates another empty ArrayList and returns it as Any.
 */
package app.ui.lazy

/** 空列表默认值 */
object EmptyResultListProvider : () -> Any {
    override fun invoke(): Any = arrayListOf<Any>()
}
