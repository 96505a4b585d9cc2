package com.lantatra.karaokeviet;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.lantatra.karaokeviet.database.DatabaseHelper;
import com.lantatra.karaokeviet.database.DatabaseManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test is a fresh start of the app: its own data folder and no database open yet.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ActivityController<MainActivity> controller;

    @Before
    public void freshStart() {
        closeDatabase();
    }

    @After
    public void stop() {
        closeDatabase();
    }

    /** What ending the app's process does to the database statics. */
    protected static void closeDatabase() {
        // The helper is closed before its reference is dropped, so its connection does not outlive
        // the test.
        if (DatabaseManager.helper != null) {
            DatabaseManager.helper.close();
        }
        DatabaseManager.helper = null;
        DatabaseHelper.database = null;
    }

    /** Starts the launcher activity and waits for the find-code page's first songs. */
    protected MainActivity startApp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        waitForSongs();
        return activity;
    }

    /** Runs the main thread until the background song load has ended and dismissed its dialog. */
    protected static void waitForSongs() {
        // Up to 250 rounds of 20 ms each, about 5 seconds. The sleep gives the background load
        // time to end off the main thread.
        for (int i = 0; i < 250 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            idle();
            sleep();
        }
        // One last round runs what the final check left due.
        idle();
    }

    /** Runs what is due on the main thread, with a frame's time so that lists lay out their rows. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles so that work posted by the click has run before the caller checks.
        idle();
    }

    /** Taps the row at position as a person would, and returns the intent it started. */
    protected static Intent tapRow(Activity activity, ListView list, int position) {
        // getChildAt counts on-screen rows, so position matches the adapter position only while
        // the list sits at its top.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    protected static Activity openDetail(Intent intent) {
        return Robolectric.buildActivity(SongDetailActivity.class, intent).setup().get();
    }
}
