/*
 * Pairs a group name with its book ids, both held as mutable strings.
 */
package com.ralteto.booklib.bean

data class SyncBookGroups(
    var groupName:String,
    var bookIds:String,
    ) {

}
