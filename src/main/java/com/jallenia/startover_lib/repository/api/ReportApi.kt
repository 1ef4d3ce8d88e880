package com.jallenia.startover_lib.repository.api

/** The report service; the module declares no report calls. */
interface ReportApi
