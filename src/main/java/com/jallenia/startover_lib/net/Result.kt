package com.jallenia.startover_lib.net

/** Success carries the data, Failure the server's code and message, Error a thrown exception. */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Failure(val code: Int, val errorMsg: String) : Result<Nothing>()
    data class Error(val throwable: Throwable) : Result<Nothing>()
}
