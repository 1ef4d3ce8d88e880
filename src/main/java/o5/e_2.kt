package o5

/**
 * A function: a callable that is invoked with a list of arguments and returns a result.
 */
interface e_2<out R> : b_2<R>, Function<R> {
    /**
     * `true` if this function is `suspend`.
     */
    override val isSuspend: Boolean

    /**
     * `true` if this function is `inline`.
     */
    val isInline: Boolean

    /**
     * `true` if this function is `external`.
     */
    val isExternal: Boolean

    /**
     * `true` if this function is `operator`.
     */
    val isOperator: Boolean

    /**
     * `true` if this function is `infix`.
     */
    val isInfix: Boolean
}
