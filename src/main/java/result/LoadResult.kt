package result

/** The answer of a server or local-cache call of the ad layer: its data, or the error's code and message. */
sealed interface LoadResult<out T> {
    data class LoadSuccess<T>(val data: T) : LoadResult<T>

    data class LoadFailure(val error: Error) : LoadResult<Nothing>

    data class Error(val code: Int, val message: String?)
}
