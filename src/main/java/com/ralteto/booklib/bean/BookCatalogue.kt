/*
 * Holds one catalogue entry, with Gson mapping the JSON keys chapter_name and content_url onto
 * chapterName and contentUrl.
 */
package com.ralteto.booklib.bean

import com.google.gson.annotations.SerializedName

data class BookCatalogue (
    val id:Int,
    val chapter:Int,
    @SerializedName("chapter_name")
    val chapterName:String,
    @SerializedName("content_url")
    val contentUrl:String,
)
