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
            // The constructor may already have opened the database, and this call opens it again.
            helper.openDatabase();
        }
    }
}
