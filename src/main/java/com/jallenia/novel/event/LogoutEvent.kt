package com.jallenia.novel.event

//退出登录
class LogoutEvent(val isSignOut: Boolean = true)
