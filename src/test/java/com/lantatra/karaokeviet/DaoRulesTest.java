/*
 * Calls each DAO straight against the bundled sample database, without any activity, to pin down
 * its rules. Volume lists take all songs or only those whose clean name starts with a letter.
 * Search covers name, lyric, author and code, newest code first, and empty results come back as
 * null rather than an empty list. Favourites are keyed on both ent and code. Every query closes
 * its cursor, whether or not rows matched.
 */
package com.lantatra.karaokeviet;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import com.lantatra.karaokeviet.database.CaliforniaSongDao;
import com.lantatra.karaokeviet.database.DatabaseHelper;
import com.lantatra.karaokeviet.database.DatabaseManager;
import com.lantatra.karaokeviet.database.FavoriteDao;
import com.lantatra.karaokeviet.database.LyricDao;
import com.lantatra.karaokeviet.database.MusicCoreSongDao;
import com.lantatra.karaokeviet.database.SongDao;
import com.lantatra.karaokeviet.database.VietKtvSongDao;
import com.lantatra.karaokeviet.database.VolDao;
import com.lantatra.karaokeviet.model.Favorite;
import com.lantatra.karaokeviet.model.Song;
import com.lantatra.karaokeviet.model.Vol;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DaoRulesTest extends AppTestBase {
    /**
     * One DAO per source; the first one's methods are named differently from the other three
     * (getSongsByVolume and searchSongs against findByVolume and search).
     */
    private final SongDao arirang = new SongDao();
    private final MusicCoreSongDao musicCore = new MusicCoreSongDao();
    private final CaliforniaSongDao california = new CaliforniaSongDao();
    private final VietKtvSongDao vietKtv = new VietKtvSongDao();

    @Before
    public void openDatabase() {
        DatabaseManager.init();
    }

    private static String names(List<Song> songs) {
        StringBuilder names = new StringBuilder();
        for (Song song : songs) {
            names.append(song.getName()).append('|');
        }
        return names.toString();
    }

    /**
     * Codes are rowIds, which let the tests check order: the highest code comes first.
     */
    private static String codes(List<Song> songs) {
        StringBuilder codes = new StringBuilder();
        for (Song song : songs) {
            codes.append(song.getRowId()).append('|');
        }
        return codes.toString();
    }

    @Test
    public void volumeListsTakeAllOrAPrefixOfTheCleanName() {
        // "All" returns the whole volume, while a letter keeps only names whose clean form starts
        // with it, e.g. "C" leaves one of the three.
        assertEquals("Bến đò chiều quê|Chiếc lá cuối mùa|Mưa qua phố nhỏ|", names(arirang.getSongsByVolume(52, "All")));
        assertEquals("Chiếc lá cuối mùa|", names(arirang.getSongsByVolume(52, "C")));
        assertEquals("Dòng sông tuổi thơ|Em về phố núi|Nắng sớm ban mai|", names(musicCore.findByVolume(12, "All")));
        assertEquals("Em về phố núi|", names(musicCore.findByVolume(12, "E")));
        assertEquals("Đêm trăng thanh vắng|", names(california.findByVolume(32, "D")));
        assertEquals("Cánh diều tuổi xanh|Vầng trăng quê nhà|", names(vietKtv.findByVolume(61, "All")));
        assertEquals("Lời ru của mẹ|", names(vietKtv.findByVolume(62, "L")));

        // Maker 3 has two volumes, and the first one returned is number 12, the same volume the
        // second DAO lists above.
        List<Vol> vols = new VolDao().findByManufacturer(3);
        assertEquals(2, vols.size());
        assertEquals("Music Core Vol 12", vols.get(0).getTitle());
        assertEquals(12, vols.get(0).getVolumeNumber());
    }

    @Test
    public void searchMatchesNameLyricAuthorAndCodeNewestFirst() {
        // "nhỏ" matches 50105 and 50103, and the higher code is returned first.
        assertEquals("50105|50103|", codes(arirang.searchSongs("nhỏ")));
        // Unaccented input still matches an accented name, so the search also reads the clean
        // columns.
        assertEquals("50103|", codes(arirang.searchSongs("mua qua")));
        assertEquals("50102|", codes(arirang.searchSongs("Hoài Nam")));
        assertEquals("60203|", codes(musicCore.search("mai vuong")));
        // A string of digits finds the song whose code it is.
        assertEquals("60201|", codes(musicCore.search("60201")));
        assertEquals("70305|", codes(california.search("góc phố")));
        assertEquals("70303|", codes(california.search("le thu")));
        assertEquals("80404|", codes(vietKtv.search("À ơi")));
        assertEquals("80403|", codes(vietKtv.search("pho cu")));
    }

    /**
     * Every lookup with no match returns null, so callers must check for null before using size or
     * get.
     */
    @Test
    public void emptyResultsAreNull() {
        assertNull(arirang.searchSongs("không có"));
        assertNull(arirang.getSongsByVolume(52, "X"));
        assertNull(musicCore.search("không có"));
        assertNull(california.findByVolume(99, "All"));
        assertNull(vietKtv.search("không có"));
        assertNull(new VolDao().findByManufacturer(9));
        assertNull(new FavoriteDao().getAllFavorites());
        assertNull(new LyricDao().findLyric("không có"));
    }

    @Test
    public void favouriteMatchesSourceAndCodeSoItIsSavedOnceAndRemovedAlone() {
        FavoriteDao favorites = new FavoriteDao();
        Song song = arirang.getAllSongs().get(0);
        // A second query gives a separate object, so changing its ent below leaves song untouched.
        Song sameCodeOtherSource = arirang.getAllSongs().get(0);
        sameCodeOtherSource.setEnt(song.getEnt() + 1);

        assertTrue(favorites.insertFavorite(song) > 0);
        // Saving the same source and code again is refused with -1.
        assertEquals(-1, favorites.insertFavorite(song));
        // Same code but a different ent counts as a different favourite and is saved.
        assertTrue(favorites.insertFavorite(sameCodeOtherSource) > 0);
        assertEquals(2, favorites.getAllFavorites().size());

        Favorite first = favorites.getAllFavorites().get(0);
        favorites.removeFavorite(first);
        List<Favorite> left = favorites.getAllFavorites();
        assertEquals(1, left.size());
        assertTrue(left.get(0).getEnt() != first.getEnt());
        // Both saved rows share code 50105, so only ent shows which one was removed.
        assertEquals(50105, left.get(0).getRowId());
    }

    @Test
    public void everyLookupClosesItsCursorWhetherRowsMatchOrNot() {
        final List<Cursor> cursors = new ArrayList<Cursor>();
        // DAOs read the static DatabaseHelper.database, so reopening it with a cursor factory that
        // records each cursor puts every query below through the list.
        String path = DatabaseHelper.database.getPath();
        DatabaseHelper.database.close();
        DatabaseHelper.database = SQLiteDatabase.openDatabase(path, (db, driver, table, query) -> {
            Cursor cursor = new SQLiteCursor(driver, table, query);
            cursors.add(cursor);
            return cursor;
        }, SQLiteDatabase.OPEN_READWRITE);

        // The first recorded cursor; song is reused later for the lyric and favourite calls.
        Song song = arirang.getAllSongs().get(0);
        arirang.getSongsByVolume(52, "X");
        arirang.searchSongs("nhỏ");
        musicCore.loadAll();
        musicCore.findByVolume(12, "E");
        musicCore.search("không có");
        california.loadAll();
        california.findByVolume(99, "All");
        california.search("le thu");
        vietKtv.loadAll();
        vietKtv.findByVolume(61, "All");
        vietKtv.search("không có");
        new VolDao().findByManufacturer(3);
        new VolDao().findByManufacturer(9);
        new LyricDao().findLyric(song.getLyric());
        new LyricDao().findLyric("không có");
        FavoriteDao favorites = new FavoriteDao();
        favorites.getAllFavorites();
        favorites.insertFavorite(song);
        favorites.insertFavorite(song);
        Favorite saved = favorites.getAllFavorites().get(0);
        favorites.removeFavorite(saved);
        // The second remove finds nothing to delete but still opens a cursor, and the count below
        // depends on it.
        favorites.removeFavorite(saved);

        // 22 is one cursor for each of the 22 DAO calls above, inserts and removes included.
        assertEquals(22, cursors.size());
        for (Cursor cursor : cursors) {
            assertTrue(cursor.isClosed());
        }
    }
}
