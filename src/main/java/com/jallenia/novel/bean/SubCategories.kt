/*
 * Parcelable category record that nests itself, so each node lists its child categories as a tree.
 */
package com.jallenia.novel.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubCategories(
    val id: Int,
    val parent_id: Int,
    val category_name: String,
    val category_img: String,
    val subCategories: List<SubCategories>
) : Parcelable
