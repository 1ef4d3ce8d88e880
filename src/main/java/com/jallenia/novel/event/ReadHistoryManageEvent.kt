package com.jallenia.novel.event

//触发历史管理
data class ReadHistoryManageEvent(val type: Boolean)
