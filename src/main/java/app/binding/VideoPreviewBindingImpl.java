/*
 * Shows a video preview from a MediaViewModel. The thumbnail displays the drawable live data and
 * hides when it is null, the video view hides while the uri live data is null, and tapping the
 * video view posts a one-shot event to urlData. The two sources sit in observed slots 0 and 1.
 * Their change callbacks, setViewModel and invalidateAll set bits 0x1, 0x2, 0x4 and 0x8, and
 * executeBindings re-reads only the sources those bits touch.
 */
package app.binding;

import app.callback.ClickAdapter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.quicklook.MediaViewModel;
import app.ui.ConsumableEvent;


import com.esri.fieldmaps.R;

import kotlin.Unit;

public final class VideoPreviewBindingImpl extends VideoPreviewBinding implements ClickAdapter.ClickCallback {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 3 captures the play icon, which has an id but no binding expression.
    sViewsWithIds.put(R.id.playImage, 3);
  }

  public final ClickAdapter playListener;

  public long mDirtyFlags = -1L;

  public VideoPreviewBindingImpl(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
  }

  // The views are mapped once and handed over to the real constructor.
  private VideoPreviewBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Slot 0 is the root constraint layout, 1 the thumbnail, 2 the video view, 3 the play icon.
    super(bindingComponent, view,
        (ImageView) bindings[1],
        (ImageView) bindings[3],
        (VideoView) bindings[2]);
    this.thumbnail.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.videoView.setTag(null);
    view.setTag(R.id.dataBinding, this);
    this.playListener = new ClickAdapter(this, 1);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.graphics.drawable.Drawable viewModelDrawableLiveDataValue = null;
    MediaViewModel viewModel = this.viewModel;
    boolean viewModelUriLiveDataValueNull2 = false;
    android.net.Uri viewModelUriLiveDataValue = null;
    int viewModelDrawableLiveDataNullGone5 = 0;
    LiveData<Uri> viewModelUriLiveData1 = null;
    boolean viewModelDrawableLiveDataNull5 = false;
    LiveData<Drawable> viewModelDrawableLiveData1 = null;
    int viewModelUriLiveDataNullGone2 = 0;

    if ((dirtyFlags & 0xfL) != 0) {


      // 0xd joins the drawable, view model and full-rebind bits; 0xe does the same for the uri.
      if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          // read viewModel.drawableLiveData
          viewModelDrawableLiveData1 = viewModel.drawableLiveData;
        } else {
          viewModelDrawableLiveData1 = null;
        }
        // With no view model null is registered, leaving slot 0 with nothing to observe, and the
        // thumbnail is cleared and hidden.
        updateLiveDataRegistration(0, viewModelDrawableLiveData1);



        viewModelDrawableLiveDataValue = (viewModelDrawableLiveData1 != null) ? (viewModelDrawableLiveData1.getValue())
            : (null);
        // read viewModel.drawableLiveData.getValue() == null
        viewModelDrawableLiveDataNull5 = (viewModelDrawableLiveDataValue) == (null);
        if ((dirtyFlags & 0xdL) != 0) {
          if (viewModelDrawableLiveDataNull5) {
            // Bits 0x10 to 0x80 exist only in this local copy and record which way each null test
            // went.
            dirtyFlags |= 0x20L;
          }
          else {
            dirtyFlags |= 0x10L;
          }
        }
        // read viewModel.drawableLiveData.getValue() == null ? View.GONE : View.VISIBLE
        viewModelDrawableLiveDataNullGone5 = (viewModelDrawableLiveDataNull5) ? (android.view.View.GONE) : (0);
      }
      if ((dirtyFlags & 0xeL) != 0) {

        if (viewModel != null) {
          // read viewModel.uriLiveData
          viewModelUriLiveData1 = viewModel.uriLiveData;
        } else {
          viewModelUriLiveData1 = null;
        }
        updateLiveDataRegistration(1, viewModelUriLiveData1);



        // Only whether the uri is null is used; the uri itself is not handed to the video view
        // here.
        viewModelUriLiveDataValue = (viewModelUriLiveData1 != null) ? (viewModelUriLiveData1.getValue()) : (null);
        // read viewModel.uriLiveData.getValue() == null
        viewModelUriLiveDataValueNull2 = (viewModelUriLiveDataValue) == (null);
        if ((dirtyFlags & 0xeL) != 0) {
          if (viewModelUriLiveDataValueNull2) {
            dirtyFlags |= 0x80L;
          }
          else {
            dirtyFlags |= 0x40L;
          }
        }
        // read viewModel.uriLiveData.getValue() == null ? View.GONE : View.VISIBLE
        viewModelUriLiveDataNullGone2 = (viewModelUriLiveDataValueNull2) ? (android.view.View.GONE) : (0);
      }
    }
    // Drawable and visibility are set in the same pass, so a null drawable also clears the image.
    if ((dirtyFlags & 0xdL) != 0) {
      this.thumbnail.setImageDrawable(viewModelDrawableLiveDataValue);
      this.thumbnail.setVisibility(viewModelDrawableLiveDataNullGone5);
    }
    // The click listener is set only on a full rebind, bit 0x8.
    if ((dirtyFlags & 0x8L) != 0) {
      this.videoView.setOnClickListener(this.playListener);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      this.videoView.setVisibility(viewModelUriLiveDataNullGone2);
    }
  }
  @Override
  public void onItemClick(View view, int which) {
    // The play icon has no listener here; only taps on the video view arrive, and without a view
    // model they are ignored.
    MediaViewModel viewModel = this.viewModel;
    boolean viewModelNull = viewModel != null;
    if (viewModelNull) {
      // Each tap wraps Unit in a new ConsumableEvent, so every tap is a separate event even though
      // the payload never changes.
      viewModel.urlData.setValue(new ConsumableEvent<>(Unit.INSTANCE));
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only 0x8, which all three masks in executeBindings include.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModelDrawableLiveData((LiveData<Drawable>) object, fieldId);
      case 1:
        return onChangeViewModelUriLiveData((LiveData<Uri>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelDrawableLiveData(LiveData<Drawable> ViewModelDrawableLiveData,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelUriLiveData(LiveData<Uri> ViewModelUriLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (4 == variableId) {
      setViewModel((MediaViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(MediaViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // 0x4 is in both 0xd and 0xe, so a new view model re-reads and re-registers both live data
      // slots.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    requestRebind();
  }
}
