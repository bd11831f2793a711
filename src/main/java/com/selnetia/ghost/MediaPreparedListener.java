package com.selnetia.ghost;

import android.media.MediaPlayer;

import media.player.callback.PreparedCallback;

/**
 * This listener hands the prepared player unchanged to the shared callback. It does nothing else
 * on preparation.
 */
final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    private final PreparedCallback analytics;

    MediaPreparedListener(PreparedCallback analytics) {
        this.analytics = analytics;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        analytics.handlePrepared(mediaPlayer);
    }
}
