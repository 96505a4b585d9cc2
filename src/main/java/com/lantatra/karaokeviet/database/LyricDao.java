/*
 * Looks up one lyric in the lyric table by the start of its text, and maps that row to a Lyric
 * with its index, short lyric and full lyric.
 */
package com.lantatra.karaokeviet.database;

import android.database.Cursor;

import com.lantatra.karaokeviet.model.Lyric;

public class LyricDao {

    public Lyric cursorToLyric(Cursor cursor) {
        Lyric lyric = null;
        try {
            lyric = new Lyric();
            lyric.setIndex(cursor.getInt(cursor.getColumnIndex("pk")));
            lyric.setName(cursor.getString(cursor.getColumnIndex("lyric")));
            lyric.setContent(cursor.getString(cursor.getColumnIndex("lyricfull")));
        } catch (Exception e) {
            lyric = null;
        }
        return lyric;
    }

    public Lyric findLyric(String lyricStart) {
        Lyric results = null;
        Cursor cursor = null;
        try {
            // The match is on a prefix, so "Em oi" becomes "Em oi%". "LIMIT 1" is appended to the
            // selection text, so at most one row comes back.
            cursor = DatabaseManager.helper.database.query("lyric", SongColumns.LyricSearchColumns.keys, "lyric like ? LIMIT 1 ", new String[]{lyricStart + "%"}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                results = cursorToLyric(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        // Returns null when no row matches, when mapping fails or when the query throws.
        return results;
    }
}
