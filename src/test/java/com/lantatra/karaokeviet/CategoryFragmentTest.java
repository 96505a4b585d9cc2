/*
 * Drives the category page through its three pickers: source, volume and letter. Each label opens
 * a dialog whose list row sets that label and reloads lvSong. The tests start from the default
 * first source and its newest volume. They check the labels and the names that end up in the list,
 * and that picking a source or a volume resets the letter back to the "Tất cả" row.
 */
package com.lantatra.karaokeviet;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.lantatra.karaokeviet.fragment.FindCodeFragment;
import com.lantatra.karaokeviet.model.Song;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CategoryFragmentTest extends AppTestBase {
    /**
     * Set by openCategory; label and names read views from it, so each test must call openCategory
     * first.
     */
    private MainActivity activity;

    private MainActivity openCategory() {
        activity = startApp();
        click(activity, R.id.btnTabCategory);
        return activity;
    }

    private String label(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Joins every adapter item's name with a trailing '|', so an empty list gives "" and the order
     * of rows is part of the match.
     */
    private String names() {
        ListView list = (ListView) activity.findViewById(R.id.lvSong);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.append(((Song) list.getAdapter().getItem(i)).getName()).append('|');
        }
        return names.toString();
    }

    /** Opens the dialog behind a label, checks its rows and chooses one. */
    private void choose(int label, int listId, int rows, int position) {
        click(activity, label);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(listId);
        assertEquals(rows, list.getAdapter().getCount());
        // Passes position as the row id too. The assertion that follows requires the dialog to
        // close itself once a row is chosen.
        list.performItemClick(list.getChildAt(position), position, position);
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sourceDialogLoadsThatMakersFirstVolumeWithAllLetters() {
        openCategory();
        assertEquals("Arirang Vol 52", label(R.id.tvVol));
        assertEquals("Bến đò chiều quê|Chiếc lá cuối mùa|Mưa qua phố nhỏ|", names());

        // Four sources are listed, and position 2 is the third. Choosing it switches to that
        // source's first volume and resets the letter.
        choose(R.id.tvMusicSource, R.id.lvMusicSource, 4, 2);

        assertEquals("California", label(R.id.tvMusicSource));
        assertEquals("California Vol 32", label(R.id.tvVol));
        assertEquals("Tất cả", label(R.id.tvAlphabet));
        assertEquals("Anh vẫn chờ em|Ly cà phê sáng|Đêm trăng thanh vắng|", names());
    }

    @Test
    public void volumeDialogListsThatVolumeAndResetsTheLetter() {
        openCategory();
        // 27 rows: row 0 is the all-letters row and rows 1 to 26 are A to Z, so position 3 is "C".
        choose(R.id.tvAlphabet, R.id.lvAlphabet, 27, 3);
        assertEquals("C", label(R.id.tvAlphabet));

        // Position 0 is the volume shown by default (Vol 52), so position 1 picks the next one
        // down, Vol 51.
        choose(R.id.tvVol, R.id.lvVol, 2, 1);

        assertEquals("Arirang Vol 51", label(R.id.tvVol));
        assertEquals("Tất cả", label(R.id.tvAlphabet));
        assertEquals("Hoa nở bên thềm|Tình ca biển xanh|", names());
    }

    @Test
    public void letterDialogListsTheVolumesSongsStartingWithIt() {
        openCategory();
        click(activity, R.id.tvAlphabet);
        ListView letters = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvAlphabet);
        assertEquals("Tất cả", ((TextView) letters.getAdapter().getView(0, null, letters)).getText().toString());
        assertEquals("M", ((TextView) letters.getAdapter().getView(13, null, letters)).getText().toString());
        // Closed by hand so that choose opens a fresh dialog and reads its own list.
        ShadowDialog.getLatestDialog().dismiss();

        choose(R.id.tvAlphabet, R.id.lvAlphabet, 27, 13);

        assertEquals("M", label(R.id.tvAlphabet));
        assertEquals("Mưa qua phố nhỏ|", names());
    }

    @Test
    public void searchButtonOpensFindCode() {
        openCategory();
        click(activity, R.id.btnSearch);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FindCodeFragment);
    }
}
