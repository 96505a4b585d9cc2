/*
 * Covers the find-code page: four source tabs, each loading its own songs behind a progress dialog
 * and underlining itself, then search by the editor action or the search button, and the clear
 * button that follows the text box. The sample data gives each source five songs with consecutive
 * codes.
 */
package com.lantatra.karaokeviet;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;

import com.lantatra.karaokeviet.model.Song;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FindCodeFragmentTest extends AppTestBase {
    /**
     * Parallel arrays: TABS[i] and LINES[i] are the tab and the underline of the same source.
     */
    private static final int[] TABS = {R.id.btnMusicTab1, R.id.btnMusicTab2, R.id.btnMusicTab3, R.id.btnMusicTab4};
    private static final int[] LINES = {R.id.line1, R.id.line2, R.id.line3, R.id.line4};

    private static int code(ListView list, int position) {
        return ((Song) list.getAdapter().getItem(position)).getRowId();
    }

    @Test
    public void eachSourceTabListsItsSongsNewestFirstUnderItsLine() {
        MainActivity activity = startApp();
        ListView list = (ListView) activity.findViewById(R.id.lvSong);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.line1).getVisibility());
        // Arirang, Music Core, California, VietKTV: the sample codes start with 5, 6, 7 and 8.
        int[] newest = {50105, 60205, 70305, 80405};
        // Starting from the last tab means every click changes the source away from the one
        // showing, ending back on the first.
        for (int tab = 3; tab >= 0; tab--) {
            click(activity, TABS[tab]);
            // A progress dialog opens on each switch and must be dismissed by the time the load
            // ends.
            assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
            waitForSongs();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(5, list.getAdapter().getCount());
            assertEquals(newest[tab], code(list, 0));
            // Five consecutive codes per source, newest first, so the last row is newest - 4, e.g.
            // 70305 at the top and 70301 at the bottom.
            assertEquals(newest[tab] - 4, code(list, 4));
            for (int line = 0; line < 4; line++) {
                // Only the chosen tab's line is visible; the other three are GONE.
                assertEquals(line == tab ? View.VISIBLE : View.GONE, activity.findViewById(LINES[line]).getVisibility());
            }
        }
    }

    @Test
    public void searchLooksUpTheChosenSourceAndClearButtonFollowsTheBox() {
        MainActivity activity = startApp();
        EditText box = (EditText) activity.findViewById(R.id.txtSearch);
        View clear = activity.findViewById(R.id.btnClearText);
        ListView list = (ListView) activity.findViewById(R.id.lvSong);
        assertEquals(View.GONE, clear.getVisibility());
        click(activity, R.id.btnMusicTab3);
        waitForSongs();

        box.setText("cho em");
        // Typing alone shows the clear button, before any search is run.
        assertEquals(View.VISIBLE, clear.getVisibility());
        // The keyboard's search action runs the same search as the button, within the third source
        // only.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(70305, code(list, 0));

        box.setText("biển");
        click(activity, R.id.btnSearch);
        // With no match the list is emptied to zero rows rather than keeping the old results, and
        // a toast says so.
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(activity.getString(R.string.khong_tim_thay_bai_hat_voi_tu_ban_chon), ShadowToast.getTextOfLatestToast());

        click(activity, R.id.btnClearText);
        assertEquals("", box.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
        ShadowToast.reset();
        // Searching with an empty box shows no toast and opens the soft keyboard instead.
        click(activity, R.id.btnSearch);
        assertNull(ShadowToast.getLatestToast());
        assertTrue(shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
    }
}
