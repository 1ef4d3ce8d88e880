// Stand-in for the com.hncj.android extra-info SDK (not served): its entries come from a service that isn't served, so the layout stays empty.
package com.hncj.android.extrainfo

import kotlinx.coroutines.CoroutineScope

class ExtraInfoLoader(private val layout: ExtraInfoLayout) {
    fun load(scope: CoroutineScope, projectId: String, appClient: String, onItemClicked: (ExtraInfoLayout.ExtraInfo) -> Unit) {
    }
}
