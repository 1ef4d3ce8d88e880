/*
 * Keeps per-tab flags for whether the tab-switch interstitial has been shown. It resets them each
 * time the whole process reaches the resumed state, leaving only the current tab marked as not
 * shown.
 */
package com.jallenia.novel.viewmodel

import android.util.SparseBooleanArray
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 切 tab 后回到前台时 tab 切换插屏广告的展示状态
 */
class TabSwitchInsertAdViewModel : ViewModel() {

    //key 是标签索引 value 是该tab的广告是否已经显示
    val insertAdShown = SparseBooleanArray(5)

    //当前的标签索引
    var currentTabIndex = 1

    init {
        viewModelScope.launch {
            ProcessLifecycleOwner.get().lifecycle.currentStateFlow.collect {
                //应用进入前台重置标记
                if(it.isAtLeast(Lifecycle.State.RESUMED)){
                    // Example: with flags {0:true, 2:true}, current tab 2 and a return to the
                    // foreground, the flags become {2:false}. A negative index leaves the array
                    // empty.
                    insertAdShown.clear()
                    if(currentTabIndex>=0){
                        insertAdShown.put(currentTabIndex,false)
                    }
                }
            }
        }
    }
}
