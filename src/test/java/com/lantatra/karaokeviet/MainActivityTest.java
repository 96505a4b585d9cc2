/*
 * Covers the activity shell. The tabs swap the page in R.id.container, and choosing the page
 * already showing refreshes it in place. The notice page shows its text. The bundled database is
 * copied into the app's data folder once and kept across a restart, so saved favourites survive.
 */
package com.lantatra.karaokeviet;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lantatra.karaokeviet.fragment.CategoryFragment;
import com.lantatra.karaokeviet.fragment.FavoriteFragment;
import com.lantatra.karaokeviet.fragment.FindCodeFragment;
import com.lantatra.karaokeviet.fragment.NoticeFragment;

import org.junit.Test;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTestBase {

    /**
     * The fragment currently in the container, i.e. the page the last tab click installed.
     */
    private static Fragment page(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void opensOnFindCodeAndTabsSwitchPages() {
        MainActivity activity = startApp();
        assertTrue(page(activity) instanceof FindCodeFragment);

        click(activity, R.id.btnTabCategory);
        assertTrue(page(activity) instanceof CategoryFragment);
        click(activity, R.id.btnTabFavorite);
        assertTrue(page(activity) instanceof FavoriteFragment);
        click(activity, R.id.btnTabNotice);
        assertTrue(page(activity) instanceof NoticeFragment);
        click(activity, R.id.btnTabFindCode);
        // Only the find-code page loads songs in the background, so only it needs the wait.
        waitForSongs();
        assertTrue(page(activity) instanceof FindCodeFragment);
    }

    @Test
    public void choosingThePageShowingRefreshesIt() {
        MainActivity activity = startApp();
        // Kept to prove that the second click below keeps the same fragment instead of creating a
        // new one.
        Fragment findCode = page(activity);
        ((EditText) activity.findViewById(R.id.txtSearch)).setText("mua");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lvSong).getVisibility());

        // Same tab again, so showScreen calls refresh. The page then clears the box, shows the
        // intro and hides the list.
        click(activity, R.id.btnTabFindCode);

        assertSame(findCode, page(activity));
        assertEquals("", ((EditText) activity.findViewById(R.id.txtSearch)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvIntro).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lvSong).getVisibility());
    }

    @Test
    public void noticePageShowsTheNotice() {
        MainActivity activity = startApp();
        click(activity, R.id.btnTabNotice);
        // support-v4 wraps a page's own view in a frame
        TextView notice = (TextView) ((ViewGroup) page(activity).getView()).getChildAt(0);
        assertEquals(activity.getString(R.string.thong_bao_text), notice.getText().toString());
    }

    @Test
    public void bundledDatabaseIsCopiedOnFirstStartAndKeptAfter() {
        MainActivity activity = startApp();
        File copy = new File(activity.getApplicationInfo().dataDir + "/databases/KaraokeVietnam1.sqlite");
        assertTrue(copy.exists());
        ListView songs = (ListView) activity.findViewById(R.id.lvSong);
        songs.getChildAt(0).findViewById(R.id.btnFavorite).performClick();
        // Destroying the activity and then closing the database statics stands for the process
        // ending, so the next start must open the copied file again.
        controller.pause().stop().destroy();
        closeDatabase();

        MainActivity again = startApp();
        click(again, R.id.btnTabFavorite);
        ListView favorites = (ListView) again.findViewById(R.id.lvFavorite);
        assertEquals(1, favorites.getAdapter().getCount());
        // The row view is built from the adapter directly rather than taken from the list's
        // laid-out children.
        assertEquals("50105", ((TextView) favorites.getAdapter().getView(0, null, favorites).findViewById(R.id.tvNumber)).getText().toString());
    }
}
