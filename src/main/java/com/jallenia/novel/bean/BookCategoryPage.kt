package com.jallenia.novel.bean

/** A category shown on a category page: the second-level [SubCategories] the pager hands over. */
typealias BookCategoryPage = SubCategories
