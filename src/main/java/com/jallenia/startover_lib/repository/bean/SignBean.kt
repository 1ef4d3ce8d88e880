package com.jallenia.startover_lib.repository.bean

/** One day of the 7-day red packet sign-in: its index (1..7), midnight (ms), signed, rewards taken and their sum. */
data class SignBean(val indexDate: Int, val date: Long, var isSign: Boolean = false, var signCount: Int = 0, var awardSize: Double = 0.0)
