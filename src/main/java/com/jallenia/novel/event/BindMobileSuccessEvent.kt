package com.jallenia.novel.event

//绑定手机号码
class BindMobileSuccessEvent(val string: String)
