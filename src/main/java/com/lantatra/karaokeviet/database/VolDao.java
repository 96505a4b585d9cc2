/*
 * Reads volume rows from ZVOL for one manufacturer, turns each into a Vol with readVol and skips
 * rows that fail to read. The cursor is closed in finally on every path; no match, no readable row
 * or an early failure returns null instead of an empty list.
 */
package com.lantatra.karaokeviet.database;

import android.database.Cursor;

import com.lantatra.karaokeviet.model.Vol;

import java.util.ArrayList;
import java.util.List;

public class VolDao {
    /**
     * Copies volume number, language, manufacturer and name by column name; any read failure
     * returns null.
     */
    public Vol readVol(Cursor cursor) {
        try {
            Vol vol = new Vol();
            vol.setVol(cursor.getInt(cursor.getColumnIndex("ZSVOL")));
            vol.setLanguage(cursor.getString(cursor.getColumnIndex("ZSLANGUAGE")));
            vol.setManufacture(cursor.getString(cursor.getColumnIndex("ZSMANUFACTURE")));
            vol.setName(cursor.getString(cursor.getColumnIndex("ZSNAME")));
            return vol;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds the selection by concatenating the int, so 2 gives "ZSMANUFACTURE = 2", and sorts by
     * ZSNAME descending, Z to A.
     */
    public List<Vol> findByManufacturer(int manufacturer) {
        List<Vol> list = null;
        Cursor cursor = null;
        try {
            cursor = DatabaseHelper.database.query("ZVOL", SongColumns.VolColumns.columns, "ZSMANUFACTURE = " + manufacturer, null, null, null, "ZSNAME DESC");

            if (cursor != null && cursor.moveToFirst()) {
                list = new ArrayList<Vol>();
                do {
                    Vol v = readVol(cursor);
                    if (v != null) {
                        list.add(v);
                    }
                } while (cursor.moveToNext());

            } else {
                return null;
            }

            if (list != null && list.size() > 0) {
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Returns the volumes read before the failure, or null if it came first.
            return list;
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }
}
