/*
 * Wraps a single VIP expiry time, kept as a string rather than a date.
 */
package com.jallenia.novel.bean

data class ExchangeVipBean(
    val vip_expire_time: String
)
