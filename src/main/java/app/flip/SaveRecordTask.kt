/*
 * Writes the read history on the IO dispatcher; readHistory must already be set, for example by
 * prepareBook, or the call throws.
 */
package app.flip

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PageLoader.saveRecord() {
    withContext(Dispatchers.IO) { readHistoryDao.addOrUpdateByReadDetail(readHistory!!) }
}
