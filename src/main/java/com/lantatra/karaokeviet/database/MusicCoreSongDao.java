/*
 * Reads karaoke songs from the ZSONG_MUSICCORE table through the static DatabaseHelper.database
 * handle. Every query method runs one query, steps through the cursor from its first row, converts
 * rows with readSong and leaves out those that come back null. A finally block closes the cursor
 * whichever way the method exits. An empty result, a result where no row could be read, or a
 * failure before the list exists all return null instead of an empty list, so callers have to test
 * for null.
 */
package com.lantatra.karaokeviet.database;

import android.database.Cursor;

import com.lantatra.karaokeviet.model.Song;

import java.util.ArrayList;
import java.util.List;

public class MusicCoreSongDao {
    /**
     * Builds a Song from the row the cursor is on, looking each column up by name; the projection
     * order is irrelevant, but all fifteen names have to be present. A name that is absent gives
     * index -1 and reading it throws, so on any failure the method returns null rather than a
     * partial Song, and the callers drop that row.
     */
    public Song readSong(Cursor cursor) {
        try {
            Song song = new Song();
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
            return song;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Loads the whole table, highest ZROWID first.
     */
    public List<Song> loadAll() {
        List<Song> list = null;
        Cursor cursor = null;
        try {
            cursor = DatabaseHelper.database.query("ZSONG_MUSICCORE", SongColumns.MusicCoreSongColumns.columns, null, null, null, null, "ZROWID DESC");

            if (cursor != null && cursor.moveToFirst()) {
                list = new ArrayList<Song>();
                do {
                    Song s = readSong(cursor);
                    if (s != null) {
                        list.add(s);
                    }
                } while (cursor.moveToNext());
            } else {
                return null;
            }
            // Still empty at this point when readSong failed on every row; the method then ends at
            // the final null.
            if (list != null && list.size() > 0) {
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Returns the songs read before the exception, or null if it was thrown before the
            // list was created.
            return list;
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return null;
    }

    /**
     * Lists the songs of one volume ordered by name ascending. Because vol is an int, the
     * concatenated selection can only gain digits and a sign. Only the exact, case-sensitive key
     * "All" skips the filter, so "all" is treated as a prefix; a null key throws in the try and
     * the result is null.
     */
    public List<Song> findByVolume(int vol, String key) {
        List<Song> list = null;
        Cursor cursor = null;
        try {
            // "All" lists the whole volume; any other key filters by name prefix
            if (key.equals("All")) {
                cursor = DatabaseHelper.database.query("ZSONG_MUSICCORE", SongColumns.MusicCoreSongColumns.columns, "ZSVOL = " + vol, null, null, null, "ZSNAME ASC");
            } else {
                // For vol 7 and key "Em" the selection is "ZSVOL = 7 AND ZSNAMECLEAN LIKE ?" with
                // the bound argument "em%". The key is lowercased using the default locale.
                cursor = DatabaseHelper.database.query("ZSONG_MUSICCORE", SongColumns.MusicCoreSongColumns.columns, "ZSVOL = " + vol + " AND ZSNAMECLEAN LIKE ? ", new String[]{key.toLowerCase() + "%"}, null, null, "ZSNAME ASC");
            }

            if (cursor != null && cursor.moveToFirst()) {
                list = new ArrayList<Song>();
                do {
                    Song c = readSong(cursor);
                    if (c != null) {
                        list.add(c);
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
            return list;
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * Searches names, lyrics and meta, raw and clean, plus the row id, returning the highest
     * ZROWID first.
     */
    public List<Song> search(String key) {
        List<Song> list = null;
        Cursor cursor = null;
        try {
            // Surrounds the key with wildcards: "yeu" becomes "%yeu%". An empty key becomes "%%"
            // and matches any row with a non-null searched column; a null key becomes the literal
            // "%null%".
            String pattern = "%" + key + "%";
            // ZROWID is matched as text, so the key "7" also returns rows 17 and 705. There are
            // seven placeholders, so the argument array must hold seven copies of the pattern.
            cursor = DatabaseHelper.database.query("ZSONG_MUSICCORE", SongColumns.MusicCoreSongColumns.columns,
                    "ZSNAMECLEAN LIKE ? OR " +
                            "ZSLYRICCLEAN LIKE ? OR " +
                            "ZSMETACLEAN LIKE ? OR " +
                            "ZROWID LIKE ? OR " +
                            "ZSNAME LIKE ? OR " +
                            "ZSLYRIC LIKE ? OR " +
                            "ZSMETA LIKE ? ",
                    new String[]{pattern, pattern, pattern, pattern, pattern, pattern, pattern}, null, null, "ZROWID DESC");

            if (cursor != null && cursor.moveToFirst()) {
                list = new ArrayList<Song>();
                do {
                    Song c = readSong(cursor);
                    if (c != null) {
                        list.add(c);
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
            return list;
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }
}
