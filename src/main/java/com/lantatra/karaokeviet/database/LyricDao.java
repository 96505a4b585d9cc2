package com.lantatra.karaokeviet.database;

import android.database.Cursor;

import com.lantatra.karaokeviet.model.Lyric;

/**
 * Looks up lyric rows from the "lyric" table.
 */
public class LyricDao {

    public Lyric cursorToLyric(Cursor cursor) {
        Lyric song = null;
        try {
            song = new Lyric();
            song.setIndex(cursor.getInt(cursor.getColumnIndex("pk")));
            song.setName(cursor.getString(cursor.getColumnIndex("lyric")));
            song.setContent(cursor.getString(cursor.getColumnIndex("lyricfull")));
        } catch (Exception e) {
            song = null;
        }
        return song;
    }

    public Lyric findLyric(String wordNearest) {
        Lyric results = null;
        Cursor cursor = null;
        try {
            // LIMIT is placed in the selection string, which yields at most the first row whose
            // lyric starts with the given prefix.
            cursor = DatabaseManager.helper.database.query("lyric", SongColumns.LyricSearchColumns.keys, "lyric like ? LIMIT 1 ", new String[]{wordNearest + "%"}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                results = cursorToLyric(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        // Null when nothing matches or the query fails.
        return results;
    }
}
