package app.shelf

/** What the reward dialog's OK button runs before it closes (ShowRewardDialog: mark the task done and start its countdown). */
typealias StartTaskCountdown = () -> Unit
