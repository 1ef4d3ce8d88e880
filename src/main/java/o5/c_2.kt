package o5

/**
 * A classifier of values, such as a class.
 */
interface c_2<T> : d_2, a_2 {
    /**
     * Tests the given value against this classifier.
     */
    fun a(value: Any?): Boolean

    fun d(): String
}
