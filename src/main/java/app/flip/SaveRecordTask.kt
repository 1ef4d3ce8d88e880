package app.flip

suspend fun PageLoader.saveRecord() {
    // readHistory must be set before this call, or !! throws.
    readHistoryDao.addOrUpdateByReadDetail(readHistory!!)
}
