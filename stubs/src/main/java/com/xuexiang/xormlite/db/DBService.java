/*
 * Wraps one ORMLite Dao for the entity class; each method passes straight to it, and insert also
 * logs the row through DBLog.
 */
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
 */
public class DBService<T> {
    private final Dao<T, Object> dao;

    public DBService(ConnectionSource source, Class<T> clazz) throws SQLException {
        dao = DaoManager.createDao(source, clazz);
    }

    public List<T> queryAll() throws SQLException {
        return dao.queryForAll();
    }

    public int deleteAll() throws SQLException {
        return dao.deleteBuilder().delete();
    }

    public int insert(T data) throws SQLException {
        DBLog.info("insert " + data);
        return dao.create(data);
    }

    public int updateData(T data) throws SQLException {
        return dao.update(data);
    }

    public T queryForColumnFirst(String column, Object value) throws SQLException {
        return dao.queryBuilder().where().eq(column, value).queryForFirst();
    }

    public List<T> queryAllOrderBy(String column, boolean ascending) throws SQLException {
        return dao.queryBuilder().orderBy(column, ascending).query();
    }

    public QueryBuilder<T, Object> getQueryBuilder() {
        return dao.queryBuilder();
    }

    public DeleteBuilder<T, Object> getDeleteBuilder() {
        return dao.deleteBuilder();
    }
}
