package com.lantatra.karaokeviet.database;

import com.lantatra.karaokeviet.KaraokeVietApplication;

/**
 * Holds the single helper the DAOs use through DatabaseManager.helper.database; init must run
 * before any DAO call.
 */
public class DatabaseManager {
    public static DatabaseHelper helper;

    public static void init() {
        if (helper == null) {
            helper = new DatabaseHelper(KaraokeVietApplication.getContext());
            // The constructor opens a database file that was already there; a fresh copy is
            // opened here.
            if (DatabaseHelper.database == null)
                helper.openDatabase();
        }
    }
}
