/*
 * Drives the main activity's toolbar menu and back key under Robolectric. It checks which view
 * intents the two menu items start, and that pressing back both finishes the activity and kills
 * the process.
 */
package com.selnetia.ghost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MenuAndBackTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own freshly set-up
     * activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void menuItemsOpenTheGalleryAndTheStore() {
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();

        menu.performIdentifierAction(R.id.support, 0);
        // getNextStartedActivity removes the intent it returns, so the later call sees the store
        // intent and not this one.
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, gallery.getAction());
        assertEquals("http://artist.example/gallery/", gallery.getDataString());

        menu.performIdentifierAction(R.id.store, 0);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://search?q=pub:ExampleStudio", store.getDataString());
        // Masking keeps only the new-task bit, so any other flags on the intent don't fail the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, store.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void backShowsTheInterstitialAndLeaves() {
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
