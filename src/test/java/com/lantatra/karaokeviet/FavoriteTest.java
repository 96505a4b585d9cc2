/*
 * Checks the favourite button on the find-code rows and the favourites page that lists and removes
 * the saved songs. Each test starts with an empty favourite table. The tests go through the UI,
 * then confirm the stored rows with FavoriteDao, so both what the screen shows and what the
 * database holds are covered.
 */
package com.lantatra.karaokeviet;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lantatra.karaokeviet.database.FavoriteDao;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class FavoriteTest extends AppTestBase {

    /**
     * Reads which drawable resource the row's button was set from, which tells a filled icon from
     * an empty one.
     */
    private static int icon(ListView list, int position) {
        ImageView button = (ImageView) list.getChildAt(position).findViewById(R.id.btnFavorite);
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    private static String code(ListView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.tvNumber)).getText().toString();
    }

    @Test
    public void favouriteButtonSavesTheSongOnceAndFillsItsIcon() {
        MainActivity activity = startApp();
        ListView songs = (ListView) activity.findViewById(R.id.lvSong);
        assertEquals(R.drawable.un_favorite_icon_item, icon(songs, 0));

        // The icon changes at once and a toast confirms the save, with no reload of the list.
        songs.getChildAt(0).findViewById(R.id.btnFavorite).performClick();
        assertEquals(R.drawable.favorite_icon_item, icon(songs, 0));
        assertEquals(activity.getString(R.string.them_vao_danh_muc_yeu_thich), ShadowToast.getTextOfLatestToast());
        // A second tap on a song already saved leaves one row, since FavoriteDao refuses the
        // duplicate.
        songs.getChildAt(0).findViewById(R.id.btnFavorite).performClick();
        assertEquals(1, new FavoriteDao().getAllFavorites().size());

        // Switching to another source and back reloads the rows, so the filled icon on row 0 must
        // come from the stored favourites rather than from the old row view.
        click(activity, R.id.btnMusicTab2);
        waitForSongs();
        click(activity, R.id.btnMusicTab1);
        waitForSongs();
        assertEquals(R.drawable.favorite_icon_item, icon(songs, 0));
        assertEquals(R.drawable.un_favorite_icon_item, icon(songs, 1));
    }

    @Test
    public void favouritesPageListsSavedSongsAndRemovesThem() {
        MainActivity activity = startApp();
        click(activity, R.id.btnTabFavorite);
        // With no favourites, the guide box is shown in place of the list.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.boxGuide).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lvFavorite).getVisibility());

        click(activity, R.id.btnTabFindCode);
        waitForSongs();
        ListView songs = (ListView) activity.findViewById(R.id.lvSong);
        // Row 1 (50104) is saved before row 0 (50105), yet the page lists 50105 first.
        songs.getChildAt(1).findViewById(R.id.btnFavorite).performClick();
        songs.getChildAt(0).findViewById(R.id.btnFavorite).performClick();
        click(activity, R.id.btnTabFavorite);

        ListView favorites = (ListView) activity.findViewById(R.id.lvFavorite);
        assertEquals(View.GONE, activity.findViewById(R.id.boxGuide).getVisibility());
        assertEquals(2, favorites.getAdapter().getCount());
        assertEquals("50105", code(favorites, 0));
        assertEquals("50104", code(favorites, 1));

        favorites.getChildAt(0).findViewById(R.id.btnUnFavorite).performClick();
        // The list needs a pass of the main loop to lay out its remaining row before getChildAt(0)
        // is read again.
        idle();
        assertEquals(1, favorites.getAdapter().getCount());
        assertEquals("50104", code(favorites, 0));
        favorites.getChildAt(0).findViewById(R.id.btnUnFavorite).performClick();
        // Removing the last favourite brings the guide back, and the DAO then returns null.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.boxGuide).getVisibility());
        assertNull(new FavoriteDao().getAllFavorites());
    }
}
