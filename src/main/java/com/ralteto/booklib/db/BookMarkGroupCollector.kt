/*
 * Turns each list that arrives from upstream into chapter groups and forwards one group list per
 * emission to the wrapped collector. The map keyed by chapterPos finds a chapter's existing group,
 * while groupList keeps the groups in the order their chapter first appears.
 */
package com.ralteto.booklib.db

import com.ralteto.booklib.bean.GroupEntity
import kotlinx.coroutines.flow.FlowCollector

// Groups bookmarks by chapter before passing them downstream
class BookMarkGroupCollector<T>(
    private val downstream: FlowCollector<ArrayList<GroupEntity>>
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The upstream value is cast to a list of BookMark, whatever T is.
        val list = value as List<BookMark>
        val groupList = arrayListOf<GroupEntity>()
        val children = hashMapOf<Int,ArrayList<BookMark>>()
        list.forEach {
            if(children.containsKey(it.chapterPos)){
                children[it.chapterPos]?.add(it)
            }else{
                val childList = arrayListOf<BookMark>()
                childList.add(it)
                children[it.chapterPos]=childList
                // Example: marks at chapterPos 0, 2, 0 give two groups, for chapter numbers 1 and
                // 3, and the first group holds two marks.
                groupList.add(
                    GroupEntity(
                        "第${it.chapterPos + 1}章 ${it.chapterName}",
                        childList
                    ),
                )
            }
        }
        // An empty input still emits an empty group list.
        downstream.emit(groupList)
    }
}
