package o5

/**
 * A callable entity that can be invoked with positional or named arguments.
 */
interface b_2<out R> : a_2 {
    /**
     * The name of this callable.
     */
    val name: String

    /**
     * The list of parameters of this callable.
     */
    val parameters: List<Any>

    /**
     * The return type of this callable.
     */
    val returnType: i_2

    /**
     * The list of type parameters of this callable.
     */
    val typeParameters: List<Any>

    /**
     * The visibility of this callable.
     */
    val visibility: j_2?

    /**
     * `true` if this callable is `final`.
     */
    val isFinal: Boolean

    /**
     * `true` if this callable is `open`.
     */
    val isOpen: Boolean

    /**
     * `true` if this callable is `abstract`.
     */
    val isAbstract: Boolean

    /**
     * `true` if this callable is `suspend`.
     */
    val isSuspend: Boolean

    /**
     * Calls this callable with the specified arguments and returns the result.
     */
    fun call(vararg args: Any?): R

    /**
     * Calls this callable with arguments given in a map and returns the result.
     */
    fun callBy(args: Map<Any?, Any?>): R
}
