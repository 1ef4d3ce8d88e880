/*
 * Holds a call's outcome as either its data or a BusinessException.
 */
package app.network

sealed interface ApiResult<out T> {
    data class Success<T>(val data: T) : ApiResult<T>
    data class Error(val error: BusinessException) : ApiResult<Nothing>
}
