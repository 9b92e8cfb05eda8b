/*
 * Binds an EditFeatureViewModel's live values to a map panel's buttons, texts, image and list, and
 * turns taps on four of those views into view model actions. Each observed LiveData has a fixed
 * slot index and a matching bit in a shared dirty-flag word. A change sets that bit, and
 * executeBindings later reads and clears the whole word under the object's lock and refreshes only
 * the views whose bits were set. Setting the view model or invalidating sets extra bits that force
 * every value to be re-read and every observer to be re-registered. Clicks arrive through
 * onItemClick, which branches on the index given to each ClickAdapter and mostly posts events to,
 * or updates, the view model's LiveData.
 */
package app.databinding2;

import app.editing.ConditionalRefreshAction;
import app.editing.CoroutineLauncher;
import app.editing.DeleteGeometryAction;
import app.editing.DeleteSelectedPointAction;
import app.editing.EditFeatureViewModel;
import app.editing.EditViewModel;
import app.editing.FloorChangeHandler;
import app.editing.GpsPointProblem;
import app.editing.OffsetLaunchAction;
import app.editing.PositiveDialogHandler;
import app.editing.ReadyStateAction;
import app.editing.RecenterLocationAction;
import app.editing.RedoAction;
import app.editing.ResetLocationAction;
import app.editing.UndoAction;
import app.util.LifecycleWaiter;
import app.ui.ViewBindingAdapters;
import app.featureutils.FeatureUtils;
import app.insets.EdgeToEdgeHelp;
import app.callback.ClickAdapter;
import app.location2.GnssServices;
import app.location2.PositionFix;
import app.ui.AnimatedTextListener;
import app.ui.UndoHistory;
import app.ui.ConsumableEvent;
import app.ui.PopupMenuDefinition;
import app.ui.SelectableItem;
import app.util2.ContextUtils;
import app.picker.YesNoPromptInfo;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.mapping.floor.FloorFacility;
import com.esri.arcgisruntime.mapping.floor.FloorLevel;
import com.esri.fieldmaps.R;
import com.esri.offline.CollectionSettings;
import com.esri.offline.MapSettings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click callback: each ClickAdapter holds this object plus an index, so one
 * onItemClick method serves all four listeners, and the index tells which view was tapped.
 */
