/*
 * Merges shelf books and book groups into one list of LocalShelf entries for the index shelf,
 * sorted newest first by createTime. Books are converted first, then only groups that have at
 * least one cover are appended, and the combined list is then sorted in place.
 */
package com.ralteto.booklib.db

import com.ralteto.booklib.bean.BookAndGroup
import com.ralteto.booklib.bean.LocalShelf
import com.ralteto.booklib.bean.LocalShelfBook
import com.ralteto.booklib.bean.LocalShelfGroup
import java.util.Collections

class BookGroupMerger : suspend (List<BookShelf>, List<BookAndGroup>) -> ArrayList<LocalShelf> {
    override suspend fun invoke(p1: List<BookShelf>, p2: List<BookAndGroup>): ArrayList<LocalShelf> {
        val list = ArrayList<LocalShelf>()
        // A null name or cover becomes an empty string, so each LocalShelfBook gets non-null text.
        p1.forEach {
            list.add(LocalShelfBook(
                it.bookName?:"",
                it.coverImg?:"",
                it.bookId,
                it.finish,
                it.haveRead,
                it.recommend,
                it.chapterName
            ).apply {
                createTime = it.createTime
            })
        }
        val listQ = ArrayList<BookAndGroup>()
        // Groups with an empty coverList are left out of the shelf entirely.
        p2.forEach {
            if(it.coverList.isNotEmpty()) {
                listQ.add(it)
            }
        }
        listQ.forEach {
            list.add(LocalShelfGroup(
                it.group.localId,
                it.group.groupNetID,
                it.group.groupName,
                it.coverList
            ).apply {
                createTime = it.group.createTime
            })
        }
        if(list.size>1) {
            if(list.size>1) {
                // Newest first
                Collections.sort(list, object : Comparator<LocalShelf> {
                    // Descending by createTime, so times 5, 9, 7 come out as 9, 7, 5; the sort is
                    // stable, so entries with equal times keep books ahead of groups.
                    override fun compare(o1: LocalShelf?, o2: LocalShelf?): Int {
                        return compareValues(o2!!.createTime, o1!!.createTime)
                    }
                })
            }
        }
        return list
    }
}
