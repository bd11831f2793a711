package media.player.callback;

import android.media.MediaPlayer;

/**
 * Takes a MediaPlayer once it is prepared.
 */
public interface PreparedCallback {
    /**
     * Gets the prepared player itself, so one callback can serve several players.
     */
    void handlePrepared(MediaPlayer player);
}