public final class MapPanelBindingImpl extends BaseLocationBinding implements ClickAdapter.ClickCallback {
    /**
     * Taken from slot 10 of the mapped views; its visibility follows the view model's busy flag.
     */
    public final ImageView imageView;
    /**
     * Index 1 is attached to the description text, 2 to the primary button, 3 to the tertiary
     * button and 4 to the secondary button.
     */
    public final ClickAdapter mCallback1;
    public final ClickAdapter mCallback2;
    public final ClickAdapter mCallback3;
    public final ClickAdapter mCallback4;
    /**
     * Pending-change bits, read and written only inside synchronized(this) blocks; zero means no
     * rebind is pending.
     */
    public long mDirtyFlags;
    /**
     * Views located by id rather than by binding tag: the button group lands in slot 12 and the
     * separator in slot 13 of the 14-slot array built by mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds = sViewsWithIds2;
        sViewsWithIds2.put(R.id.buttonGroup, 12);
        sViewsWithIds.put(R.id.separator, 13);
    }

    public MapPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the root's views into a 14-element array (slots 0 to 13) before delegating; a
        // view's array position decides which field it becomes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private MapPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: the superclass receives the views in its own parameter order, so
        // slot 7 becomes the primary button, 11 the device list and 0 the bottom layout. Slot 12
        // is mapped but not passed on.
        super(bindingComponent, root, (MaterialButton) bindings[7], (RecyclerView) bindings[11], (TextView) bindings[5], (MaterialTextView) bindings[4], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[0], (MaterialTextView) bindings[6], (MaterialButton) bindings[9], (MaterialButton) bindings[8], (View) bindings[13], (MaterialButton) bindings[2], (MaterialTextView) bindings[3]);
        // invalidateAll at the end of this constructor replaces this value, leaving only the
        // first-pass bit 8192 set.
        this.mDirtyFlags = -1;
        // Clearing the tags removes the markers used to find the views during mapping.
        this.mPrimaryButton.setTag(null);
        this.mDeviceRecycler.setTag(null);
        this.mTitleText.setTag(null);
        this.mDescriptionText.setTag(null);
        this.mTopLayout.setTag(null);
        this.mBottomLayout.setTag(null);
        this.mFooterText.setTag(null);
        ImageView imageView = (ImageView) bindings[10];
        this.imageView = imageView;
        imageView.setTag(null);
        this.mSecondaryButton.setTag(null);
        this.mTertiaryButton.setTag(null);
        this.mActionButton.setTag(null);
        this.mEmptyStateText.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets the root be resolved back to
        // this binding later.
        root.setTag(R.id.dataBinding, this);
        // The index passed here is the value onItemClick switches on; the adapters are attached to
        // their views in executeBindings on the first pass.
        this.mCallback1 = new ClickAdapter(this, 1);
        this.mCallback2 = new ClickAdapter(this, 2);
        this.mCallback3 = new ClickAdapter(this, 3);
        this.mCallback4 = new ClickAdapter(this, 4);
        // Schedules the first binding pass, which also attaches the click listeners and applies
        // the insets.
        invalidateAll();
    }

    /**
     * Called by the base binding when an observed LiveData slot reports a change. localFieldId is
     * the slot index passed to updateLiveDataRegistration in executeBindings, so 0 is
     * statusMessage, 1 isGpsEnabled, 2 the level name, and so on up to 11 for the icon drawable.
     * Unknown slots return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelErrorMessage((androidx.lifecycle.MediatorLiveData) object, fieldId);
            case 1:
                return onChangeViewModelFilterLiveData((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelSortLiveData((LiveData) object, fieldId);
            case 3:
                return onChangeViewModelTitleLiveData((LiveData) object, fieldId);
            case 4:
                return onChangeViewModelErrorList((LiveData) object, fieldId);
            case 5:
                return onChangeViewModelIsEditable3((androidx.lifecycle.MediatorLiveData) object, fieldId);
            case 6:
                return onChangeViewModelIsAveraging((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7:
                return onChangeViewModelShowDetails((androidx.lifecycle.MediatorLiveData) object, fieldId);
            case 8:
                return onChangeViewModelSelectedIndexLive((androidx.lifecycle.MediatorLiveData) object, fieldId);
            case 9:
                return onChangeViewModelIsBusyLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 10:
                return onChangeViewModelTitleText((androidx.lifecycle.MediatorLiveData) object, fieldId);
            case 11:
                return onChangeViewModelDrawableStateLiveData((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelErrorMessage(androidx.lifecycle.MediatorLiveData<String> viewModelErrorMessage, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the slot dirty; any other id returns
        // false, so it triggers no rebind. Every handler below follows the same pattern.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 0 maps to bit 1, and each following handler doubles the bit, so slot 11 ends at
            // 2048.
            this.mDirtyFlags |= 1;
        }
        // Returning true tells the base binding the change matters, which leads it to request a
        // rebind.
        return true;
    }

    private boolean onChangeViewModelFilterLiveData(LiveData<Boolean> viewModelFilterLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelSortLiveData(LiveData<String> viewModelSortLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelTitleLiveData(LiveData<Boolean> viewModelTitleLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelErrorList(LiveData<String> viewModelErrorList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelIsEditable3(androidx.lifecycle.MediatorLiveData<Boolean> viewModelIsEditable3, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelIsAveraging(androidx.lifecycle.MutableLiveData<Boolean> viewModelIsAveraging, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewModelShowDetails(androidx.lifecycle.MediatorLiveData<Boolean> viewModelShowDetails, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeViewModelSelectedIndexLive(androidx.lifecycle.MediatorLiveData<Integer> viewModelSelectedIndexLive, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeViewModelIsBusyLiveData(androidx.lifecycle.MutableLiveData<Boolean> viewModelIsBusyLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeViewModelTitleText(androidx.lifecycle.MediatorLiveData<CharSequence> viewModelTitleText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onChangeViewModelDrawableStateLiveData(LiveData<Drawable> viewModelDrawableStateLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Highest slot bit. Together with the view model bit 4096 and the first-pass bit 8192
            // it forms mask 14336, which guards the action button icon.
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    // Bits 0-11 of the dirty flags track the observed view model fields, bit 12 the view model itself
    // and bit 13 the first binding pass.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the flags and resets them in one locked step, so a change that
        // arrives while views are updated sets fresh bits and causes another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // mViewModel may be null. Every read below then yields a null LiveData, which also removes
        // that slot's observer, and the views fall back to defaults such as null text or false.
        EditFeatureViewModel viewModel = this.mViewModel;
        Drawable viewModelDrawableStateLiveDataGetValue = null;
        String viewModelErrorMessageGetValue;
        int filterVisibility;
        String viewModelSortLiveDataGetValue;
        int titleVisibility;
        boolean viewModelIsEditable3GetValue;
        int primaryIconTint;
        boolean primaryEnabled;
        int descriptionVisibility;
        int footerVisibility;
        CharSequence viewModelTitleTextGetValue;
        String viewModelErrorListGetValue;
        int imageVisibility;
        int secondaryTintColor;
        int tertiaryVisibility;
        // 16383 covers bits 0 to 13. When none is set, nothing is recomputed and the else branch
        // fills defaults; none of them reaches a view, because every update below is guarded by a
        // mask inside 16383.
        if ((dirtyFlags & 16383L) != 0L) {
            // Each mask combines one slot bit with the view model bit 4096 and the first-pass bit
            // 8192. For statusMessage, 12289 = 8192 + 4096 + 1, so the value is re-read when it
            // changes, when the view model is replaced, or on the first pass.
            if ((dirtyFlags & 12289L) != 0L) {
                LiveData viewModelErrorMessage = viewModel != null ? viewModel.statusMessage : null;
                // Registering on each read switches the observer to the current view model's
                // LiveData; passing null removes the old observer.
                updateLiveDataRegistration(0, viewModelErrorMessage);
                viewModelErrorMessageGetValue = viewModelErrorMessage != null ? (String) viewModelErrorMessage.getValue() : null;
            } else {
                viewModelErrorMessageGetValue = null;
            }
            if ((dirtyFlags & 12290L) != 0L) {
                LiveData viewModelFilterLiveData = viewModel != null ? viewModel.isGpsEnabled : null;
                updateLiveDataRegistration(1, viewModelFilterLiveData);
                // safeUnbox turns a null value into false, so an unset LiveData hides the title
                // text.
                boolean booleanValue = ViewDataBinding.safeUnbox(viewModelFilterLiveData != null ? (Boolean) viewModelFilterLiveData.getValue() : null);
                if ((dirtyFlags & 12290L) != 0L) {
                    dirtyFlags |= booleanValue ? 32768L : 16384L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so true shows the view and false removes
                // it from layout.
                filterVisibility = booleanValue ? 0 : 8;
            } else {
                filterVisibility = 0;
            }
            if ((dirtyFlags & 12292L) != 0L) {
                // Slot 2 reads the level name through a getter. Its string is handed to the fade
                // animation rather than set on the view directly.
                LiveData viewModelSortLiveData = viewModel != null ? viewModel.getLevelName() : null;
                updateLiveDataRegistration(2, viewModelSortLiveData);
                viewModelSortLiveDataGetValue = viewModelSortLiveData != null ? (String) viewModelSortLiveData.getValue() : null;
            } else {
                viewModelSortLiveDataGetValue = null;
            }
            if ((dirtyFlags & 12296L) != 0L) {
                LiveData viewModelTitleLiveData = viewModel != null ? viewModel.titleLiveData : null;
                updateLiveDataRegistration(3, viewModelTitleLiveData);
                // This one boolean drives the visibility of both the primary and the secondary
                // button.
                boolean booleanValue2 = ViewDataBinding.safeUnbox(viewModelTitleLiveData != null ? (Boolean) viewModelTitleLiveData.getValue() : null);
                if ((dirtyFlags & 12296L) != 0L) {
                    dirtyFlags |= booleanValue2 ? 524288L : 262144L;
                }
                titleVisibility = booleanValue2 ? 0 : 8;
            } else {
                titleVisibility = 0;
            }
            if ((dirtyFlags & 12304L) != 0L) {
                LiveData viewModelErrorList = viewModel != null ? viewModel.errorList : null;
                updateLiveDataRegistration(4, viewModelErrorList);
                viewModelErrorListGetValue = viewModelErrorList != null ? (String) viewModelErrorList.getValue() : null;
            } else {
                viewModelErrorListGetValue = null;
            }
            if ((dirtyFlags & 12320L) != 0L) {
                LiveData viewModelIsEditable3 = viewModel != null ? viewModel.isCollecting : null;
                updateLiveDataRegistration(5, viewModelIsEditable3);
                // A null or false value leaves the secondary button disabled.
                viewModelIsEditable3GetValue = ViewDataBinding.safeUnbox(viewModelIsEditable3 != null ? (Boolean) viewModelIsEditable3.getValue() : null);
            } else {
                viewModelIsEditable3GetValue = false;
            }
            if ((dirtyFlags & 12352L) != 0L) {
                LiveData viewModelIsAveraging = viewModel != null ? viewModel.isAveraging : null;
                updateLiveDataRegistration(6, viewModelIsAveraging);
                // While averaging, the primary button is disabled and tinted with color_disabled;
                // otherwise it is enabled and uses the medium-emphasis icon color. Example:
                // isAveraging true gives primaryEnabled false and the disabled tint.
                boolean booleanValue3 = ViewDataBinding.safeUnbox(viewModelIsAveraging != null ? (Boolean) viewModelIsAveraging.getValue() : null);
                if ((dirtyFlags & 12352L) != 0L) {
                    dirtyFlags |= booleanValue3 ? 2097152L : 1048576L;
                }
                boolean z = !booleanValue3;
                int tintColorRes;
                if (booleanValue3) {
                    tintColorRes = R.color.color_disabled;
                } else {
                    tintColorRes = R.color.color_icon_medium_emphasis;
                }
                // Resolves the color resource id to a color int through the button's context.
                primaryIconTint = ViewDataBinding.getColorFromResource(this.mPrimaryButton, tintColorRes);
                primaryEnabled = ViewDataBinding.safeUnbox(z);
            } else {
                primaryIconTint = 0;
                primaryEnabled = false;
            }
            // 12288 holds only the view model and first-pass bits, because getCanEditZ is a plain
            // getter rather than observed LiveData. A later change in its result shows only after
            // the view model is set again or all bindings are invalidated.
            if ((dirtyFlags & 12288L) != 0L) {
                boolean viewModelIsEditable2 = viewModel != null ? viewModel.getCanEditZ() : false;
                if ((dirtyFlags & 12288L) != 0L) {
                    dirtyFlags |= viewModelIsEditable2 ? 33554432L : 16777216L;
                }
                descriptionVisibility = viewModelIsEditable2 ? 0 : 8;
            } else {
                descriptionVisibility = 0;
            }
            if ((dirtyFlags & 12416L) != 0L) {
                LiveData viewModelShowDetails = viewModel != null ? viewModel.showDetails : null;
                updateLiveDataRegistration(7, viewModelShowDetails);
                boolean booleanValue4 = ViewDataBinding.safeUnbox(viewModelShowDetails != null ? (Boolean) viewModelShowDetails.getValue() : null);
                if ((dirtyFlags & 12416L) != 0L) {
                    dirtyFlags |= booleanValue4 ? 131072L : 65536L;
                }
                tertiaryVisibility = booleanValue4 ? 0 : 8;
            } else {
                tertiaryVisibility = 0;
            }
            if ((dirtyFlags & 12544L) != 0L) {
                LiveData viewModelSelectedIndexLive = viewModel != null ? viewModel.statusColor : null;
                updateLiveDataRegistration(8, viewModelSelectedIndexLive);
                // The LiveData holds a color resource id, not a color; safeUnbox maps null to 0
                // before the id is resolved through the secondary button's context.
                int colorRes = ViewDataBinding.safeUnbox(viewModelSelectedIndexLive != null ? (Integer) viewModelSelectedIndexLive.getValue() : null);
                secondaryTintColor = this.mSecondaryButton.getContext().getColor(colorRes);
            } else {
                secondaryTintColor = 0;
            }
            if ((dirtyFlags & 12800L) != 0L) {
                LiveData viewModelIsBusyLiveData = viewModel != null ? viewModel.isBusyLiveData : null;
                updateLiveDataRegistration(9, viewModelIsBusyLiveData);
                // Busy state shows the image when true and removes it when false or null.
                boolean booleanValue5 = ViewDataBinding.safeUnbox(viewModelIsBusyLiveData != null ? (Boolean) viewModelIsBusyLiveData.getValue() : null);
                if ((dirtyFlags & 12800L) != 0L) {
                    dirtyFlags |= booleanValue5 ? 8388608L : 4194304L;
                }
                imageVisibility = booleanValue5 ? 0 : 8;
            } else {
                imageVisibility = 0;
            }
            if ((dirtyFlags & 13312L) != 0L) {
                LiveData viewModelTitleText = viewModel != null ? viewModel.titleText : null;
                updateLiveDataRegistration(10, viewModelTitleText);
                viewModelTitleTextGetValue = viewModelTitleText != null ? (CharSequence) viewModelTitleText.getValue() : null;
                // A missing title text hides the footer with 4 (View.INVISIBLE), which keeps its
                // layout space, unlike the GONE used elsewhere. Any non-null text, even an empty
                // one, shows the footer.
                boolean titleTextMissing = viewModelTitleTextGetValue == null;
                if ((dirtyFlags & 13312L) != 0L) {
                    dirtyFlags |= titleTextMissing ? 134217728L : 67108864L;
                }
                footerVisibility = titleTextMissing ? 4 : 0;
            } else {
                viewModelTitleTextGetValue = null;
                footerVisibility = 0;
            }
            if ((dirtyFlags & 14336L) != 0L) {
                // Without a view model or LiveData the drawable stays null, and the action
                // button's icon is cleared.
                LiveData viewModelDrawableStateLiveData = viewModel != null ? viewModel.getIconDrawable() : null;
                updateLiveDataRegistration(11, viewModelDrawableStateLiveData);
                if (viewModelDrawableStateLiveData != null) {
                    viewModelDrawableStateLiveDataGetValue = (Drawable) viewModelDrawableStateLiveData.getValue();
                }
            }
        } else {
            viewModelTitleTextGetValue = null;
            viewModelErrorMessageGetValue = null;
            viewModelSortLiveDataGetValue = null;
            viewModelErrorListGetValue = null;
            tertiaryVisibility = 0;
            secondaryTintColor = 0;
            titleVisibility = 0;
            primaryIconTint = 0;
            primaryEnabled = false;
            viewModelIsEditable3GetValue = false;
            descriptionVisibility = 0;
            imageVisibility = 0;
            footerVisibility = 0;
            filterVisibility = 0;
        }
        // Each view update below is gated by the same mask used to compute its value, so a view is
        // touched only when its inputs may have changed.
        if ((dirtyFlags & 12352L) != 0L) {
            this.mPrimaryButton.setEnabled(primaryEnabled);
            this.mPrimaryButton.setIconTint(ColorStateList.valueOf(primaryIconTint));
        }
        // Only invalidateAll sets bit 8192, so listeners and inset handling are installed on the
        // first pass and after each full invalidation, not on ordinary value changes.
        if ((dirtyFlags & 8192L) != 0L) {
            this.mPrimaryButton.setOnClickListener(this.mCallback2);
            ViewBindingAdapters.applyWindowInsets(this.mDeviceRecycler, false, true);
            this.mDescriptionText.setOnClickListener(this.mCallback1);
            EdgeToEdgeHelp.edgeToEdgeLeftRightBottom(this.mTopLayout, this.mDeviceRecycler);
            this.mSecondaryButton.setOnClickListener(this.mCallback4);
            this.mTertiaryButton.setOnClickListener(this.mCallback3);
        }
        // Both buttons share one visibility value, so they appear and disappear together.
        if ((dirtyFlags & 12296L) != 0L) {
            this.mPrimaryButton.setVisibility(titleVisibility);
            this.mSecondaryButton.setVisibility(titleVisibility);
        }
        // The GPS-enabled flag controls the title text's visibility.
        if ((dirtyFlags & 12290L) != 0L) {
            this.mTitleText.setVisibility(filterVisibility);
        }
        // The description's visibility follows getCanEditZ.
        if ((dirtyFlags & 12288L) != 0L) {
            this.mDescriptionText.setVisibility(descriptionVisibility);
        }
        // The description text is not set here; the new level name goes to the animation's
        // listener, so the text changes only when the fade runs its listener.
        if ((dirtyFlags & 12292L) != 0L) {
            MaterialTextView materialTextView = this.mDescriptionText;
            // Fade the text out; the listener swaps in the new text.
            materialTextView.animate().alpha(0.4F).setDuration(400L).setInterpolator(new DecelerateInterpolator())
                    .setListener(new AnimatedTextListener(materialTextView, viewModelSortLiveDataGetValue));
        }
        // Text and visibility change in the same step, so a null title leaves an empty, invisible
        // footer that still takes space.
        if ((dirtyFlags & 13312L) != 0L) {
            TextViewBindingAdapter.setText(this.mFooterText, viewModelTitleTextGetValue);
            this.mFooterText.setVisibility(footerVisibility);
        }
        if ((dirtyFlags & 12800L) != 0L) {
            this.imageView.setVisibility(imageVisibility);
        }
        // Background tint lists are applied only when the build SDK is at least 21, where
        // View.setBackgroundTintList exists.
        if ((dirtyFlags & 12544L) != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.mSecondaryButton.setBackgroundTintList(ColorStateList.valueOf(secondaryTintColor));
        }
        if ((dirtyFlags & 12289L) != 0L) {
            // The status message becomes the secondary button's label.
            TextViewBindingAdapter.setText(this.mSecondaryButton, viewModelErrorMessageGetValue);
        }
        if ((dirtyFlags & 12320L) != 0L) {
            // The collecting flag enables or disables the secondary button, separately from its
            // visibility and tint.
            this.mSecondaryButton.setEnabled(viewModelIsEditable3GetValue);
        }
        if ((dirtyFlags & 12416L) != 0L) {
            this.mTertiaryButton.setVisibility(tertiaryVisibility);
        }
        if ((dirtyFlags & 14336L) != 0L) {
            this.mActionButton.setIcon(viewModelDrawableStateLiveDataGetValue);
        }
        if ((dirtyFlags & 12304L) != 0L) {
            TextViewBindingAdapter.setText(this.mEmptyStateText, viewModelErrorListGetValue);
        }
    }

    /**
     * Replaces all pending bits with 8192 alone. Every mask includes 8192, so the next pass
     * re-reads all values, re-registers all observers and reattaches the listeners.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8192;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit is set, from a change until the executeBindings pass that
     * clears it.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Variable id 4 is the only one accepted; any other id returns false, so the caller knows it
     * was not handled. A value that is not an EditFeatureViewModel fails the cast.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (4 != variableId) {
            return false;
        }
        setViewModel((EditFeatureViewModel) variable);
        return true;
    }

    /**
     * Sets bit 4096, which every registration mask includes, so the next pass moves all twelve
     * observers to the new view model's LiveData. Passing null unregisters them and resets the
     * views to their defaults. notifyPropertyChanged(4) reports the change of variable 4.
     */
    @Override
    public final void setViewModel(EditFeatureViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    /**
     * Routes taps by callback index: 1 posts the floor level list, 2 builds the editing popup
     * menu, 3 loads field items and 4 runs the GPS or averaging action. No branch does anything
     * without a view model, and indices outside 1 to 4 are ignored.
     */
    @Override
    public final void onItemClick(View view, int _internalCallbackIndex) {
        // This stays null unless a floor facility exists. The floor branch then posts the kotlin.collections.EmptyList
        // fallback instead.
        Object floorItems = null;
        if (_internalCallbackIndex != 1) {
            if (_internalCallbackIndex != 2) {
                if (_internalCallbackIndex != 3) {
                    if (_internalCallbackIndex == 4) {
                        EditFeatureViewModel editFeatureViewModel = this.mViewModel;
                        if (editFeatureViewModel != null) {
                            // The current fix is read once, so the same value feeds both the
                            // problem check and any point update below.
                            PositionFix location = (PositionFix) GnssServices.locationStateAlias.getValue();
                            GpsPointProblem gpsPointProblem = editFeatureViewModel.getFieldStatus(location);
                            androidx.lifecycle.MutableLiveData<Boolean> isGpsEnabled = editFeatureViewModel.isGpsEnabled;
                            Object gpsEnabled = isGpsEnabled.getValue();
                            Boolean b = Boolean.TRUE;
                            // If GPS is enabled, the tap only turns it off. Otherwise stopping
                            // averaging, starting averaging and a point update are tried in that
                            // order. A null value counts as not enabled, because areEqual compares
                            // it with TRUE.
                            if (Intrinsics.areEqual(gpsEnabled, b)) {
                                isGpsEnabled.setValue(Boolean.FALSE);
                            } else {
                                androidx.lifecycle.MutableLiveData<Boolean> isAveraging = editFeatureViewModel.isAveraging;
                                // While averaging, the tap asks for confirmation before stopping;
                                // PositiveDialogHandler receives the view model for the confirming
                                // choice.
                                if (Intrinsics.areEqual(isAveraging.getValue(), b)) {
                                    String title = ContextUtils.getResources(editFeatureViewModel).getString(R.string.stop_averaging_title);
                                    String message = ContextUtils.getResources(editFeatureViewModel).getString(R.string.stop_averaging_message);
                                    String positiveText = ContextUtils.getResources(editFeatureViewModel).getString(R.string.stop_button);
                                    String negativeText = ContextUtils.getResources(editFeatureViewModel).getString(R.string.cancel_button);
                                    PositiveDialogHandler positiveDialogHandler = new PositiveDialogHandler(editFeatureViewModel);
                                    YesNoPromptInfo yesNoPromptInfo = new YesNoPromptInfo(title, message, positiveText, negativeText, false, false, positiveDialogHandler, 112);
                                    // isBusy is set to true before the dialog event is posted.
                                    editFeatureViewModel.isBusy.setValue(b);
                                    CoroutineLauncher.postEvent(editFeatureViewModel.dialog, yesNoPromptInfo);
                                } else if (editFeatureViewModel.canAverage() && editFeatureViewModel.isRecentering()) {
                                    isAveraging.setValue(b);
                                } else if (editFeatureViewModel.isRecentering() && location != null) {
                                    // Any one of the three problem flags (not accurate, stale,
                                    // missing the required fix type) routes to the poor-location
                                    // dialog. The ConditionalRefreshAction carries the same fix
                                    // and problem. A null problem counts as no problem.
                                    if (gpsPointProblem != null && (gpsPointProblem.isNotAccurate || gpsPointProblem.isStale || gpsPointProblem.doesNotHaveRequiredFixType)) {
                                        editFeatureViewModel.showPoorLocationDialog(gpsPointProblem, new ConditionalRefreshAction(editFeatureViewModel, location, gpsPointProblem));
                                    } else {
                                        // A usable fix updates the point directly; the remaining
                                        // arguments are passed as null or false.
                                        EditFeatureViewModel.Companion.updatePoint(editFeatureViewModel, location, null, false, null, null);
                                    }
                                } else {
                                    // When not recentering, or when no fix is available,
                                    // updatePoint runs with a null location.
                                    EditFeatureViewModel.Companion.updatePoint(editFeatureViewModel, null, null, false, null, null);
                                }
                            }
                        }
                    }
                } else {
                    EditViewModel editViewModel = this.mViewModel;
                    if (editViewModel != null) {
                        // mViewModel is held as an EditViewModel here, which compiles because
                        // EditFeatureViewModel is assignable to it; the tapped tertiary button is
                        // passed on.
                        editViewModel.loadFieldItems(view);
                    }
                }
            } else {
                EditFeatureViewModel editFeatureViewModel2 = this.mViewModel;
                if (editFeatureViewModel2 != null) {
                    Context context = editFeatureViewModel2.getApplication();
                    Resources resources4 = context.getResources();
                    // Items are appended in order, and which ones appear depends on GPS state,
                    // geometry type, map settings and offset availability. Example: a polyline
                    // with GPS off, delete-all allowed and an offset provider gives eight items:
                    // undo, redo, update point, delete point, delete all, streaming, offset and
                    // settings.
                    ArrayList<PopupMenuDefinition.Item> items = new ArrayList<>();
                    boolean gpsEnabled = Intrinsics.areEqual(editFeatureViewModel2.isGpsEnabled.getValue(), Boolean.TRUE);
                    GeometryType geometryType4 = editFeatureViewModel2.geometryType;
                    // While GPS is enabled, only the offset and settings items can appear.
                    if (!gpsEnabled) {
                        String undoTitle = resources4.getString(R.string.undo_title);
                        UndoHistory attachmentCache = editFeatureViewModel2.undoHistory;
                        // Each item is enabled while the shared undo history has something to undo
                        // or redo.
                        boolean canUndo = !attachmentCache.undoStack.isEmpty();
                        items.add(new PopupMenuDefinition.Item(undoTitle, canUndo, false, new UndoAction(editFeatureViewModel2)));
                        String redoTitle = resources4.getString(R.string.redo_title);
                        boolean canRedo = !attachmentCache.redoStack.isEmpty();
                        items.add(new PopupMenuDefinition.Item(redoTitle, canRedo, false, new RedoAction(editFeatureViewModel2)));
                        // Point geometries skip the point-editing, delete-all and streaming items
                        // and go straight to offset and settings.
                        if (geometryType4 != GeometryType.POINT) {
                            String updateTitle = resources4.getString(R.string.update_selected_point);
                            LiveData geometry = editFeatureViewModel2.geometry;
                            // Updating the selected point needs both a current geometry and a TRUE
                            // collecting state; deleting it needs only a geometry.
                            boolean canUpdate = geometry.getValue() != null && Intrinsics.areEqual(editFeatureViewModel2.isCollecting.getValue(), Boolean.TRUE);
                            items.add(new PopupMenuDefinition.Item(updateTitle, canUpdate, true, new ReadyStateAction(editFeatureViewModel2)));
                            String deleteTitle = resources4.getString(R.string.delete_selected_point);
                            boolean canDelete = geometry.getValue() != null;
                            items.add(new PopupMenuDefinition.Item(deleteTitle, canDelete, false, new DeleteSelectedPointAction(editFeatureViewModel2)));
                            MapSettings mapSettings = editFeatureViewModel2.mapSettingsResolver.getMapSettings();
                            CollectionSettings collectionSettings;
                            boolean deleteAllPointsEnabled;
                            // Missing map settings or collection settings count as delete-all
                            // disabled, so the item is left out rather than shown disabled.
                            if (mapSettings != null && (collectionSettings = mapSettings.collection) != null) {
                                deleteAllPointsEnabled = collectionSettings.isDeleteGeometryEnabled;
                            } else {
                                deleteAllPointsEnabled = false;
                            }
                            if (deleteAllPointsEnabled) {
                                String deleteAllTitle = resources4.getString(R.string.delete_all_points);
                                Geometry currentGeometry = (Geometry) geometry.getValue();
                                // Delete-all is listed, but enabled only when the geometry has
                                // more than one point; a null geometry counts as zero points.
                                boolean hasSeveralPoints = (currentGeometry != null ? ContextUtils.pointCount(currentGeometry) : 0) > 1;
                                items.add(new PopupMenuDefinition.Item(deleteAllTitle, hasSeveralPoints, false, new DeleteGeometryAction(editFeatureViewModel2)));
                            }
                            // Streaming is enabled only when isLoadingVisible is TRUE, the
                            // streaming flag is true and the current feature has no floor
                            // definition. Because of the && order, the streaming flag is read only
                            // after isLoadingVisible is TRUE.
                            String streamingTitle = resources4.getString(R.string.start_streaming);
                            boolean canStream = Intrinsics.areEqual(editFeatureViewModel2.isLoadingVisible.getValue(), Boolean.TRUE)
                                    && ((Boolean) editFeatureViewModel2.mapSettingsResolver.getStreamingFlag().getValue()).booleanValue()
                                    && !FeatureUtils.hasFloorDefinition(editFeatureViewModel2.featureState.currentFeature);
                            items.add(new PopupMenuDefinition.Item(streamingTitle, canStream, true, new RecenterLocationAction(editFeatureViewModel2)));
                        }
                    }
                    // Offset availability is checked once and reused for the settings item's third
                    // argument.
                    boolean available = editFeatureViewModel2.geodatabaseInfo.getOffsetProviderOption2().isAvailable(context);
                    if (available) {
                        String offsetTitle = resources4.getString(R.string.offset_from_location);
                        boolean isPoint = geometryType4 == GeometryType.POINT;
                        // The offset item is always enabled, and its third argument is true only
                        // for point geometry.
                        items.add(new PopupMenuDefinition.Item(offsetTitle, true, isPoint, new OffsetLaunchAction(editFeatureViewModel2)));
                    }
                    String settingsTitle = resources4.getString(R.string.collection_settings_fragment_title);
                    // For a point geometry, exactly one of the last two items gets true as its
                    // third argument: the offset item when an offset provider is available,
                    // otherwise the settings item. Other geometries pass false to both.
                    boolean isPointWithoutOffset = geometryType4 == GeometryType.POINT && !available;
                    items.add(new PopupMenuDefinition.Item(settingsTitle, true, isPointWithoutOffset, new ResetLocationAction(editFeatureViewModel2)));
                    // The menu is delivered as an event paired with the tapped view; nothing is
                    // shown directly from here.
                    CoroutineLauncher.postEvent(editFeatureViewModel2.navigationEvents, new PopupMenuDefinition(items, view, null));
                }
            }
        } else {
            EditFeatureViewModel editFeatureViewModel3 = this.mViewModel;
            if (editFeatureViewModel3 != null) {
                // The facility comes from eventFlow's current value, and without one no level list
                // is built.
                FloorFacility floorFacility = (FloorFacility) editFeatureViewModel3.eventFlow.getValue();
                if (floorFacility != null) {
                    Iterable levels = (Iterable) LifecycleWaiter.getFloorLevels(floorFacility);
                    // Uses the iterable's size as the initial capacity when it is a Collection,
                    // otherwise 10.
                    int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(levels, 10);
                    ArrayList list = new ArrayList<>(capacity);
                    for (FloorLevel floorLevel : (Iterable<FloorLevel>) levels) {
                        String shortName = floorLevel.getShortName();
                        // A level is marked selected when it equals editStateFlow's current value,
                        // and each item's FloorChangeHandler is bound to its own level.
                        boolean selected = Intrinsics.areEqual(editFeatureViewModel3.editStateFlow.getValue(), floorLevel);
                        FloorChangeHandler floorChangeHandler = new FloorChangeHandler(editFeatureViewModel3, floorLevel);
                        list.add(new SelectableItem(shortName, null, selected, floorChangeHandler, 10));
                    }
                    floorItems = list;
                }
                androidx.lifecycle.MutableLiveData<ConsumableEvent<Pair<View, List<SelectableItem>>>> dialogLiveData = (androidx.lifecycle.MutableLiveData) editFeatureViewModel3.getDialogLiveData();
                Object floorLevels = floorItems == null ? kotlin.collections.EmptyList.INSTANCE : floorItems;
                // An event is posted whether or not a facility exists, carrying the tapped view
                // together with the item list.
                CoroutineLauncher.postEvent(dialogLiveData, new Pair<>(view, floorLevels));
            }
        }
    }

}
