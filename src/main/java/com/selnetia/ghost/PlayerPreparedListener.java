package com.selnetia.ghost;

import android.media.MediaPlayer;

import media.player.callback.PreparedCallback;

/**
 * This listener has the same forwarding rule: onPrepared passes the player to handlePrepared and
 * keeps no state.
 */
final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    private final PreparedCallback analytics;

    PlayerPreparedListener(PreparedCallback analytics) {
        this.analytics = analytics;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        analytics.handlePrepared(player);
    }
}
