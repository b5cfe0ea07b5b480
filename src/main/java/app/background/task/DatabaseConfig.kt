package app.background.task

/**
 * Settings a database was opened with; DatabaseHelper keeps it as its callback.
 */
class DatabaseConfig
