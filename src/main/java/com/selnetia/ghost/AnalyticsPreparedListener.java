package com.selnetia.ghost;

import android.media.MediaPlayer;

import media.player.callback.PreparedCallback;

/**
 * This listener passes each prepared MediaPlayer straight to the callback and keeps no state of
 * its own.
 */
final class AnalyticsPreparedListener implements MediaPlayer.OnPreparedListener {
    private final PreparedCallback analytics;

    AnalyticsPreparedListener(PreparedCallback analytics) {
        this.analytics = analytics;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        analytics.handlePrepared(mp);
    }
}
