package com.jallenia.startover_lib.net

/** Marks the module's repositories; the calls live in RepositoryKit (request, apiService). */
interface BaseRepository
