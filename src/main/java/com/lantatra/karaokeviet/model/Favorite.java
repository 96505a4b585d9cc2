package com.lantatra.karaokeviet.model;

/**
 * One ZFAVORITE row: the song columns that FavoriteDao.cursorToFavorite reads. The table has no
 * ZYOUTUBE column, so that field stays unset.
 */
public class Favorite extends Song {
}
