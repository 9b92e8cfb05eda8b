/*
 * Binds one row of a track display choice: the title text, an icon shown only while the view
 * model's enabled LiveData is true, and a click on the row that stores the row's range in user
 * settings. The view model lives in the inherited tag field, which setVariable sets. Bits 1, 2 and
 * 4 of pendingFlags mark a change of enabled, a new view model and a full rebind. executeBindings
 * reads and clears them under the lock and updates only the affected views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.databinding.LayoutBinding;
import app.settings3.SettingsRepository;
import app.viewmodel.TrackItemViewModel;
import app.callback.ClickAdapter;
import com.esri.fieldmaps.R;
import tracking2.TracksDisplayRange;

public final class TrackItemBinding extends LayoutBinding implements ClickAdapter.ClickCallback {
    public long pendingFlags = -1L;
    /**
     * Row container from slot 0, which receives the click listener.
     */
    public final ConstraintLayout root;
    public final ClickAdapter clickListener;

    public TrackItemBinding(final DataBindingComponent component, final View root) {
        this(component, root, mapBindings(component, root, 3, null, null));
    }

    private TrackItemBinding(
            final DataBindingComponent component,
            final View root,
            final Object[] args) {
        // Slot 2 becomes firstView, the icon, and slot 1 becomes secondView, the title text.
        super(component, root, 1, (View) (ImageView) args[2], (View) (TextView) args[1]);
        this.firstView.setTag(null);
        this.root = (ConstraintLayout) args[0];
        this.root.setTag(null);
        ((TextView) this.secondView).setTag(null);
        // This root is the constructor parameter, which shadows the field assigned above, so the
        // tag goes on the inflated view that was passed in.
        root.setTag(R.id.dataBinding, this);
        // Must exist before the first executeBindings run, which installs it on the row for bit 4.
        clickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = pendingFlags;
            pendingFlags = 0L;
        }

        final TrackItemViewModel vm = (TrackItemViewModel) tag;
        long dirtyFlags = flags & 7L;
        int firstViewVisibility = 0;
        String text = null;

        if (dirtyFlags != 0L) {
            // The title is read only for a new view model or a full rebind; otherwise text stays
            // null and is not applied below.
            if ((flags & 6L) != 0L && vm != null) {
                text = vm.title;
            } else {
                text = null;
            }

            LiveData selectedVm = null;

            if (vm != null) {
                selectedVm = vm.enabled;
            }

            // Local field 0 links enabled to onFieldChange; with a null view model, null is
            // registered.
            updateLiveDataRegistration(0, selectedVm);
            boolean selected = ViewDataBinding.safeUnbox(selectedVm != null ? (Boolean) selectedVm.getValue() : null);

            if (dirtyFlags != 0L) {
                if (selected) {
                    flags |= 16L;
                } else {
                    flags |= 8L;
                }
            }

            // A false or missing enabled value hides the icon with GONE (8); true leaves it
            // VISIBLE (0).
            if (!selected) {
                firstViewVisibility = 8;
            }
        }

        if ((flags & 6L) != 0L) {

            // The icon's content description carries the same title as the text view.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                ((ImageView) this.firstView).setContentDescription(text);
            }

            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) secondView, text);
        }

        if ((flags & 7L) != 0L) {
            ((ImageView) this.firstView).setVisibility(firstViewVisibility);
        }

        // Only a full rebind attaches the listener, so it is set once per invalidateAll.
        if ((flags & 4L) != 0L) {
            this.root.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        MediatorLiveData viewModelEnabled = (MediatorLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        if (2 == variableId) {
            tag = (TrackItemViewModel) variable;
            synchronized (this) {
                pendingFlags |= 2L;
            }
            notifyPropertyChanged(2);
            requestRebind();
            return true;
        }

        return false;
    }

    @Override
    public final void onItemClick(final View view, final int sourceId) {
        // Listener for root
        final TrackItemViewModel vm = (TrackItemViewModel) tag;

        // A click before a view model is bound does nothing.
        if (vm != null) {
            final SettingsRepository settings = vm.userSettings;
            final TracksDisplayRange tracksToDisplay = vm.tracksToDisplay;
            final kotlin.reflect.KProperty<Object> property = SettingsRepository.PROPERTIES[18];
            // Writes this row's range into the user's tracksToDisplay setting.
            settings.tracksToDisplay.getValue(settings, property).setValue(tracksToDisplay);
        }
    }
}
