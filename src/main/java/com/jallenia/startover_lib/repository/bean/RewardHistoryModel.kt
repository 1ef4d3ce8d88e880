package com.jallenia.startover_lib.repository.bean

/** One earned reward: when (ms) and how much. */
data class RewardHistoryModel(val time: Long, val price: Double)
