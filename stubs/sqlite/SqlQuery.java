// Stand-in for androidx.sqlite (SupportSQLiteQuery as read by query callbacks): the query's SQL.
package sqlite;

public interface SqlQuery {
    String getSql();
}
