package app.network

/**
 * 业务异常
 *
 * @property errorCode  错误码
 * @property errorMessage   错误提示
 * */
data class BusinessException(
    val errorCode: Int = 0,
    val errorMessage: String? = null
) : Exception(errorMessage)
