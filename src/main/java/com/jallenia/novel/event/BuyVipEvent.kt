package com.jallenia.novel.event

//购买会员成功
class BuyVipEvent
