package app.network

/**
 * 默认的数据转换，原样返回
 */
val IdentityFunction: (Any?) -> Any? = { it }
