package o5

/**
 * A property of [T] with a value of type [V], also usable as a function from receiver to value.
 */
interface g_2<T, V> : h_2<V>, (T) -> V {
    fun b()
}
