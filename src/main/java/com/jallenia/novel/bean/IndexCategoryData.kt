/*
 * A parcelable category record with its parent id, name, image and subcategories.
 */
package com.jallenia.novel.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IndexCategoryData(
    val id: Int,
    val parent_id: Int,
    val category_name: String,
    val category_img: String,
    val subCategories: List<SubCategories>
) : Parcelable
