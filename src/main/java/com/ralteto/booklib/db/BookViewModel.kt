/*
 * Connects the app's screens to the local book database. It covers shelf books, shelf groups,
 * cached chapters, read and browse history, bookmarks, reading time, chapter read status and free
 * reading time. Each public method starts a coroutine in viewModelScope and runs its DAO work on
 * the IO dispatcher. Results go back through one of the LiveData fields, either as a one-shot read
 * switched to Main or by collecting a DAO Flow that keeps updating until the ViewModel is cleared.
 * Shelf books point at groups by group name, so renames, disbands, syncs and logouts change both
 * tables together.
 */
package com.ralteto.booklib.db

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.ralteto.booklib.bean.BookCatalogue
import com.ralteto.booklib.bean.GroupEntity
import com.ralteto.booklib.bean.LocalShelf
import com.ralteto.booklib.bean.ShelfHistory
import com.ralteto.booklib.bean.SyncBookGroups
import com.ralteto.booklib.bean.SyncShelfData
import com.ralteto.booklib.bean.UserBookData
import com.ralteto.booklib.bean.UserGroupData
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class BookViewModel:ViewModel() {
    /**
     * Each DAO is built on first access by the initializer object passed to lazy, so a DAO this
     * ViewModel never touches is never created.
     */
    val bookChapterDao: BookChapterDao by lazy(BookChapterDaoFactory)
    val historyDao: ReadHistoryDao by lazy(BookViewModelHistoryDao)
    val shelfDao: BookShelfDao by lazy(ShelfDaoProvider)
    val readTimeDao:BookReadTimeDao by lazy(ReadTimeDaoProvider)
    val groupDao: BookShelfGroupDao by lazy(BookViewModelGroupDao)
    val browseHistoryDao:BrowseHistoryDao by lazy(BrowseHistoryDaoInit)
    val bookMarkDao: BookMarkDao by lazy(BookMarkDaoInit)
    val chapterReadStatusDao:ChapterReadStatusDao by lazy(ChapterReadStatusDaoInit)
    val freeDurationDao: BookFreeDurationDao by lazy(BookViewModelFreeDurationDao2.INSTANCE)
    val readChapterCountDao: ReadChapterCountDao by lazy(ReadChapterCountDaoProvider)
    /**
     * The LiveData holders are lazy too, so an observer and a writer get the same instance
     * whichever touches it first. Writes with .value must happen on the main thread, which is why
     * IO coroutines switch to Dispatchers.Main before setting them; postValue is used where the
     * write may come from another thread.
     */
    val bookChapter: MutableLiveData<List<BookChapter>> by lazy { MutableLiveData<List<BookChapter>>() }
    val haveHistory: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val bookChapterSize: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val existShelf: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val noGroupShelfBooks:MutableLiveData<List<BookShelf>> by lazy { MutableLiveData<List<BookShelf>>() }
    val allGroups:MutableLiveData<List<BookShelfGroup>> by lazy { MutableLiveData<List<BookShelfGroup>>() }
    val insertGroupName:MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val indexShelfData:MutableLiveData<List<LocalShelf>> by lazy { MutableLiveData<List<LocalShelf>>() }
    val groupBooks:MutableLiveData<List<BookShelf>> by lazy { MutableLiveData<List<BookShelf>>() }
    val bookIds:MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val groupsLiveData:MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val syncShelfLive:MutableLiveData<SyncShelfData> by lazy { MutableLiveData<SyncShelfData>() }
    val reloadShelfData:MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val browseHistoryLive:MutableLiveData<List<BrowseHistory>> by lazy { MutableLiveData<List<BrowseHistory>>() }
    val browseAddShelfLive:MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val historyAddShelfLive:MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val bookIdLive:MutableLiveData<List<Int>> by lazy { MutableLiveData<List<Int>>() }
    val downChapter:MutableLiveData<List<BookChapter>> by lazy { MutableLiveData<List<BookChapter>>() }
    val downStatus:MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val bookReadTime:MutableLiveData<List<BookReadTime>> by lazy { MutableLiveData<List<BookReadTime>>() }
    /**
     * Nullable holders receive null when the DAO finds no row, so observers get "nothing found" as
     * a real value.
     */
    val nearestBrowse:MutableLiveData<BrowseHistory?> by lazy { MutableLiveData<BrowseHistory?>() }
    val bookMarkLive:MutableLiveData<List<GroupEntity>> by lazy { MutableLiveData<List<GroupEntity>>() }
    val chapterReadStatus:MutableLiveData<ChapterReadStatus?> by lazy { MutableLiveData<ChapterReadStatus?>() }
    val bookBrowseLive:MutableLiveData<BrowseHistory?> by lazy { MutableLiveData<BrowseHistory?>() }
    val freeEndTime:MutableLiveData<Long> by lazy { MutableLiveData<Long>() }
    val browseCount: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val chapterNotFinish: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val bookReadCount: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    /**
     * Keyed by bookId so a screen can look up a book's browse entry directly.
     */
    val shelfAllBook: MutableLiveData<HashMap<Int,BrowseHistory>> by lazy { MutableLiveData<HashMap<Int,BrowseHistory>>() }
    val addToGroupLive: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * 书架获取
     */
    fun getAllBookShelfNoGroup() {
        // flowOn moves only the upstream query to IO; collect runs on the main dispatcher of
        // viewModelScope, so .value is allowed, and the field is refreshed each time the table
        // changes.
        viewModelScope.launch {
            shelfDao.getAllShelfBookNoGroup().flowOn(Dispatchers.IO).collect {
                noGroupShelfBooks.value = it
            }
        }
    }

    /**
     * Drops the group whose name equals shieldName, e.g. "Favorites" hides only that group; with
     * the default "" only groups with an empty name are hidden. A null list from the DAO becomes
     * an empty list.
     */
    fun getAllGroup(shieldName:String="") {
        viewModelScope.launch {
            groupDao.getAllGroup().map {
                groups->
                groups?.filter { it.groupName!=shieldName }?:listOf()
            }.flowOn(Dispatchers.IO).collect {
                allGroups.value = it
            }
        }
    }
    fun getBookGroup() {
        viewModelScope.launch {
            // Both flows are only built here; no query runs until combine starts collecting them
            // below.
            val shelfBooks = shelfDao.getAllShelfBookNoGroup()
            val groups = groupDao.getBookGroup()
            // The result is rebuilt whenever either flow emits: ungrouped books and groups with
            // covers, newest first (BookGroupMerger).
            shelfBooks.combine(groups, BookGroupMerger())
                .flowOn(Dispatchers.IO).collect{ shelfList->
                indexShelfData.value = shelfList
            }
        }
    }

    fun getBookByGroup(gLocalId: Long,gName:String) {
        viewModelScope.launch {
            // flatMapLatest restarts the book query whenever the group's name changes, for example
            // after a rename, and cancels the query for the old name. A missing group (null name)
            // queries books whose group name is "".
            groupDao.getGroupName(gLocalId).flatMapLatest {
                shelfDao.getBookByGroup(it?:"")
            }.flowOn(Dispatchers.IO).collect {
                groupBooks.value = it
            }
        }
    }

    /**
     * Merges the server's shelf into the local tables on IO. Books whose bookId is already stored
     * locally are skipped. Every server group produces a group row. Groups are written first, then
     * books, and only after both does reloadShelfData fire.
     */
    fun syncNetBooksToLocal(userBooks:List<UserBookData>,userGroup:List<UserGroupData>){
        viewModelScope.launch(Dispatchers.IO) {
            val shelfBooks = mutableListOf<BookShelf>()
            // Stored book ids are read once before the loops, and every skip check below compares
            // against this snapshot.
            val bookIds = shelfDao.getShelfBookId()
            val dbGroup = groupDao.getAllGroups()
            userBooks.forEach {
                // Only entries that carry book data become shelf rows; these ungrouped books get
                // the empty group name.
                if(!bookIds.contains(it.bookId)) it.book?.let { bookNet ->
                    val shelf = BookShelf()
                    shelf.bookId = it.bookId
                    shelf.bookName = bookNet.bookName
                    shelf.coverImg = bookNet.image
                    shelf.finish = bookNet.isEnd
                    // A book counts as read once the server reports any chapter above 0.
                    shelf.haveRead = if (it.chapter>0) 1 else 0
                    shelf.recommend = bookNet.isRecommend
                    shelf.readChapter = it.chapter
                    // The server time string is parsed with the pattern shown into epoch
                    // milliseconds; a null result stores 0.
                    shelf.createTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(
                        it.createTime)?.time?:0
                    shelf.groupName = ""
                    // Builds the chapter label from number and name, e.g. chapter 12 named "Start"
                    // gives "第12章 Start".
                    shelf.chapterName = "第${it.chapter}章 ${it.chapter_name}"
                    shelfBooks.add(shelf)
                }
            }
            val bookGroups = mutableListOf<BookShelfGroup>()
            userGroup.forEach {
                // Tracks the newest createTime among the books this sync adds to the group,
                // starting from 0.
                var maxTime = 0L
                val bookGroup = BookShelfGroup()
                bookGroup.groupNetID = it.id
                bookGroup.groupName = it.name
                val bookList = mutableListOf<UserBookData>()
                it.userBooks.forEach { b->
                     if (!bookIds.contains(b.bookId)) bookList.add(b)
                }
                bookList.forEach {group ->
                     val shelf = BookShelf()
                     shelf.bookId = group.bookId
                     shelf.bookName = group.book.bookName
                     shelf.coverImg = group.book.image
                     shelf.finish = group.book.isEnd
                     shelf.haveRead = if (group.chapter>0) 1 else 0
                     shelf.recommend = group.book.isRecommend
                     shelf.readChapter = group.chapter
                     shelf.createTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(
                         group.createTime)?.time?:0
                     shelf.groupName = it.name
                     // Updates the running maximum as each book in the group is built.
                     if (maxTime<shelf.createTime) maxTime = shelf.createTime
                     shelfBooks.add(shelf)
                 }
                // Matching uses BookShelfGroup equality against the stored groups. A match keeps
                // the stored localId and localGroup. Its time becomes the later of the stored time
                // and the newest new book, e.g. stored 1000 with new books at 800 and 1500 gives
                // 1500, while only 800 keeps 1000.
                if (dbGroup.contains(bookGroup)){
                    val groupDb = dbGroup[dbGroup.indexOf(bookGroup)]
                    bookGroup.localId = groupDb.localId
                    if (maxTime<groupDb.createTime) maxTime = groupDb.createTime
                    bookGroup.createTime = maxTime
                    bookGroup.localGroup = groupDb.localGroup
                }else {
                    // A group not stored yet takes its newest new book's time, or 0 when all its
                    // books were already on the shelf.
                    bookGroup.createTime = maxTime
                }
                bookGroups.add(bookGroup)
            }
            // Empty lists are not passed to the DAO inserts.
            if (bookGroups.isNotEmpty()) groupDao.insertGroup(bookGroups)
            if (shelfBooks.isNotEmpty()) shelfDao.insert(shelfBooks)
            withContext(Dispatchers.Main){
                // Set on Main after both inserts have finished, so observers reload data that is
                // already written.
                reloadShelfData.value = true
            }
        }
    }

    fun disbandGroup(gName:String){
        viewModelScope.launch(Dispatchers.IO) {
            // Deletes the group row first, then sets the group name to "" on its books, so they
            // reappear as ungrouped instead of pointing at a missing group.
            groupDao.deleteGroupByName(gName)
            shelfDao.updateBookGroupName("",gName)
        }
    }

    fun createGroup(group:String,netGroup:Int,localGroup:Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Group names act as keys, because books reference groups by name. A name that already
            // exists is ignored, and nothing is posted in that case.
            if (groupDao.getAllGroups().none { it.groupName == group }) {
                val shelfGroup = BookShelfGroup()
                shelfGroup.groupName = group
                shelfGroup.localGroup = localGroup
                shelfGroup.groupNetID = netGroup
                groupDao.insertGroup(shelfGroup)
                // postValue because this coroutine runs on IO; observers learn the new name only
                // when a row was actually inserted.
                insertGroupName.postValue(group)
            }
        }
    }

    fun createLocalGroupAfterNet(group:String,groupNet:Int){
        viewModelScope.launch(Dispatchers.IO) {
            // Same name check as createGroup, but no LiveData is notified and localGroup keeps its
            // default.
            if (groupDao.getAllGroups().none { it.groupName == group }){
                val shelfGroup = BookShelfGroup()
                shelfGroup.groupName = group
                // A group made after the server's reply keeps its net id and is not local (0).
                shelfGroup.groupNetID = groupNet
                groupDao.insertGroup(shelfGroup)
            }
        }
    }

    fun loadSyncGroupData(){
        viewModelScope.launch(Dispatchers.IO) {
            val groupBookIds = groupDao.getGroupBookIds()
            // When there are no groups nothing is posted, so groupsLiveData keeps its previous
            // value.
            if (!groupBookIds.isNullOrEmpty()) {
                val groups = mutableListOf<SyncBookGroups>()
                groupBookIds.forEach {
                    // Each group becomes a name plus its cover list joined with commas, e.g. [3,
                    // 7] gives "3,7"; the whole list is serialized to JSON with Gson.
                    val sync = SyncBookGroups(it.group.groupName,it.coverList.joinToString(","))
                    groups.add(sync)
                }
                withContext(Dispatchers.Main){
                    groupsLiveData.value = Gson().toJson(groups)
                }
            }
        }
    }

    fun updateGroupName(localId: Long, gName: String,oldName:String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Renames the row by localId, then moves books from oldName to gName; both steps are
            // needed because books hold the name, not the id.
            groupDao.updateGroupName(localId, gName)
            shelfDao.updateBookGroupName(gName,oldName)
        }
    }
    fun addBookShelf(bookShelf: BookShelf,oneChapter:Boolean=false) {
        viewModelScope.launch(Dispatchers.IO) {
            // first() takes one snapshot of the shelf and then stops collecting, so this coroutine
            // does not keep listening.
            val shelfBooks = shelfDao.getAllShelfBook().first()
            // The passed object is changed in place: its time is set to now, and with oneChapter
            // its readChapter and haveRead are both forced to 1.
            bookShelf.createTime = System.currentTimeMillis()
            bookShelf.readChapter = if (oneChapter) 1 else bookShelf.readChapter
            bookShelf.haveRead = if (oneChapter) 1 else bookShelf.haveRead
            shelfBooks?.find { book -> book.bookId==bookShelf.bookId }?.let {
                // For a book already on the shelf only progress and time are updated, so fields
                // such as its group are kept; an unknown book is inserted whole.
                shelfDao.updateBookChapter(bookShelf.bookId,bookShelf.readChapter,bookShelf.chapterName,bookShelf.haveRead); shelfDao.updateShelfTime(bookShelf.createTime,bookShelf.bookId)
            }?:shelfDao.insert(bookShelf)
        }
    }

    fun updateShelfChapter(bookId: Int, chapter: Int, chapterName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            shelfDao.updateBookChapter(bookId,chapter,chapterName)
        }
    }

    fun deleteShelfBook(bookIds: List<Int>) {
        viewModelScope.launch(Dispatchers.IO) {
            shelfDao.deleteShelfBook(bookIds)
        }
    }

    fun existShelf(bookId: Int) {
        viewModelScope.launch {
            // Keeps collecting, so existShelf flips whenever the book is added to or removed from
            // the shelf.
            shelfDao.getShelfBook(bookId).flowOn(Dispatchers.IO).collect {
                existShelf.postValue(it != null)
            }
        }
    }

    fun getAllBookId() {
        viewModelScope.launch(Dispatchers.IO) {
            val ids = shelfDao.getAllBookId()
            withContext(Dispatchers.Main){
                bookIdLive.postValue(ids)
            }
        }
    }

    fun getSyncShelf() {
        viewModelScope.launch(Dispatchers.IO) {
            val bookIds = shelfDao.getAllBookIdNotGroup()
            // Ungrouped ids are joined with commas, e.g. [4, 9] gives "4,9"; no ids gives "".
            val idStr = if (bookIds.isNullOrEmpty()) "" else bookIds.joinToString(",")
            var groupsStr = ""
            val groupBookIds = groupDao.getGroupBookIds()
            if (!groupBookIds.isNullOrEmpty()) {
                val list = mutableListOf<SyncBookGroups>()
                groupBookIds.forEach { group->
                    val sync = SyncBookGroups(group.group.groupName,group.coverList.joinToString(","))
                    list.add(sync)
                }
                // groupsStr stays "" when there are no groups, so the server payload always has
                // both parts.
                if (list.isNotEmpty()) groupsStr = Gson().toJson(list)
            }
            withContext(Dispatchers.Main){
                // Ids and groups are delivered together in one SyncShelfData.
                syncShelfLive.postValue(SyncShelfData(idStr,groupsStr))
            }
        }
    }

    fun checkBook(bookId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // The query runs on IO; only the LiveData write switches to Main.
            val have = historyDao.existsRealRead(bookId)
            withContext(Dispatchers.Main){
                haveHistory.value = have
            }
        }
    }

    fun getChapter(bookId: Int) {
        viewModelScope.launch(Dispatchers.IO){
            val chapters = bookChapterDao.getBookChaptersById(bookId)
            withContext(Dispatchers.Main){
                bookChapter.value = chapters
            }
        }
    }
    /**
     * 章节加入数据库
     */
    fun addChapter(bookId:Int,list:List<BookCatalogue>){
        viewModelScope.launch(Dispatchers.IO) {
            bookChapterDao.addChapter(bookId,list)
            withContext(Dispatchers.Main){
                getChapter(bookId)
            }
        }
    }
    /**
     * 章节加入数据库
     */
    fun addCatalogue(bookId: Int,list:List<BookCatalogue>) {
        // Inserts and re-reads in one coroutine, so the list passed on below already contains the
        // new chapters.
        viewModelScope.launch(Dispatchers.IO) {
            bookChapterDao.addChapter(bookId,list)
            val chapters = bookChapterDao.getBookChaptersById(bookId)
            withContext(Dispatchers.Main){
               addCatalogue(chapters)
            }
        }
    }

    fun updateContent(chapter: BookChapter){
        viewModelScope.launch(Dispatchers.IO){
            bookChapterDao.updateChapter(chapter)
        }
    }

    /**
     * Runs the same query as getChapter but posts to downChapter, so the download screen and the
     * reader observe separate fields.
     */
    fun getDownLoadChapter(bookId:Int){
        viewModelScope.launch(Dispatchers.IO) {
            val chapters = bookChapterDao.getBookChaptersById(bookId)
            withContext(Dispatchers.Main){
                downChapter.value = chapters
            }
        }
    }

    fun removeBook(bookId: Int) {
        viewModelScope.launch(Dispatchers.IO){
            // Removes the shelf row and then every cached chapter for the book.
            shelfDao.deleteBookByBookId(bookId)
            bookChapterDao.deleteChapterByBookId(bookId)
        }
    }

    fun getChapterTotalSize(bookId: Int){
        viewModelScope.launch(Dispatchers.IO){
           val size = bookChapterDao.getChapterSizeByBookId(bookId)
            withContext(Dispatchers.Main){
                bookChapterSize.value = size
            }
        }
    }

    /**
     * downStatus is 0 when no chapters are stored, 1 when getEmptyContentChapter returns none, and
     * 2 when it returns at least one chapter.
     */
    fun checkDownLoad(bookId: Int){
        viewModelScope.launch(Dispatchers.IO) {
            val downIds = bookChapterDao.getChapterIds(bookId)
            if (downIds.isEmpty()) {
                withContext(Dispatchers.Main){
                    downStatus.value = 0
                }
            }else {
                val emptyContent = bookChapterDao.getEmptyContentChapter(bookId)
                if (emptyContent.isEmpty()) {
                    withContext(Dispatchers.Main){
                        downStatus.value = 1
                    }
                }else {
                    withContext(Dispatchers.Main){
                        downStatus.value = 2
                    }
                }
            }
        }
    }

    /**
     * Not launched in a coroutine: the query runs on the caller's thread and the result may be
     * null.
     */
    fun getChapterContent(bookId: Int, num: Int):String? {
        return bookChapterDao.getChapterContent(bookId,num)
    }

    fun addHistoryToShelf(history:List<ShelfHistory>){
        viewModelScope.launch(Dispatchers.IO){
            history.forEach {
                // updateOneHistory returns the history row for the book or null; books without a
                // row are skipped.
                val shelf = historyDao.updateOneHistory(it.book_id)
                // Shelf ids are re-read for every history entry, so a book inserted earlier in
                // this loop is not inserted twice.
                val shelvesBook = shelfDao.getShelfBookId()
                if (shelf!=null){
                    if (!shelvesBook.contains(it.book_id)){
                        shelfDao.insert(ChangeEntity.changeShelfByHistory(shelf))
                    }
                }
            }
            // This flags the caller's own ShelfHistory objects as existShelf = 0 for books the
            // history table reports unsynced. The live flag fires only when that query returns
            // non-null.
            val synBooks = historyDao.getNoSynBooks()
            if (synBooks!=null) {
                // Compares every unsynced record with every history entry; e.g. 3 records against
                // 10 entries makes 30 comparisons. Matches set existShelf to 0 in place.
                synBooks.forEachIndexed { _, bean ->
                    for (h in history) {
                        if (h.book_id==bean.bookId) h.existShelf=0
                    }
                }
                withContext(Dispatchers.Main){
                    historyAddShelfLive.value = true
                }
            }

        }
    }
    /**
     * 最新阅读时间
     */
    fun updateShelfTime(time: Long, bookId: Int) {
        viewModelScope.launch(Dispatchers.IO){
            shelfDao.updateShelfTime(time,bookId)
        }
    }

    fun getBrowseHistoryCount() {
        viewModelScope.launch {
            // The count is re-posted each time the browse table changes.
            browseHistoryDao.getBrowseHistoryCount().flowOn(Dispatchers.IO).collect {
                browseCount.postValue(it)
            }
        }
    }

    fun insertOrUpdateBrowse(browse: BrowseHistory) {
        viewModelScope.launch(Dispatchers.IO) {
            browseHistoryDao.insertBrowseHistory(browse)
        }
    }

    fun getNearestBrowse() {
        viewModelScope.launch(Dispatchers.IO) {
            // nearest may be null when there is no browse history.
            val nearest = browseHistoryDao.getNearestBrowse()
            withContext(Dispatchers.Main){
                nearestBrowse.value = nearest
            }
        }
    }

    fun getAllBrowseHistory() {
        viewModelScope.launch {
            // Each list comes with existShelf set for the books on the shelf (BrowseHistoryCollector).
            BrowseHistoryListFlow(browseHistoryDao.getAllBrowseHistory(), this@BookViewModel)
                .flowOn(Dispatchers.IO).collect{
                pre->
                browseHistoryLive.value = pre
            }
        }
    }

    fun deleteBrowseHistory(browse: List<BrowseHistory>) {
        viewModelScope.launch(Dispatchers.IO) {
            val ids = mutableListOf<Int>()
            // Entries are identified only by bookId; other fields of the passed objects are
            // ignored.
            browse.forEach {
                ids.add(it.bookId)
            }
            browseHistoryDao.deleteBrowseByIds(ids)
        }
    }

    fun moveToShelf(ids: List<Int>,gName:String) {
        viewModelScope.launch(Dispatchers.IO){
            // The books are ungrouped first, so the group time read next reflects only the books
            // still in gName.
            shelfDao.updateGroupByBookId("",ids)
            val maxTime = shelfDao.getBookByGroupOrderTime(gName)
            // The group's time is reset to the value getBookByGroupOrderTime returns for the
            // remaining books.
            groupDao.updateGroupTime(gName,maxTime)
        }
    }

    fun addBrowseShelf(browse: List<BrowseHistory>) {
        viewModelScope.launch(Dispatchers.IO) {
            browse.forEach {
                val shelf = shelfDao.getBookById(it.bookId)
                // return@forEach moves on to the next entry, so books already on the shelf are
                // left untouched.
                if (shelf!=null) return@forEach
                // Builds from the stored browse row rather than the passed object; a book with no
                // stored row is skipped.
                val book = browseHistoryDao.getBookHistoryById(it.bookId)
                book?.let { history->
                    val shelfBook = BookShelf()
                    shelfBook.bookId = history.bookId
                    shelfBook.bookName = history.bookName
                    shelfBook.coverImg = history.coverImg
                    shelfBook.readChapter = 1
                    shelfBook.finish = history.finish
                    shelfBook.haveRead = 1
                    shelfBook.chapterName = history.chapterName
                    shelfBook.createTime = history.lastReadTime
                    // addBookShelf launches its own coroutine with oneChapter = true. That
                    // overwrites createTime with the current time and sets readChapter and
                    // haveRead to 1, so the lastReadTime copied above does not survive.
                    addBookShelf(shelfBook,true)
                }
            }
        }
    }

    fun logoutCleanAllData() {
        viewModelScope.launch(Dispatchers.IO){
            // Looks up the group flagged localGroup 0; an empty name means there is none, and both
            // group steps are skipped.
            val name = groupDao.getGroupNameByLocal(0)
            if (name.isNotEmpty()) groupDao.deleteByName(name)
            // Books flagged local 0 are deleted before the ungrouping, so only the books that
            // remain are moved to "".
            shelfDao.deleteBookByLocal(0)
            if (name.isNotEmpty()) shelfDao.updateBookGroupName("",name)
            // Unlike logoutCleanData, this also empties the per-chapter, browse, bookmark, chapter
            // cache and read history tables.
            chapterReadStatusDao.deleteAll()
            readChapterCountDao.deleteAll()
            browseHistoryDao.deleteAll()
            bookMarkDao.deleteAll()
            bookChapterDao.deleteAll()
            historyDao.clear()
        }
    }

    /**
     * Only the shelf and group part of logoutCleanAllData; cached chapters, history and bookmarks
     * are kept.
     */
    fun logoutCleanData() {
        viewModelScope.launch(Dispatchers.IO){
            val name = groupDao.getGroupNameByLocal(0)
            if (name.isNotEmpty()) groupDao.deleteByName(name)
            shelfDao.deleteBookByLocal(0)
            if (name.isNotEmpty()) shelfDao.updateBookGroupName("",name)
        }
    }
    fun getReadTimeList() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs on IO without switching to Main.
            bookReadTime.postValue(readTimeDao.getAll())
        }
    }

    fun addReadTime(readTime: BookReadTime) {
        viewModelScope.launch(Dispatchers.IO) {
            readTimeDao.insert(readTime)
        }
    }

    fun getAllBookMark(bookid: Int) {
        viewModelScope.launch {
            // Marks are grouped by chapter under a "第N章 name" header (BookMarkGroupCollector).
            BookMarkGroupFlow(bookMarkDao.getAllBookMarkOrderChapter(bookid))
                .flowOn(Dispatchers.IO).collect {
                bookMarkLive.value = it
            }
        }
    }

    fun deleteBookMark(id:Long) {
        viewModelScope.launch(Dispatchers.IO) {
            bookMarkDao.deleteMarkById(id)
        }
    }

    fun getBookReadCount(bookId:Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val count = readChapterCountDao.getBookReadCount(bookId)
            withContext(Dispatchers.Main){
                bookReadCount.value = count
            }
        }
    }
    /**
     * 阅读完成后先存数据库
     */
    fun addReadChapter(chapter:ChapterReadStatus) {
        viewModelScope.launch(Dispatchers.IO) {
            chapterReadStatusDao.insertChapterStatus(chapter)
        }
    }

    fun getChapterReadStatus(bookId:Int, pos:Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Looks up the status for one position in the book; null when none is stored.
            val status = chapterReadStatusDao.getChapterStatus(bookId,pos)
            withContext(Dispatchers.Main){
                chapterReadStatus.value = status
            }
        }
    }

    fun updateChapterFinishType(bid: Int, type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Applies the finish type through the DAO for book bid.
            chapterReadStatusDao.updateChapterFinishType(bid,type)
        }
    }

    fun getBookHistory(bid: Int) {
        viewModelScope.launch {
            browseHistoryDao.getBrowseHistoryById(bid).flowOn(Dispatchers.IO).collect {
                // Re-posted on every change to this book's browse row, including null when it is
                // removed.
                bookBrowseLive.postValue(it)
            }
        }
    }

    fun addBookMark(mark:BookMark) {
        viewModelScope.launch(Dispatchers.IO) {
            bookMarkDao.insert(mark)
        }
    }

    fun getFreeEndTime(bookId: Int) {
        viewModelScope.launch {
            freeDurationDao.getEntity(bookId).flowOn(Dispatchers.IO).collect {
                // A missing row is posted as 0L.
                freeEndTime.postValue(it?.endReadTime ?: 0L)
            }
        }
    }

    /**
     * Stores a free duration on the SystemClock.elapsedRealtime clock. If the stored end lies
     * ahead of now, the remainder is added to elapsedTime; otherwise elapsedTime alone is stored.
     * E.g. end 10000, now 4000, elapsedTime 3000 stores 9000; end 2000 stores 3000.
     */
    fun addBookFreeEndTime(bookId: Int, elapsedTime: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val fullTime = freeDurationDao.getFreeDuration(bookId)?.let {
                val time = it.endReadTime - SystemClock.elapsedRealtime()
                if (time>0) time+elapsedTime else elapsedTime
            }?:elapsedTime
            freeDurationDao.insert(BookFreeDuration(bookId,fullTime))
        }
    }

    fun getNotFinishChapter(bookId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val status = chapterReadStatusDao.getChapterNotFinish(bookId)
            withContext(Dispatchers.Main){
                // True when at least one chapter of the book has a stored not-finished status.
                chapterNotFinish.value = status != null
            }
        }
    }

    fun addBookReadCount(bookId: Int, time: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val currentTime = SimpleDateFormat("yyyy-MM-dd",Locale.CHINA).format(Date(System.currentTimeMillis()))
            // Records time as the book's readCount in a new ReadChapterCount row.
            readChapterCountDao.insert(ReadChapterCount().apply { this.bookId = bookId; readCount = time })
        }
    }

    fun getAllBrowseBook(){
        viewModelScope.launch(Dispatchers.IO) {
            val booksHistory = browseHistoryDao.getAllHistory()
            if (booksHistory.isNotEmpty()) {
                val mapBooks = hashMapOf<Int, BrowseHistory>()
                booksHistory.forEach {
                    // A later entry with the same bookId replaces an earlier one in the map.
                    mapBooks[it.bookId] = it
                }
                // Nothing is posted when the history is empty, so observers keep the previous map.
                withContext(Dispatchers.Main){
                    shelfAllBook.value = mapBooks
                }
            }

        }
    }

    fun addToGroup(createTime:Long,gName: String,books:ArrayList<Int>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Reads the group's current time before any book is moved, so only books already in
            // gName count.
            val maxTime = shelfDao.getBookByGroupOrderTime(gName)
            // The group time only moves forward, e.g. current 1000 with createTime 1500 becomes
            // 1500, while createTime 800 leaves it at 1000.
            if (createTime>maxTime){
                groupDao.updateGroupTime(gName,createTime)
            }
            shelfDao.updateGroupByBookId(gName,books)
            withContext(Dispatchers.Main){
                // Fires only after the books are reassigned, so observers can reload the group.
                addToGroupLive.value = true
            }
        }
    }
}
