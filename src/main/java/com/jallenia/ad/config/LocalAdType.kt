package com.jallenia.ad.config

/** The kinds of the SDK's own (local) ads. */
enum class LocalAdType { FEED, REWARD, SPLASH }
