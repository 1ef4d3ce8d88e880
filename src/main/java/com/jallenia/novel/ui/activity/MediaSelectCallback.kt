/*
 * Receives image picker results for the feedback grid. For each result it writes the media path
 * into slot i, appends a fresh empty slot, updates the "n/6" label and pushes the list back to the
 * adapter.
 */
package com.jallenia.novel.ui.activity

import com.jallenia.novel.bean.FeedBackImageBean
import com.jallenia.novel.databinding.ActivityFeedbackBinding
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class MediaSelectCallback (private val activity: FeedBackActivity, private val i:Int, private val binding: ActivityFeedbackBinding):
    OnResultCallbackListener<LocalMedia> {
override fun onResult(result: ArrayList<LocalMedia>?) {
    // Every result writes to the same index i, and each one appends its own placeholder. Starting
    // from [empty] with i = 0, one result gives a list of size 2 and the label "1/6".
    result?.forEach {
        (activity.imageList[i]).image = it.availablePath
        //增加一个
        activity.imageList.add(
            activity.imageList.size,
            FeedBackImageBean()
        )
        // The minus one leaves out the trailing empty add slot.
        binding.submitText.text ="${activity.imageList.size - 1}/6"
        activity.imageAdapter.setList(activity.imageList)
    }
}

override fun onCancel() {
    activity.showToast("取消选择图片")
}
}
