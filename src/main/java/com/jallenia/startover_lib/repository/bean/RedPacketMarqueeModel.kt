package com.jallenia.startover_lib.repository.bean

/** One marquee line on the red packet screen: avatar, text, relative time. */
data class RedPacketMarqueeModel(val avatar: Int, val text: String, val time: String)
