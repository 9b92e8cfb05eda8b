/*
 * When a media player finishes, marks the QuickLookMediaFragment as needing a reset before the
 * next play and shows its play image again, so the user can restart playback.
 */
package app.quicklook;

import android.media.MediaPlayer;
import android.widget.ImageView;
import android.view.View;

public final class FragmentCompletionListener implements MediaPlayer.OnCompletionListener {
    public final QuickLookMediaFragment fragment;

    public FragmentCompletionListener(QuickLookMediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCompletion(MediaPlayer it) {
        QuickLookMediaFragment fragment = this.fragment;
        fragment.needsReset = true;
        ImageView playImage = fragment.playImage;
        playImage.setVisibility(View.VISIBLE);
    }
}
