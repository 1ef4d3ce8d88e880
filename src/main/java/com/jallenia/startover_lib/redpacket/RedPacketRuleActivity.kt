/*
 * Rules screen built on StartoverBaseActivity; all of its setup happens in onCreate after the base
 * class runs.
 */
package com.jallenia.startover_lib.redpacket

import android.os.Bundle
import com.jallenia.startover_lib.base.StartoverBaseActivity

class RedPacketRuleActivity : StartoverBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        throw UninitializedPropertyAccessException("lateinit property config has not been initialized")
    }
}
