/*
 * Loads the user's shelf with the token and, on a 200 response, passes its books and groups to the
 * view model for local sync. A thrown failure returns silently.
 */
package app.shelf

import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.fragment.BookShelfFragment

class ShelfSyncLoader(private val token: String,
    private val fragment: BookShelfFragment) {

    suspend fun load() {
        val response = runCatching {
            getApi().loadShelf(
                HashMap<String, String?>().apply {
                    put("token", token)
                }
            )
        }.getOrElse {
            return
        }

        if (response.code == 200) {
            // A null or empty ungrouped book list skips sync, even when groups hold books.
            if (!response.data.userBooks.isNullOrEmpty()) {
                fragment.bookViewModel.syncNetBooksToLocal(
                    response.data.userBooks,
                    response.data.userGroup
                )
            }
        }
    }
}
