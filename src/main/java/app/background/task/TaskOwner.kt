package app.background.task

/**
 * Owner of a deferred task (TaskRunnable kind 1).
 */
class TaskOwner
