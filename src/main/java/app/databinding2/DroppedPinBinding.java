/*
 * Binds a dropped-pin details view model to a list-style layout: the coordinates text, the address
 * text, and long-click actions on the content and footer areas. Setting the view model, or an
 * emission from either of its two observed LiveData values, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock and updates
 * only the views whose mask overlaps them. Bit 1 tracks coordinates, bit 2 the address display,
 * bit 4 the view model and bit 8 a full invalidation. The two nested actions are created lazily,
 * reused across binds and handed the current view model, so a long click posts a labeled text
 * event.
 */
package app.databinding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.R;
import com.google.android.material.textview.MaterialTextView;

import app.ui.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import fieldmaps.droppedpin.DroppedPinDetailsViewModel;
import app.editing.CoroutineLauncher;

import kotlin.jvm.functions.Function0;

public final class DroppedPinBinding extends ListBaseBinding {
    /**
     * Maps layout view ids to slots 5 to 8 of the array that mapBindings fills; slots 0 to 4 are
     * the views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created lazily in executeBindings and then kept, so the footer long-click action is the same
     * object across rebinds; only its viewModel field is refreshed.
     */
    public DroppedPinAddressAction addressAction;
    /**
     * Same lazy reuse as addressAction, for the content layout's long-click action.
     */
    public DroppedPinCoordinatesAction coordinatesAction;
    /**
     * Pending-update bits: 1 coordinates, 2 address display, 4 view model, 8 full rebind. It
     * starts with every bit set, and the constructor's invalidateAll then replaces that with 8.
     */
    public long mDirtyFlags = -1L;
    public final MaterialTextView coordinatesView;
    public final MaterialTextView addressView;

    static {
        sViewsWithIds.put(R.id.locationTitle, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.actionsSeparator, 7);
        sViewsWithIds.put(R.id.actionsRecyclerView, 8);
    }

    /**
     * Inflation entry point: mapBindings walks the view tree and collects the 9 bound views into
     * an array, which the private constructor unpacks by slot.
     */
    public DroppedPinBinding(DataBindingComponent localDataBindingComponent, View localDataBindingView) {
        this(localDataBindingComponent, localDataBindingView,
                ViewDataBinding.mapBindings(localDataBindingComponent, localDataBindingView, 9, null, sViewsWithIds));
    }

    private DroppedPinBinding(DataBindingComponent localDataBindingComponent, View localDataBindingView,
            Object[] localDataBindingBindings) {
        // Slots 8, 7, 1 and 3 are handed to the base class, which exposes the contentLayout and
        // footerLayout used below.
        super(localDataBindingComponent, localDataBindingView, (RecyclerView) localDataBindingBindings[8],
                (View) localDataBindingBindings[7], (ConstraintLayout) localDataBindingBindings[1],
                (ConstraintLayout) localDataBindingBindings[3]);
        // The two title views are only cast here; executeBindings never touches them.
        MaterialTextView locationTitle = (MaterialTextView) localDataBindingBindings[5];
        MaterialTextView title = (MaterialTextView) localDataBindingBindings[6];
        this.contentLayout.setTag(null);
        ((ConstraintLayout) localDataBindingBindings[0]).setTag(null);
        this.coordinatesView = (MaterialTextView) localDataBindingBindings[2];
        this.coordinatesView.setTag(null);
        this.addressView = (MaterialTextView) localDataBindingBindings[4];
        this.addressView.setTag(null);
        this.footerLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // that view.
        localDataBindingView.setTag(R.id.dataBinding, this);
        // Schedules the first full bind; bit 8 lies in all three view masks, so every view update
        // below runs.
        invalidateAll();
    }

