/*
 * Checks that tapping a song row in each list opens a detail screen showing the right code, name,
 * author and lyric. The start, tap, open and click helpers come from AppTestBase, and each test
 * starts its own app. The favorites and category cases depend on earlier steps in the same test: a
 * song is marked as a favorite, then the tabs are switched.
 */
package com.lantatra.karaokeviet;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SongDetailActivityTest extends AppTestBase {

    /**
     * Throws ClassCastException if the id is not a TextView, or NullPointerException if no view
     * has that id.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Checks the four fields in order and stops at the first mismatch.
     */
    private static void assertDetail(Activity detail, String code, String name, String author, String lyric) {
        assertEquals(code, text(detail, R.id.tvNumber));
        assertEquals(name, text(detail, R.id.tvName));
        assertEquals(author, text(detail, R.id.tvAuthor));
        assertEquals(lyric, text(detail, R.id.tvLyric));
    }

    @Test
    public void tappingASongInEachListOpensItsDetailWithTheFullLyric() {
        MainActivity activity = startApp();
        ListView songs = (ListView) activity.findViewById(R.id.lvSong);
        // The lyric's lines are joined with \n, so the detail must show the whole multi-line
        // lyric, not only its first line.
        String fullLyric = "Con đò nhỏ chở nắng qua sông\nBên bờ tre gió hát ru\nChiều quê thương mãi không quên";
        assertDetail(openDetail(tapRow(activity, songs, 0)), "50105", "Bến đò chiều quê", "Trần Minh An", fullLyric);

        // Marks row 0 as a favorite so the favorites list below has that same song at position 0.
        songs.getChildAt(0).findViewById(R.id.btnFavorite).performClick();
        click(activity, R.id.btnTabFavorite);
        ListView favorites = (ListView) activity.findViewById(R.id.lvFavorite);
        assertDetail(openDetail(tapRow(activity, favorites, 0)), "50105", "Bến đò chiều quê", "Trần Minh An", fullLyric);

        // The category tab shows lvSong again, and its row 2 is expected to be song 50103.
        click(activity, R.id.btnTabCategory);
        ListView category = (ListView) activity.findViewById(R.id.lvSong);
        assertDetail(openDetail(tapRow(activity, category, 2)), "50103", "Mưa qua phố nhỏ", "Phạm Quốc Huy",
                "Mưa rơi trên mái ngói xưa\nCon đường nhỏ ướt lối đi\nNgười về nhớ mãi phố quen");
    }

    @Test
    public void detailShowsTheSongsOwnLyricLineWhenTheLyricTableLacksIt() {
        MainActivity activity = startApp();
        ListView songs = (ListView) activity.findViewById(R.id.lvSong);
        // The expected lyric here is a single line, unlike the three-line lyric of row 0.
        assertDetail(openDetail(tapRow(activity, songs, 1)), "50104", "Chiếc lá cuối mùa", "Lê Thu Hà", "Lá vàng rơi nhẹ bên hiên");
    }
}
