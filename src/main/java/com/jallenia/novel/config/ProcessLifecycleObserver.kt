/*
 * Forwards the start and stop events of whatever lifecycle owner it is registered with to an
 * optional listener, as foreground and background calls, while resume and pause arrive but do
 * nothing.
 */
package com.jallenia.novel.config

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class ProcessLifecycleObserver : LifecycleObserver {

    /**
     * While null, start and stop events are received and dropped without effect.
     */
    var lifecycleListener:ProcessStateListener?=null
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(lifecycleOwner: LifecycleOwner) {
        lifecycleListener?.onForeground()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(lifecycleOwner: LifecycleOwner) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(lifecycleOwner: LifecycleOwner) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(lifecycleOwner: LifecycleOwner) {

        lifecycleListener?.onBackground()
    }

    interface ProcessStateListener {
        fun onForeground()
        fun onBackground()
    }
}
