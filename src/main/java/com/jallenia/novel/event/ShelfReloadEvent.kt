package com.jallenia.novel.event

//书架刷新
class ShelfReloadEvent
