package com.xuexiang.xormlite.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.xuexiang.xormlite.logs.DBLog;

import java.sql.SQLException;
import java.util.List;

/**
 * Stand-in for XORMLite's DBService (library not served here): one entity table on ORMLite.
 * Obfuscated names used by callers: a() = queryAll, b() = deleteAll, a(T) = insert,
 * b(T) = updateData, a(column, value) = queryForColumnFirst, a(column, ascending) = queryAllOrderBy,
 * c() = getQueryBuilder, d() = getDeleteBuilder.
 */
public class DBService<T> {
    private final Dao<T, Object> dao;

    public DBService(ConnectionSource source, Class<T> clazz) throws SQLException {
        dao = DaoManager.createDao(source, clazz);
    }

    public List<T> a() throws SQLException {
        return dao.queryForAll();
    }

    public int b() throws SQLException {
        return dao.deleteBuilder().delete();
    }

    public int a(T data) throws SQLException {
        DBLog.info("insert " + data);
        return dao.create(data);
    }

    public int b(T data) throws SQLException {
        return dao.update(data);
    }

    public T a(String column, Object value) throws SQLException {
        return dao.queryBuilder().where().eq(column, value).queryForFirst();
    }

    public List<T> a(String column, boolean ascending) throws SQLException {
        return dao.queryBuilder().orderBy(column, ascending).query();
    }

    public QueryBuilder<T, Object> c() {
        return dao.queryBuilder();
    }

    public DeleteBuilder<T, Object> d() {
        return dao.deleteBuilder();
    }
}
