package o5

/**
 * A property of [T] combining [g_2] with [h_2].
 */
interface f_2<T, V> : g_2<T, V>, h_2<V>
