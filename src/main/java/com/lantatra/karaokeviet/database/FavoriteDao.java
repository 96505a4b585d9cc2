/*
 * Stores and queries the user's favorite songs in the ZFAVORITE table through the static database
 * handle, which DatabaseManager.init must have opened first. A favorite is identified by four
 * fields, Z_ENT, Z_OPT, ZROWID and ZSVOL, which isFavorite and removeFavorite both build into
 * their filters. insertFavorite calls isFavorite first, so the same song is not saved twice.
 * Errors are printed and turned into a result of -1, false or null, or into no change, instead of
 * being thrown.
 */
package com.lantatra.karaokeviet.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.lantatra.karaokeviet.model.Favorite;
import com.lantatra.karaokeviet.model.Song;

import java.util.ArrayList;
import java.util.List;

public class FavoriteDao {
    public long insertFavorite(Song song) {
        // The same -1 comes back when the song is already saved, when the insert fails and when
        // the handle is not ready.
        long id = -1;
        try {
            if (isFavorite(song))
                return id;

            // The song's own Z_PK and its youtube field are not copied into the favorite row.
            ContentValues values = new ContentValues();
            values.put("Z_ENT", song.getEnt());
            values.put("Z_OPT", song.getOpt());
            values.put("ZROWID", song.getRowId());
            values.put("ZSVOL", song.getVol());
            values.put("ZSABBR", song.getAbbr());
            values.put("ZSLANGUAGE", song.getLanguage());
            values.put("ZSLYRIC", song.getLyric());
            values.put("ZSLYRICCLEAN", song.getLyricClean());
            values.put("ZSMANUFACTURE", song.getManufacture());
            values.put("ZSMETA", song.getMeta());
            values.put("ZSMETACLEAN", song.getMetaClean());
            values.put("ZSNAME", song.getName());
            values.put("ZSNAMECLEAN", song.getNameClean());

            // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails.
            id = DatabaseManager.helper.database.insert("ZFAVORITE", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * Reads the row at the cursor's current position. Any exception while reading a column gives
     * null, and the callers skip such a row.
     */
    public Favorite cursorToFavorite(Cursor cursor) {
        Favorite favorite = null;
        try {
            favorite = new Favorite();
            favorite.setEnt(cursor.getInt(cursor.getColumnIndex("Z_ENT")));
            favorite.setOpt(cursor.getInt(cursor.getColumnIndex("Z_OPT")));
            favorite.setPk(cursor.getInt(cursor.getColumnIndex("Z_PK")));
            favorite.setRowId(cursor.getInt(cursor.getColumnIndex("ZROWID")));
            favorite.setVol(cursor.getInt(cursor.getColumnIndex("ZSVOL")));
            favorite.setAbbr(cursor.getString(cursor.getColumnIndex("ZSABBR")));
            favorite.setLanguage(cursor.getString(cursor.getColumnIndex("ZSLANGUAGE")));
            favorite.setLyric(cursor.getString(cursor.getColumnIndex("ZSLYRIC")));
            favorite.setLyricClean(cursor.getString(cursor.getColumnIndex("ZSLYRICCLEAN")));
            favorite.setManufacture(cursor.getString(cursor.getColumnIndex("ZSMANUFACTURE")));
            favorite.setMeta(cursor.getString(cursor.getColumnIndex("ZSMETA")));
            favorite.setMetaClean(cursor.getString(cursor.getColumnIndex("ZSMETACLEAN")));
            favorite.setName(cursor.getString(cursor.getColumnIndex("ZSNAME")));
            favorite.setNameClean(cursor.getString(cursor.getColumnIndex("ZSNAMECLEAN")));
        } catch (Exception e) {
            favorite = null;
        }
        return favorite;
    }

    public List<Favorite> getAllFavorites() {
        List<Favorite> results = null;
        Cursor cursor = null;
        try {
            // Favorites come back with the highest song number first, because of the ZROWID
            // descending order.
            cursor = DatabaseManager.helper.database.query("ZFAVORITE", SongColumns.FavoriteBaseColumns.columns, null, null, null, null, "ZROWID DESC");
            if (cursor != null && cursor.moveToFirst()) {
                results = new ArrayList<Favorite>();
                do {
                    Favorite favorite = cursorToFavorite(cursor);
                    if (favorite != null) {
                        results.add(favorite);
                    }
                } while (cursor.moveToNext());

                // An empty list becomes null, so callers get null both for "no favorites" and for
                // a failed query. The adapters treat null as zero rows.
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

    public void removeFavorite(Favorite favorite) {
        Cursor cursor = null;
        try {
            // The numbers are concatenated into the filter. For example, ent 2, opt 1, row id
            // 50123 and vol 3 give "Z_ENT = 2 AND Z_OPT = 1 AND ZROWID = 50123 AND ZSVOL = 3".
            String where = "Z_ENT = " + favorite.getEnt() + " AND "
                    + "Z_OPT = " + favorite.getOpt() + " AND "
                    + "ZROWID = " + favorite.getRowId() + " AND "
                    + "ZSVOL = " + favorite.getVol();
            cursor = DatabaseManager.helper.database.query("ZFAVORITE",
                    SongColumns.FavoriteBaseColumns.columns, where, null, null, null,
                    "ZROWID DESC");
            // Only the first matching row's Z_PK is deleted, so if matching rows were duplicated,
            // each call removes just one of them.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                int pk = cursor.getInt(cursor.getColumnIndex("Z_PK"));
                DatabaseManager.helper.database.delete("ZFAVORITE",
                        "Z_PK = " + pk, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    public boolean isFavorite(Song song) {
        Cursor cursor = null;
        try {
            // This is the same four-field filter that removeFavorite uses, so the two methods
            // agree on what counts as the same song.
            String where = "Z_ENT = " + song.getEnt() + " AND "
                            + "Z_OPT = " + song.getOpt() + " AND "
                            + "ZROWID = " + song.getRowId() + " AND "
                            + "ZSVOL = " + song.getVol();
            cursor = DatabaseManager.helper.database.query("ZFAVORITE",
                    SongColumns.FavoriteBaseColumns.columns, where, null, null, null,
                    "ZROWID DESC");
            // Any matching row counts as a favorite. If the query throws, the method falls through
            // to false.
            if (cursor != null && cursor.getCount() > 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return false;
    }
}
