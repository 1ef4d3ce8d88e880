package com.jallenia.startover_lib.taskchain

/** The module's tasks, reported to AppHolder.listener when one finishes. */
enum class TaskType { RED_PACKET }
