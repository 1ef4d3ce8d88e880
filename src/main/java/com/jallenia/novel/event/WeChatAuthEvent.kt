package com.jallenia.novel.event

/**
 * A WeChat SDK answer: [type] is the response type (1 sign-in, 3 payment), [errCode] its error code (0 success),
 * [code] the sign-in code and [state] the sign-in request's state.
 */
class WeChatAuthEvent(val type: Int, val errCode: Int, val code: String, val state: String?)
