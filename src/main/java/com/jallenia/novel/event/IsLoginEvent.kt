package com.jallenia.novel.event

//登录成功
class IsLoginEvent
