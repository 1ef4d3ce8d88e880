package com.jallenia.novel.event

// 金币变更
class CurrentGoldEvent( val gold: Int )
