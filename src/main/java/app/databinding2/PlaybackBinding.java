/*
 * Holds typed references to an audio layout's views (a chronometer, title, subtitle, time and
 * duration texts, an image, a seek bar, a divider and a controls layout) and a slot for the
 * RecordAudioViewModel the layout reads. A concrete subclass passes in the views and implements
 * setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.editing.RecordAudioViewModel;

import com.google.android.material.textview.MaterialTextView;

public abstract class PlaybackBinding extends ViewDataBinding {
   public static final int LAYOUT_ID = 0;
   /**
    * Starts as null and is not final; it holds whatever model the subclass stores.
    */
   public RecordAudioViewModel playbackState;
   public final ImageView albumArt;
   public final View divider;
   public final TextView durationText;
   public final ConstraintLayout controlsLayout;
   public final SeekBar seekBar;
   public final TextView subtitleText;
   public final TextView titleText;
   public final MaterialTextView timeText;
   public final Chronometer timer;

   /**
    * Fields are assigned in argument order. Several arguments are plain TextViews, so a swapped
    * pair would compile and mislabel views.
    */
   public PlaybackBinding(Object bindingComponent, View root, Chronometer timer, View divider, TextView titleText, TextView subtitleText, MaterialTextView timeText, ImageView albumArt, SeekBar seekBar, TextView durationText, ConstraintLayout controlsLayout) {
      // The 9 is the local field count for ViewDataBinding, which sizes its table of observed
      // fields.
      super(bindingComponent, root, 9);
      this.timer = timer;
      this.divider = divider;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.timeText = timeText;
      this.albumArt = albumArt;
      this.seekBar = seekBar;
      this.durationText = durationText;
      this.controlsLayout = controlsLayout;
   }

   public abstract void setViewModel(RecordAudioViewModel viewModel);
}
