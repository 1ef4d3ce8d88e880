package com.jallenia.novel.bean

/**
 * 描述	 : 阅读奖励结果
 */
class PointReadRewardBean(
    val rewardPoint: String
)
