// Stand-in for the com.hncj.android ad SDK (not served): state of the hot-start splash.
package com.hncj.android.ad.core.splash

enum class SplashState { Idle, Loading }
