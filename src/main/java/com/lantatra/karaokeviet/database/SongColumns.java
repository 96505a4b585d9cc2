/*
 * Groups the column-name arrays that the DAOs pass as the projection to
 * DatabaseHelper.database.query; the three song DAOs here each use their own nested class, and
 * VolDao uses VolColumns. The readers look columns up by name, so the order inside an array does
 * not matter. Every name a reader asks for must be listed, or that reader returns null for the row
 * and the row is dropped.
 */
package com.lantatra.karaokeviet.database;

public class SongColumns {
    /**
     * The fifteen song columns in the same order as the per-table song projections below.
     */
    public static class SongDetailColumns {
        public static String columns[] = new String[]{"Z_PK",
                "Z_ENT",
                "Z_OPT",
                "ZROWID",
                "ZSVOL",
                "ZSABBR",
                "ZSLANGUAGE",
                "ZSLYRIC",
                "ZSLYRICCLEAN",
                "ZSMANUFACTURE",
                "ZSMETA",
                "ZSMETACLEAN",
                "ZSNAME",
                "ZSNAMECLEAN",
                "ZYOUTUBE"
        };
    }

    /**
     * Projection for the ZSONG_MUSICCORE queries in MusicCoreSongDao; removing a name here makes
     * readSong fail on every row, so those queries return null.
     */
    public static class MusicCoreSongColumns {
        public static String columns[] = new String[]{"Z_PK",
                "Z_ENT",
                "Z_OPT",
                "ZROWID",
                "ZSVOL",
                "ZSABBR",
                "ZSLANGUAGE",
                "ZSLYRIC",
                "ZSLYRICCLEAN",
                "ZSMANUFACTURE",
                "ZSMETA",
                "ZSMETACLEAN",
                "ZSNAME",
                "ZSNAMECLEAN",
                "ZYOUTUBE"
        };
    }

    /**
     * Projection for the ZSONG_CALIFORNIA queries in CaliforniaSongDao; it must keep every column
     * that readSong reads, ZYOUTUBE included.
     */
    public static class CaliforniaSongColumns {
        public static String columns[] = new String[]{"Z_PK",
                "Z_ENT",
                "Z_OPT",
                "ZROWID",
                "ZSVOL",
                "ZSABBR",
                "ZSLANGUAGE",
                "ZSLYRIC",
                "ZSLYRICCLEAN",
                "ZSMANUFACTURE",
                "ZSMETA",
                "ZSMETACLEAN",
                "ZSNAME",
                "ZSNAMECLEAN",
                "ZYOUTUBE"
        };
    }

    /**
     * Projection for the ZSONG_VIETKTV queries in VietKtvSongDao; its fifteen names match the
     * fifteen that readSong looks up.
     */
    public static class VietKtvSongColumns {
        public static String columns[] = new String[]{"Z_PK",
                "Z_ENT",
                "Z_OPT",
                "ZROWID",
                "ZSVOL",
                "ZSABBR",
                "ZSLANGUAGE",
                "ZSLYRIC",
                "ZSLYRICCLEAN",
                "ZSMANUFACTURE",
                "ZSMETA",
                "ZSMETACLEAN",
                "ZSNAME",
                "ZSNAMECLEAN",
                "ZYOUTUBE"
        };
    }

    /**
     * The ZFAVORITE columns: the song projections without ZYOUTUBE, which FavoriteDao neither
     * writes nor reads.
     */
    public static class FavoriteBaseColumns {
        public static String columns[] = new String[]{"Z_PK",
                "Z_ENT",
                "Z_OPT",
                "ZROWID",
                "ZSVOL",
                "ZSABBR",
                "ZSLANGUAGE",
                "ZSLYRIC",
                "ZSLYRICCLEAN",
                "ZSMANUFACTURE",
                "ZSMETA",
                "ZSMETACLEAN",
                "ZSNAME",
                "ZSNAMECLEAN",
        };
    }

    /**
     * Projection for the ZVOL query in VolDao: exactly the four columns readVol reads, so dropping
     * one makes every volume row read as null.
     */
    public static class VolColumns {
        public static String columns[] = new String[]{"ZSVOL",
                "ZSNAME",
                "ZSMANUFACTURE",
                "ZSLANGUAGE"
        };
    }

    /**
     * The columns of the lyric table that LyricDao.cursorToLyric reads.
     */
    public static class LyricSearchColumns {
        public static String keys[] = new String[]{"pk",
                "lyric",
                "lyricfull"
        };
    }
}
