/*
 * Keeps one process-wide SQLite file, zgsc.db at version 1, opened through an OrmLite helper whose
 * onCreate makes a table for each class in TABLES. init has to run before getInstance, which
 * throws otherwise. Later init calls are ignored. getDataBase builds a DBService per entity class
 * on first request, on the helper's connection source. It caches that service in a map, so every
 * caller asking for the same class shares one service.
 */
package com.xuexiang.xormlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.melrivex.zgsc.base.db.entity.Breed;
import com.melrivex.zgsc.base.db.entity.DiseaseSearchRecord;
import com.melrivex.zgsc.bean.BreedingModeEntity;
import com.melrivex.zgsc.bean.msg.UserApiModel;
import com.melrivex.zgsc.chat.chatinit.ChatContactInvited;
import com.xuexiang.xormlite.db.DBService;
import com.xuexiang.xormlite.logs.DBLog;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * The repository of the database named by MyApp's @DataBase ("zgsc"), in the form the XORMLite
 * compiler gives it: one table per stored entity class, a DBService per table.
 */
public final class ZgscDataBaseRepository {
    /**
     * onCreate runs only when the file is first created. A class added here therefore gets no
     * table in a file that already exists while the version stays 1 and onUpgrade is empty.
     */
    private static final Class<?>[] TABLES = {Breed.class, BreedingModeEntity.class, DiseaseSearchRecord.class,
            ChatContactInvited.class, UserApiModel.class};
    private static ZgscDataBaseRepository instance;
    private final OrmLiteSqliteOpenHelper helper;
    private final Map<Class<?>, DBService<?>> services = new HashMap<>();

    private ZgscDataBaseRepository(Context context) {
        // Because the application context is used, the singleton holds on to no activity.
        helper = new OrmLiteSqliteOpenHelper(context.getApplicationContext(), "zgsc.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase database, ConnectionSource source) {
                try {
                    for (Class<?> table : TABLES) {
                        TableUtils.createTableIfNotExists(source, table);
                    }
                } catch (SQLException e) {
                    // The exception ends the loop, so the classes after the failing one get no
                    // table either.
                    DBLog.error(e);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase database, ConnectionSource source, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Synchronized, so two threads that both see null cannot build two helpers.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new ZgscDataBaseRepository(context);
        }
    }

    public static ZgscDataBaseRepository getInstance() {
        if (instance == null) {
            throw new IllegalStateException("ZgscDataBaseRepository.init was not called");
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> DBService<T> getDataBase(Class<T> clazz) {
        DBService<T> service = (DBService<T>) services.get(clazz);
        if (service == null) {
            try {
                service = new DBService<>(helper.getConnectionSource(), clazz);
            } catch (SQLException e) {
                // The SQLException becomes an unchecked IllegalStateException. Nothing is cached,
                // so the next call tries again.
                throw new IllegalStateException(e);
            }
            services.put(clazz, service);
        }
        return service;
    }
}
