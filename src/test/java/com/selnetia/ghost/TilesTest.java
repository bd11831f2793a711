/*
 * Taps sound tiles on each tab of the main activity under Robolectric. For each tile it checks the
 * image, the name, the raw resource the new MediaPlayer loads, and that the sound plays. Set-up
 * records every created player, so the newest one belongs to the newest tap. The tests then check
 * that starting another sound, or tapping again after one has finished, releases the previous
 * player.
 */
package com.selnetia.ghost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class TilesTest {
    private final List<MediaPlayer> players = new ArrayList<>();
    private MainActivity activity;

    @Before
    public void launch() {
        // The host's set-up: every sound resource can be opened, and each new player is kept.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private View tile(int tab, int index) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(tab).select();
        // Idling lets the pager switch to the tab and lay out its list; without this the view
        // holder below can be null and itemView throws.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        // The tab's fragment root is expected to be a RecyclerView, and index must be a laid-out
        // position.
        RecyclerView page = (RecyclerView) ((MainActivity.TabPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        return page.findViewHolderForAdapterPosition(index).itemView;
    }

    /** Taps the tile and checks that it shows its image and name and plays its sound. */
    private MediaPlayer assertTilePlays(View tile, int drawableId, String name, int soundId) {
        assertEquals(drawableId, shadowOf(((ImageView) tile.findViewById(R.id.tile_image)).getDrawable()).getCreatedFromResId());
        assertEquals(name, ((TextView) tile.findViewById(R.id.tile_title)).getText().toString());
        tile.performClick();
        // The player made by this click is taken as the last one the create listener recorded.
        MediaPlayer player = players.get(players.size() - 1);
        assertEquals(DataSource.toDataSource("android.resource://com.selnetia.ghost/" + soundId),
                shadowOf(player).getDataSource());
        // Preparing and starting may be posted to the main looper, so it is idled before isPlaying
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());
        return player;
    }

    /** Lets the sound play to its end. */
    private void finish(MediaPlayer player) {
        // Each source reports a 10 000 ms duration with no preparation delay, so 11 seconds of
        // looper time carries playback past its end into the completed state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, shadowOf(player).getState());
    }

    @Test
    public void ghostTileStopsAndReleasesTheLastSound() {
        MediaPlayer first = assertTilePlays(tile(0, 3), R.drawable.eg_robin, "Robin", R.raw.sg_robin);
        MediaPlayer second = assertTilePlays(tile(0, 1), R.drawable.eg_musashi, "Musashi", R.raw.sg_musashi);
        // Starting the second sound has already released the first player, leaving it in the END
        // state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        finish(second);
        // Tapping a tile after its sound has completed releases that finished player as well.
        tile(0, 1).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
    }

    @Test
    public void specterTilePlaysItsSound() {
        assertTilePlays(tile(1, 1), R.drawable.es_specter, "Deep Specter", R.raw.ss_dspecter);
    }

    @Test
    public void necromTilePlaysItsSoundAndReleasesTheLast() {
        MediaPlayer first = assertTilePlays(tile(2, 2), R.drawable.en_sanzo, "Sanzo", R.raw.sn_sanzo);
        finish(first);
        tile(2, 2).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }
}
