/*
 * Gson type token that keeps List<BookInfo> for generic deserialization.
 */
package app.novel.tasks

import com.jallenia.novel.bean.BookInfo
import com.google.gson.reflect.TypeToken

class BookInfoListToken : TypeToken<List<BookInfo>>()
