/*
 * Holds VIP status: an optional expiry time string and integer VIP flag.
 */
package com.jallenia.novel.bean

data class VipExpireTime(
        val vip_expire_time: String?,
        val is_vip: Int
)
