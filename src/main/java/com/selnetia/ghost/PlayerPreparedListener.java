/*
 * Forwards each prepared notification from a MediaPlayer to the PreparedCallback given at
 * construction by calling handlePrepared with that same player.
 */
package com.selnetia.ghost;

import android.media.MediaPlayer;

import media.player.callback.PreparedCallback;

final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    private final PreparedCallback callback;

    PlayerPreparedListener(PreparedCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        callback.handlePrepared(player);
    }
}
