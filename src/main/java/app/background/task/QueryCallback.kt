package app.background.task

/**
 * A database whose queries are reported to a query callback.
 */
class QueryCallbackDatabase

/**
 * A program whose bound arguments are reported with its query.
 */
class QueryCallbackProgram

/**
 * A statement whose runs are reported to a query callback.
 */
class QueryCallbackStatement
