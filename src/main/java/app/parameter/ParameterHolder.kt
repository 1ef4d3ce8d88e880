/*
 * Holds a list of values and hands out the one matching a requested class, either by a moving
 * index or by first match.
 */
package app.parameter

import kotlin.reflect.KClass

internal open class ParameterHolder(val values: List<Any?> = ArrayList()) {
    var index = 0
    val useFirst: Boolean? = null

    @Suppress("UNCHECKED_CAST")
    fun <T> findFirst(clazz: KClass<*>): T? =
        values.firstOrNull { clazz.isInstance(it) }?.let { it as T }

    @Suppress("UNCHECKED_CAST")
    fun <T> takeAtIndex(clazz: KClass<*>): T? {
        return values[index]?.let { if (clazz.isInstance(it)) it else null }
            ?.let { it as T }?.also {
                // The index moves on only after a match and stops at the last element, which can
                // then be returned again.
                if (index < values.lastIndex) index++
            }
    }

    /**
     * Because useFirst stays null, a miss at the current index falls back to the first instance
     * anywhere in the list.
     */
    open fun <T> resolve(clazz: KClass<*>): T? {
        if (values.isEmpty()) return null
        val shouldUseFirst = useFirst
        return when {
            shouldUseFirst == null -> (takeAtIndex(clazz)) ?: findFirst(clazz)
            shouldUseFirst -> takeAtIndex(clazz)
            else -> findFirst(clazz)
        }
    }

    final override fun toString(): String {
        return "DefinitionParameters${values.toList()}"
    }
}
