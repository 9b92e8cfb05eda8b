/*
 * Base binding for an audio player row, holding a container view, title and subtitle text, an
 * icon, a seek bar and the AudioPlayerViewModel that a subclass binds to them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.quicklook.AudioPlayerViewModel;

public abstract class SeekBarBinding extends ViewDataBinding {
    public static final int VARIABLE_ID;

    public final View container;

    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView iconImage;
    public final SeekBar seekBar;

    public AudioPlayerViewModel viewModel;

    public SeekBarBinding(Object component, View root, View container
                        , TextView titleText, TextView subtitleText, ImageView iconImage, SeekBar seekBar) {
        // Five observable local fields, which SeekPlayerBinding uses for its five LiveData values.
        super(component, root, 5);
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.seekBar = seekBar;
    }

    public abstract void setViewModel(AudioPlayerViewModel pViewModel);

    static {
        VARIABLE_ID = 0;
    }
}
