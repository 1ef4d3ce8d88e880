package com.jallenia.novel.bean

// 会员套餐
data class VipComboBean(
    val app_id: Int,
    var isSelect: Boolean,
    val create_time: String,
    val days_number: Int,
    val delete_time: Any,
    val desc: String,
    val fake_price: String,
    val id: Int,
    val is_forever: Int,
    val is_online: Int,
    val is_recommend: Int,
    val months_number: Int,
    val price: String,
    val report_position: Int,
    val sort: Int,
    val title: String,
    val update_time: String,
    val weight: Int,
    val exchange_points: Int,
)
