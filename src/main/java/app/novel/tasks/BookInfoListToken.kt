package app.novel.tasks

import com.jallenia.novel.bean.BookInfo
import com.google.gson.reflect.TypeToken as a_2

/**
 * A subclass with a concrete type argument keeps List<BookInfo> in its generic signature at
 * runtime.
 */
class BookInfoListToken : a_2<List<BookInfo>>()
