/*
 * Caches each KClass's JVM name in a shared concurrent map, so later lookups reuse the stored
 * string.
 */
package classnames

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

private val cache = ConcurrentHashMap<KClass<*>, String>();

fun KClass<*>.getClassName(): String {
    var name = cache[this]
    // Two threads missing at once both compute and store the same name.
    if (name == null) {
        name = this.java.name
        cache[this] = name
    }
    return name
}
