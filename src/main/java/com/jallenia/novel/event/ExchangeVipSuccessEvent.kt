package com.jallenia.novel.event

//兑换vip
class ExchangeVipSuccessEvent
