package com.jallenia.novel.event

//签到成功
class SignSuccessEvent
