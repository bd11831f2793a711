/*
 * Adapts MediaPlayer's prepared event to a PreparedCallback. Each onPrepared call passes the
 * player straight to handlePrepared, and a null callback fails there.
 */
package com.selnetia.ghost;

import android.media.MediaPlayer;

import media.player.callback.PreparedCallback;

final class AnalyticsPreparedListener implements MediaPlayer.OnPreparedListener {
    private final PreparedCallback callback;

    AnalyticsPreparedListener(PreparedCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        callback.handlePrepared(mp);
    }
}
