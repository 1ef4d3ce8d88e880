/*
 * Carries ids and groups as two mutable strings, with no parsing or checks.
 */
package com.ralteto.booklib.bean

data class SyncShelfData(
    var ids:String,
    var groups:String,
) {

}
