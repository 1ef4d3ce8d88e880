package com.jallenia.novel.event

/** Posted when WeChat returns from a share. */
class ShareResultEvent
