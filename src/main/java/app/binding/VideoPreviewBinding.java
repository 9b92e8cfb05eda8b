/*
 * Holds the thumbnail, play icon and video view handles and a MediaViewModel slot for the video
 * preview layout. The two reserved observed fields are used by the subclass for the drawable and
 * uri live data.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import app.quicklook.MediaViewModel;

public abstract class VideoPreviewBinding extends ViewDataBinding {
  public static final int INCLUDE_ID = 0;

  public final ImageView playIcon;

  public final ImageView thumbnail;

  public final VideoView videoView;

  public MediaViewModel viewModel;

  public VideoPreviewBinding(Object _bindingComponent, View _root, ImageView thumbnail,
      ImageView playIcon, VideoView videoView) {
    super(_bindingComponent, _root, 2);
    this.thumbnail = thumbnail;
    this.playIcon = playIcon;
    this.videoView = videoView;
  }

  public abstract void setViewModel(MediaViewModel viewModel);
}
