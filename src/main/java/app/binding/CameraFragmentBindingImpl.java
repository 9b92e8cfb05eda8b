/*
 * Keeps the camera screen's controls in step with the camera view model and sends button clicks
 * back to it. Three live data values, busy, retaking and saving, are observed in slots 0 to 2.
 * Their change callbacks, setViewModel and invalidateAll each set a dirty bit and request a
 * rebind. executeBindings then snapshots the bits, re-reads only the affected values and pushes
 * icons, tints, visibility and alpha to the views. Clicks on the four buttons reach onItemClick
 * through ClickAdapter instances keyed by an id, and act on whatever view model is set at click
 * time.
 */
package app.binding;

import app.callback.ClickAdapter;
import app.editing.CoroutineLauncher;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.camera3.CameraViewModel;
import app.ui.ViewBindingAdapters;


import kotlin.jvm.internal.Intrinsics;

import com.esri.fieldmaps.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.appcompat.content.res.AppCompatResources;

public final class CameraFragmentBindingImpl extends CameraFragmentBinding implements ClickAdapter.ClickCallback {

  /**
   * Slots 8 and 9 hold the preview and focus point, which have ids but no binding expressions.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.camera_view, 8);
    sViewsWithIds.put(R.id.focusPoint, 9);
  }

  public final ClickAdapter flashListener;

  public final ClickAdapter switchListener;

  public final View dimOverlay;

  public final CircularProgressIndicator progressIndicator;

  public final ClickAdapter videoListener;

  public final ClickAdapter captureListener;

  /**
   * Bits 0x1 to 0x10 are set from outside executeBindings; it starts at all ones and is
   * overwritten with 0x10 by the constructor's invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public CameraFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
  }

  // The views are mapped once and handed over to the real constructor.
  private CameraFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Slot 0 is the root, 1 the controls layout, 2 the dim overlay, 3 to 6 the four buttons and 7
    // the progress indicator.
    super(bindingComponent, view,
        (AppCompatImageButton) bindings[3],
        (AppCompatImageButton) bindings[6],
        (AppCompatImageButton) bindings[5],
        (AppCompatImageButton) bindings[4],
        (PreviewView) bindings[8],
        (View) bindings[9],
        (ConstraintLayout) bindings[1],
        (ConstraintLayout) bindings[0]);
    this.captureButton.setTag(null);
    this.flashButton.setTag(null);
    this.lensButton.setTag(null);
    this.switchButton.setTag(null);
    this.controlsLayout.setTag(null);
    this.rootLayout.setTag(null);
    this.dimOverlay = (View) bindings[2];
    this.dimOverlay.setTag(null);
    this.progressIndicator = (CircularProgressIndicator) bindings[7];
    this.progressIndicator.setTag(null);
    view.setTag(R.id.dataBinding, this);
    // Each adapter carries the id that onItemClick switches on.
    this.flashListener = new ClickAdapter(this, 4);
    this.switchListener = new ClickAdapter(this, 1);
    this.videoListener = new ClickAdapter(this, 3);
    this.captureListener = new ClickAdapter(this, 2);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Bits are copied and cleared under the lock, so a change arriving during the bind sets fresh
    // bits for the next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CameraViewModel viewModel = this.viewModel;
    MutableLiveData viewModelIsRetakingLive = null;
    Drawable flashButtonDrawable;
    Boolean viewModelIsRetakingLiveValue;
    int switchButtonTint;
    int captureButtonVisibility;
    int lensButtonTint;
    float dimOverlayAlpha;
    boolean viewModelIsSaving;
    int progressIndicatorVisibility;
    boolean viewModelIsRetaking;

    // Flag bits 0x1, 0x2 and 0x4 mark the busy, retaking and saving live data, 0x8 the view model.
    if ((dirtyFlags & 0x1fL) != 0) {
      // 0x19 combines the busy, view model and full-rebind bits; any of them means the flash icon
      // must be recomputed.
      long busyFlags = dirtyFlags & 0x19L;
      if (busyFlags != 0) {
        LiveData viewModelIsBusyLive;
        if (viewModel != null) {
          // read viewModel.isBusy
          viewModelIsBusyLive = viewModel.isBusy;
        } else {
          viewModelIsBusyLive = null;
        }
        // Re-registers slot 0 on the current isBusy; with no view model null is passed, so the
        // slot observes nothing.
        updateLiveDataRegistration(0, viewModelIsBusyLive);

        // safeUnbox turns a null value into false, so a missing view model or an unset value shows
        // the flash-off icon.
        boolean viewModelIsBusy = ViewDataBinding.safeUnbox(
            viewModelIsBusyLive != null ? (Boolean) viewModelIsBusyLive.getValue() : null);
        if (busyFlags != 0) {
          if (viewModelIsBusy) {
            // Bits from 0x20 up are set only on this local copy and record which branch each value
            // took.
            dirtyFlags |= 0x10000L;
          }
          else {
            dirtyFlags |= 0x8000L;
          }
        }
        flashButtonDrawable = AppCompatResources.getDrawable(flashButton.getContext(),
            viewModelIsBusy ? R.drawable.ic_flash_on_white : R.drawable.ic_flash_off_white);
      } else {
        flashButtonDrawable = null;
      }
      // 0x1a covers the retaking, view model and full-rebind bits; every retaking-driven tint,
      // visibility and alpha comes from this block.
      long retakingFlags = dirtyFlags & 0x1aL;
      if (retakingFlags != 0) {
        if (viewModel != null) {
          // read viewModel.isRetaking
          viewModelIsRetakingLive = viewModel.isRetaking;
        } else {
          viewModelIsRetakingLive = null;
        }
        updateLiveDataRegistration(1, viewModelIsRetakingLive);

        if (viewModelIsRetakingLive != null) {
          viewModelIsRetakingLiveValue = (Boolean) viewModelIsRetakingLive.getValue();
        } else {
          viewModelIsRetakingLiveValue = null;
        }
        viewModelIsRetaking = ViewDataBinding.safeUnbox(viewModelIsRetakingLiveValue);
        if (retakingFlags != 0) {
          if (viewModelIsRetaking) {
            dirtyFlags |= 0x40L | 0x400L | 0x4000L | 0x40000L | 0x100000L;
          }
          else {
            dirtyFlags |= 0x20L | 0x200L | 0x2000L | 0x20000L | 0x80000L;
          }
        }
        // For example, retaking true gives the taking-picture tint on the switch and lens buttons,
        // hides the capture button (8), shows the progress indicator (0) and makes the overlay
        // fully opaque; false gives white tints, the reverse visibilities and alpha 0.38.
        switchButtonTint = viewModelIsRetaking
            ? ViewDataBinding.getColorFromResource(switchButton, R.color.camera_taking_picture_button_color)
            : ViewDataBinding.getColorFromResource(switchButton, android.R.color.white);
        // read viewModel.isRetaking.getValue() ? View.GONE : View.VISIBLE
        captureButtonVisibility = viewModelIsRetaking ? 8 : 0;
        // read viewModel.isRetaking.getValue() ? View.VISIBLE : View.GONE
        progressIndicatorVisibility = viewModelIsRetaking ? 0 : 8;
        // read viewModel.isRetaking.getValue() ? 1f : 0.38f
        dimOverlayAlpha = viewModelIsRetaking ? 1.0f : 0.38f;
        lensButtonTint = viewModelIsRetaking
            ? ViewDataBinding.getColorFromResource(lensButton, R.color.camera_taking_picture_button_color)
            : ViewDataBinding.getColorFromResource(lensButton, android.R.color.white);
      } else {
        // These defaults are never applied: the views take them only when 0x1a is set, and then
        // this branch is not taken.
        viewModelIsRetakingLive = null;
        viewModelIsRetakingLiveValue = null;
        switchButtonTint = 0;
        lensButtonTint = 0;
        captureButtonVisibility = 0;
        dimOverlayAlpha = 0.0f;
        viewModelIsRetaking = false;
        progressIndicatorVisibility = 0;
      }
      // 0x1e spans the retaking, saving, view model and full-rebind bits, because flash visibility
      // depends on both saving and retaking.
      long savingFlags = dirtyFlags & 0x1eL;
      if (savingFlags != 0) {
        LiveData viewModelIsSavingLive;
        if (viewModel != null) {
          // read viewModel.isSaving
          viewModelIsSavingLive = viewModel.isSaving;
        } else {
          viewModelIsSavingLive = null;
        }
        updateLiveDataRegistration(2, viewModelIsSavingLive);

        viewModelIsSaving = ViewDataBinding.safeUnbox(
            viewModelIsSavingLive != null ? (Boolean) viewModelIsSavingLive.getValue() : null);
        if (savingFlags != 0) {
          if (viewModelIsSaving) {
            // 0x1000 marks saving as true, the only case where the not-retaking value below is
            // needed.
            dirtyFlags |= 0x1000L;
          }
          else {
            dirtyFlags |= 0x800L;
          }
        }
      } else {
        viewModelIsSaving = false;
      }
    } else {
      flashButtonDrawable = null;
      viewModelIsRetakingLiveValue = null;
      switchButtonTint = 0;
      progressIndicatorVisibility = 0;
      lensButtonTint = 0;
      captureButtonVisibility = 0;
      dimOverlayAlpha = 0.0f;
      viewModelIsSaving = false;
      viewModelIsRetaking = false;
    }
    boolean viewModelIsNotRetaking;
    // When saving is false the flash button is hidden whatever retaking is, so isRetaking is
    // re-read only under 0x1000.
    if ((dirtyFlags & 0x1000L) != 0) {
      LiveData viewModelIsRetakingLive1;
      if (viewModel != null) {
        // read viewModel.isRetaking
        viewModelIsRetakingLive1 = viewModel.isRetaking;
      }
      else {
        // With no view model the earlier retaking live data is reused, which is null then too, so
        // the value falls back to the one read above.
        viewModelIsRetakingLive1 = viewModelIsRetakingLive;
      }
      // Slot 1 is refreshed here too, since this path can run when only the saving bit is set.
      updateLiveDataRegistration(1, viewModelIsRetakingLive1);

      // read viewModel.isRetaking.getValue()
      viewModelIsRetaking = ViewDataBinding.safeUnbox(
          viewModelIsRetakingLive1 != null ? (Boolean) viewModelIsRetakingLive1.getValue()
              : viewModelIsRetakingLiveValue);
      if ((dirtyFlags & 0x1aL) != 0) {
        if (viewModelIsRetaking) {
          dirtyFlags |= 0x40L | 0x400L | 0x4000L | 0x40000L | 0x100000L;
        }
        else {
          dirtyFlags |= 0x20L | 0x200L | 0x2000L | 0x20000L | 0x80000L;
        }
      }
      // read !viewModel.isRetaking.getValue()
      viewModelIsNotRetaking = !viewModelIsRetaking;
    } else {
      viewModelIsNotRetaking = false;
    }
    long flashVisibilityFlags = dirtyFlags & 0x1eL;
    int flashButtonVisibility;
    if (flashVisibilityFlags != 0) {
      // The flash button shows while saving and not retaking.
      boolean showFlashButton = ViewDataBinding.safeUnbox(!viewModelIsSaving ? false : viewModelIsNotRetaking);
      if (flashVisibilityFlags != 0) {
        if (showFlashButton) {
          dirtyFlags |= 0x100L;
        }
        else {
          dirtyFlags |= 0x80L;
        }
      }
      // Example: saving true and retaking false give 0 (visible); saving true with retaking true,
      // or saving false, give 8 (gone).
      flashButtonVisibility = showFlashButton ? 0 : 8;
    } else {
      flashButtonVisibility = 0;
    }
    // 0x10 is set only by invalidateAll, so listeners and the navigation bar margin are applied
    // once per full rebind, not on each data change.
    if ((dirtyFlags & 0x10L) != 0) {
      this.captureButton.setOnClickListener(this.switchListener);
      this.flashButton.setOnClickListener(this.flashListener);
      this.lensButton.setOnClickListener(this.videoListener);
      this.switchButton.setOnClickListener(this.captureListener);
      ViewBindingAdapters.addNavigationBarMargin(this.controlsLayout);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      this.captureButton.setVisibility(captureButtonVisibility);
      this.dimOverlay.setClickable(viewModelIsRetaking);
      this.progressIndicator.setVisibility(progressIndicatorVisibility);
      // Image tint lists are applied only from API 21 and alpha only from API 11; on older
      // releases those properties keep their layout values.
      int sdkInt = ViewDataBinding.getBuildSdkInt();
      if (sdkInt >= 21) {
        this.lensButton.setImageTintList(ColorStateList.valueOf(lensButtonTint));
        this.switchButton.setImageTintList(ColorStateList.valueOf(switchButtonTint));
      }
      if (sdkInt >= 11) {
        this.dimOverlay.setAlpha(dimOverlayAlpha);
      }
    }
    if ((dirtyFlags & 0x19L) != 0) {
      this.flashButton.setImageDrawable(flashButtonDrawable);
    }
    if ((dirtyFlags & 0x1eL) != 0) {
      this.flashButton.setVisibility(flashButtonVisibility);
    }
  }
  @Override
  public void onItemClick(View view, int which) {
    CameraViewModel viewModel;
    boolean viewModelIsSavingGetValueTrue;
    MutableLiveData<Boolean> mutableIsRetakingViewModelMutableIsRetaking1;
    // Click ids: 1 captureButton, 2 switchButton, 3 lensButton, 4 flashButton.
    switch (which) {
      case 4:
        viewModel = this.viewModel;
        if (viewModel != null) {
          Boolean androidXLifecycleViewModelIsBusyValue = (Boolean) viewModel.isBusy.getValue();
          // A null busy value leaves the click without effect.
          if (androidXLifecycleViewModelIsBusyValue == null) {
            return;
          }
          boolean androidXLifecycleViewModelIsBusyValueBooleanValue = androidXLifecycleViewModelIsBusyValue;

          // The flash button toggles isBusy only when isSaving is exactly true; the new busy value
          // is also posted to the permission result.
          viewModelIsSavingGetValueTrue = Intrinsics.areEqual(viewModel.isSaving.getValue(), true);
          if (viewModelIsSavingGetValueTrue) {
            androidXLifecycleViewModelIsBusyValueBooleanValue = !androidXLifecycleViewModelIsBusyValueBooleanValue;
            viewModel.mutableIsBusy.setValue(androidXLifecycleViewModelIsBusyValueBooleanValue);
            CoroutineLauncher.postEvent(viewModel.mutablePermissionResult, androidXLifecycleViewModelIsBusyValueBooleanValue);
          }
        }
        break;
      case 3:
        viewModel = this.viewModel;
        if (viewModel != null) {
          mutableIsRetakingViewModelMutableIsRetaking1 = viewModel.mutableIsRetaking;
          // Starts a retake only when isRetaking is not already true, so a second tap while it is
          // true does nothing.
          if (!Intrinsics.areEqual(mutableIsRetakingViewModelMutableIsRetaking1.getValue(), true)) {
            mutableIsRetakingViewModelMutableIsRetaking1.setValue(true);
            CoroutineLauncher.trigger(viewModel.mutablePreviewResult);
          }
        }
        break;
      case 2:
        viewModel = this.viewModel;
        if (viewModel != null) {
          mutableIsRetakingViewModelMutableIsRetaking1 = viewModel.mutableIsRetaking;
          // Same as the lens case: the switch button also sets retaking and triggers the preview
          // result.
          if (!Intrinsics.areEqual(mutableIsRetakingViewModelMutableIsRetaking1.getValue(), true)) {
            mutableIsRetakingViewModelMutableIsRetaking1.setValue(true);
            CoroutineLauncher.trigger(viewModel.mutablePreviewResult);
          }
        }
        break;
      case 1:
        viewModel = this.viewModel;
        if (viewModel != null) {
          // Capture triggers without checking any state.
          CoroutineLauncher.trigger(viewModel.mutableCaptureResult);
        }
        break;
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
      // Only the full-rebind bit is set; every mask in executeBindings includes 0x10, so it
      // refreshes all views.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids match the registration slots used in executeBindings: 0 busy, 1 retaking, 2
    // saving.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelIsBusy((LiveData<Boolean>) object, fieldId);
      case 1:
        return onChangeViewModelIsRetaking((LiveData<Boolean>) object, fieldId);
      case 2:
        return onChangeViewModelIsSaving((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsBusy(LiveData<Boolean> ViewModelIsBusy, int fieldId) {
    // Only field id 0, a change to the whole value, marks the flag; other ids return false and
    // schedule nothing.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsRetaking(LiveData<Boolean> ViewModelIsRetaking, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsSaving(LiveData<Boolean> ViewModelIsSaving, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 4 is the only one accepted; any other id is reported as not set.
    if (4 == variableId) {
      setViewModel((CameraViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(CameraViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // 0x8 makes every value block re-read the new view model's live data and re-register all
      // three slots.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(4);
    requestRebind();
  }
}
