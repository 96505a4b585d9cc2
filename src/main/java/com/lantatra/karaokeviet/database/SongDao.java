/*
 * Reads songs from the ZSONG_ARIRANG table through the static database handle and turns each row
 * into a Song. Each list method runs one query, walks the cursor with cursorToSong, skips rows
 * that fail to map and closes the cursor in finally. When nothing matched or the query threw, the
 * method returns null instead of an empty list. The three queries differ only in filter and order:
 * all songs, one volume optionally narrowed by first letter, and a free-text search.
 */
package com.lantatra.karaokeviet.database;

import android.database.Cursor;

import com.lantatra.karaokeviet.model.Song;

import java.util.ArrayList;
import java.util.List;

public class SongDao {

    /**
     * Reads the same columns as a favorite row, plus ZYOUTUBE. Any exception while reading gives
     * null, and callers skip that row.
     */
    public Song cursorToSong(Cursor cursor) {
        Song song = null;
        try {
            song = new Song();
            song.setEnt(cursor.getInt(cursor.getColumnIndex("Z_ENT")));
            song.setOpt(cursor.getInt(cursor.getColumnIndex("Z_OPT")));
            song.setPk(cursor.getInt(cursor.getColumnIndex("Z_PK")));
            song.setRowId(cursor.getInt(cursor.getColumnIndex("ZROWID")));
            song.setVol(cursor.getInt(cursor.getColumnIndex("ZSVOL")));
            song.setAbbr(cursor.getString(cursor.getColumnIndex("ZSABBR")));
            song.setLanguage(cursor.getString(cursor.getColumnIndex("ZSLANGUAGE")));
            song.setLyric(cursor.getString(cursor.getColumnIndex("ZSLYRIC")));
            song.setLyricClean(cursor.getString(cursor.getColumnIndex("ZSLYRICCLEAN")));
            song.setManufacture(cursor.getString(cursor.getColumnIndex("ZSMANUFACTURE")));
            song.setMeta(cursor.getString(cursor.getColumnIndex("ZSMETA")));
            song.setMetaClean(cursor.getString(cursor.getColumnIndex("ZSMETACLEAN")));
            song.setName(cursor.getString(cursor.getColumnIndex("ZSNAME")));
            song.setNameClean(cursor.getString(cursor.getColumnIndex("ZSNAMECLEAN")));
            song.setYoutube(cursor.getString(cursor.getColumnIndex("ZYOUTUBE")));
        } catch (Exception e) {
            song = null;
        }
        return song;
    }

    public List<Song> getAllSongs() {
        List<Song> results = null;
        Cursor cursor = null;
        try {
            // Songs are ordered with the highest song number first.
            cursor = DatabaseManager.helper.database.query("ZSONG_ARIRANG", SongColumns.SongDetailColumns.columns, null, null, null, null, "ZROWID DESC");
            if (cursor != null && cursor.moveToFirst()) {
                results = new ArrayList<Song>();
                do {
                    Song song = cursorToSong(cursor);
                    if (song != null) {
                        results.add(song);
                    }
                } while (cursor.moveToNext());

                // An empty result becomes null, which the adapters treat as zero rows.
                if (results == null || results.size() <= 0)
                    results = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return results;
    }

    public List<Song> getSongsByVolume(int volId, String shortWord) {
        List<Song> results = null;
        Cursor cursor = null;
        try {
            // "All", the value AlphabetAdapter shows as its localized entry, returns the whole
            // volume. Any other word is lowercased and matched as a prefix of ZSNAMECLEAN, so
            // volId 5 with "B" filters on "ZSVOL = 5 AND ZSNAMECLEAN LIKE 'b%'". Both cases are
            // sorted by name, and a null word throws here, is caught and gives null.
            if (shortWord.equals("All"))
                cursor = DatabaseManager.helper.database.query("ZSONG_ARIRANG", SongColumns.SongDetailColumns.columns, "ZSVOL = " + volId, null, null, null, "ZSNAME ASC");
            else
                cursor = DatabaseManager.helper.database.query("ZSONG_ARIRANG", SongColumns.SongDetailColumns.columns, "ZSVOL = " + volId + " AND ZSNAMECLEAN LIKE ? ", new String[]{shortWord.toLowerCase() + "%"}, null, null, "ZSNAME ASC");

            if (cursor != null && cursor.moveToFirst()) {
                results = new ArrayList<Song>();
                do {
                    Song song = cursorToSong(cursor);
                    if (song != null) {
                        results.add(song);
                    }
                } while (cursor.moveToNext());

                // An empty result becomes null, just as in getAllSongs.
                if (results == null || results.size() <= 0)
                    results = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return results;
    }

    public List<Song> searchSongs(String keyword) {
        List<Song> results = null;
        Cursor cursor = null;
        try {
            // The keyword may appear anywhere in a column, so "123" becomes "%123%". The same
            // pattern is bound to all seven placeholders.
            String pattern = "%" + keyword + "%";
            // ZROWID is also matched with LIKE, so a numeric keyword finds songs whose number
            // contains those digits; for example, "123" matches 51234.
            cursor = DatabaseManager.helper.database.query("ZSONG_ARIRANG", SongColumns.SongDetailColumns.columns, "ZSNAMECLEAN LIKE ? " +
                    "OR ZSLYRICCLEAN LIKE ? " +
                    "OR ZSMETACLEAN LIKE ? " +
                    "OR ZROWID LIKE ? " +
                    "OR ZSNAME LIKE ? " +
                    "OR ZSLYRIC LIKE ? " +
                    "OR ZSMETA LIKE ? ", new String[]{pattern, pattern, pattern, pattern, pattern, pattern, pattern}, null, null, "ZROWID DESC");
            if (cursor != null && cursor.moveToFirst()) {
                results = new ArrayList<Song>();
                do {
                    Song song = cursorToSong(cursor);
                    if (song != null) {
                        results.add(song);
                    }
                } while (cursor.moveToNext());

                // An empty result becomes null, just as in the other queries.
                if (results == null || results.size() <= 0)
                    results = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return results;
    }
}