    /**
     * Example: a new address display value sets only bit 2, so 2 & 0xd and 2 & 0xc are zero and
     * only the address text and footer visibility are rewritten. Setting a new view model sets bit
     * 4, which falls in every mask and refreshes all views.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared as one step, so a change arriving during this bind sets
        // fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DroppedPinDetailsViewModel viewModel = this.viewModel;
        String viewModelCoordinatesGetValue;
        DroppedPinAddressAction viewModelAddressAction;
        String viewModelAddressDisplayGetValue;
        DroppedPinCoordinatesAction viewModelCoordinatesAction;
        int footerVisibility;
        // 0xf covers all four input bits; when none are set, every value stays null and no view
        // update below fires.
        if ((0xfL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                LiveData viewModelCoordinates;
                if (viewModel != null) {
                    viewModelCoordinates = viewModel.coordinates;
                } else {
                    viewModelCoordinates = null;
                }
                // Registering slot 0 moves the observer to the current coordinates LiveData, or
                // drops it when the view model is null, so later emissions arrive in onFieldChange
                // as field 0.
                updateLiveDataRegistration(0, viewModelCoordinates);
                if (viewModelCoordinates != null) {
                    viewModelCoordinatesGetValue = (String) viewModelCoordinates.getValue();
                } else {
                    viewModelCoordinatesGetValue = null;
                }
            } else {
                viewModelCoordinatesGetValue = null;
            }
            // The actions are only set up for a non-null view model; otherwise both stay null and
            // the long-click setters below receive null.
            if ((dirtyFlags & 0xcL) != 0L && viewModel != null) {
                viewModelAddressAction = this.addressAction;
                if (viewModelAddressAction == null) {
                    viewModelAddressAction = new DroppedPinAddressAction();
                    this.addressAction = viewModelAddressAction;
                }
                // Refreshing this field on each bind keeps a reused action pointed at the latest
                // view model.
                viewModelAddressAction.viewModel = viewModel;
                viewModelCoordinatesAction = this.coordinatesAction;
                if (viewModelCoordinatesAction == null) {
                    viewModelCoordinatesAction = new DroppedPinCoordinatesAction();
                    this.coordinatesAction = viewModelCoordinatesAction;
                }
                viewModelCoordinatesAction.viewModel = viewModel;
            } else {
                viewModelCoordinatesAction = null;
                viewModelAddressAction = null;
            }
            long addressDisplayFlags = dirtyFlags & 0xeL;
            if (addressDisplayFlags != 0L) {
                LiveData viewModelAddressDisplay;
                if (viewModel != null) {
                    viewModelAddressDisplay = viewModel.addressDisplay;
                } else {
                    viewModelAddressDisplay = null;
                }
                // Slot 1 observes addressDisplay; its emissions come back to onFieldChange as
                // field 1.
                updateLiveDataRegistration(1, viewModelAddressDisplay);
                if (viewModelAddressDisplay != null) {
                    viewModelAddressDisplayGetValue = (String) viewModelAddressDisplay.getValue();
                } else {
                    viewModelAddressDisplayGetValue = null;
                }
                // TextUtils.isEmpty treats null and "" alike, so an unset address hides the footer
                // with GONE (8) and any text shows it with VISIBLE (0).
                boolean addressDisplayIsEmpty = TextUtils.isEmpty(viewModelAddressDisplayGetValue);
                if (addressDisplayFlags != 0L) {
                    dirtyFlags |= addressDisplayIsEmpty ? 32L : 16L;
                }
                footerVisibility = addressDisplayIsEmpty ? 8 : 0;
            } else {
                viewModelAddressDisplayGetValue = null;
                footerVisibility = 0;
            }
        } else {
            viewModelAddressDisplayGetValue = null;
            viewModelCoordinatesGetValue = null;
            footerVisibility = 0;
            viewModelCoordinatesAction = null;
            viewModelAddressAction = null;
        }
        // Both long-click actions depend only on the view model, so they are reapplied only for
        // bits 4 or 8.
        if ((0xcL & dirtyFlags) != 0L) {
            ViewBindingAdapters.setLongClickAction(this.contentLayout, viewModelCoordinatesAction);
            ViewBindingAdapters.setLongClickAction(this.footerLayout, viewModelAddressAction);
        }
        if ((0xdL & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.coordinatesView, viewModelCoordinatesGetValue);
        }
        // The address text and the footer visibility both come from the same value read above.
        if ((dirtyFlags & 0xeL) != 0L) {
            TextViewBindingAdapter.setText(this.addressView, viewModelAddressDisplayGetValue);
            this.footerLayout.setVisibility(footerVisibility);
        }
    }

    /**
     * Reports true while any bit is still pending, including the initial full-rebind bit 8.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Field 0 is the coordinates LiveData and field 1 is addressDisplay, matching the registration
     * slots in executeBindings. Only inner id 0 marks a bit dirty and returns true; any other
     * field or inner id returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object localFieldObj, int localFieldInnerId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            LiveData addressDisplay = (LiveData) localFieldObj;
            if (localFieldInnerId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData coordinates = (LiveData) localFieldObj;
        if (localFieldInnerId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Only variable id 4 is accepted, and it routes to setViewModel; any other id returns false
     * and leaves the binding unchanged.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (4 == variableId) {
            setViewModel((DroppedPinDetailsViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 4 is set under the lock before the notify and the rebind request, so the scheduled
     * executeBindings sees the new view model.
     */
    @Override
    public final void setViewModel(DroppedPinDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    /** Sends the dropped pin address together with its label. */
    public static final class DroppedPinAddressAction implements Function0 {
        /**
         * Assigned by executeBindings before the action is attached; invoke reads it without a
         * null check, so the action must only run after a bind with a non-null view model.
         */
        public DroppedPinDetailsViewModel viewModel;

        @Override
        public final Object invoke() {
            DroppedPinDetailsViewModel detailsViewModel = viewModel;
            String string = detailsViewModel.application.getApplicationContext().getResources()
                    .getString(R.string.dropped_pin_address);
            // Reads the raw address LiveData rather than addressDisplay; a null value is posted as
            // an empty string under the dropped_pin_address label.
            String address = detailsViewModel.address.getValue();
            String value = address == null ? "" : address;
            DroppedPinDetailsViewModel.LabeledText labeledText = new DroppedPinDetailsViewModel.LabeledText(string, value);
            CoroutineLauncher.postEvent(detailsViewModel.labeledTextEvents, labeledText);
            return null;
        }
    }

    /** Sends the dropped pin coordinates together with their label. */
    public static final class DroppedPinCoordinatesAction implements Function0 {
        public DroppedPinDetailsViewModel viewModel;

        @Override
        public final Object invoke() {
            DroppedPinDetailsViewModel detailsViewModel = viewModel;
            String string = detailsViewModel.application.getApplicationContext().getResources()
                    .getString(R.string.dropped_pin_coordinates);
            // A null coordinates value is posted as an empty string, paired with the
            // dropped_pin_coordinates label, through the same labeledTextEvents channel the
            // address action uses.
            String coordinates = (String) detailsViewModel.coordinates.getValue();
            String value = coordinates == null ? "" : coordinates;
            DroppedPinDetailsViewModel.LabeledText labeledText = new DroppedPinDetailsViewModel.LabeledText(string, value);
            CoroutineLauncher.postEvent(detailsViewModel.labeledTextEvents, labeledText);
            return null;
        }
    }
}
