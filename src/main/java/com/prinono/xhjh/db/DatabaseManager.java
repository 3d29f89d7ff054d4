package com.prinono.xhjh.db;

import com.litesuits.orm.LiteOrm;
import com.prinono.xhjh.app.LasDApplication;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The app's local database (LiteOrm), used to cache the shop types of the dictionary.
 */
public class DatabaseManager {
    private static final String DB_NAME = "xhjh.db";
    private static DatabaseManager instance;
    private final LiteOrm liteOrm;

    private DatabaseManager(LiteOrm liteOrm) {
        this.liteOrm = liteOrm;
    }

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager(LiteOrm.newSingleDatabase(LasDApplication.getApp(), DB_NAME));
        }
        return instance;
    }

    /** Every stored row of the class; an empty list when there are none. */
    public <T> ArrayList<T> getQueryAll(Class<T> claxx) {
        return liteOrm.query(claxx);
    }

    public <T> void insertAll(Collection<T> collection) {
        liteOrm.insert(collection);
    }
}
