/*
 * Marks each player error as handled, so MediaPlayer does not go on to call the completion
 * listener.
 */
package app.quicklook;

import android.media.MediaPlayer;

public final class ErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer it, int what, int extra) {
        return true;
    }
}
