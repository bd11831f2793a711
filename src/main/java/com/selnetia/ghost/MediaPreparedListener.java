/*
 * Bridges MediaPlayer.OnPreparedListener to a PreparedCallback fixed at construction. Every
 * onPrepared call hands its MediaPlayer unchanged to handlePrepared and does nothing else.
 */
package com.selnetia.ghost;

import android.media.MediaPlayer;

import media.player.callback.PreparedCallback;

final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    private final PreparedCallback callback;

    MediaPreparedListener(PreparedCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        callback.handlePrepared(mediaPlayer);
    }
}
