/*
 * Launches the main activity under Robolectric and checks its first screen: the toolbar, three
 * tabs named in order, and a banner that is showing.
 */
package com.selnetia.ghost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsWithToolbarTabsAndBanner() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // Setting the title through getSupportActionBar and reading it back from the toolbar
        // passes only if that toolbar is the one installed as the action bar.
        activity.getSupportActionBar().setTitle("Title");
        assertEquals("Title", toolbar.getTitle());

        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Ghost", tabs.getTabAt(0).getText());
        assertEquals("Specter", tabs.getTabAt(1).getText());
        assertEquals("Necrom", tabs.getTabAt(2).getText());

        // isShown is true only when the view and all of its ancestors are visible.
        assertTrue(activity.findViewById(R.id.adView).isShown());
    }
}
