/*
 * Binds a LocationProfileState to a row with an icon, two text views and an action button.
 * setVariable stores the state and sets bit 1, and invalidateAll sets bit 2. executeBindings
 * copies the title into subtitleView and shows the icon and titleView only when the state's datum
 * transformation reports missing projection engine files. It also aims the action button at a
 * reused ClickListener that posts the clicked view to the state's viewEvents. Clicking the root
 * layout goes through ClickAdapter to onItemClick, which passes the state's messageEvents to
 * CoroutineLauncher.trigger.
 */
package app.databinding2;

import app.editing.CoroutineLauncher;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.arcgisruntime.geometry.DatumTransformation;
import com.esri.fieldmaps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.callback.ClickAdapter;
import app.locationprofile.LocationProfileState;

public final class TransformationBinding extends ItemBinding2 implements ClickAdapter.ClickCallback {

    /**
     * Created once on the first bind with a state and reused after that. Its item is reset on
     * every pass.
     */
    public ClickListener clickListener;
    public final ConstraintLayout rootLayout;
    public final ClickAdapter clickHandler;
    /**
     * Dirty bits: 1 means the state was replaced and 2 means a full rebind. Bits 4 to 32 are added
     * only inside executeBindings.
     */
    public long pendingFlags;

    public TransformationBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, null));
    }

    private TransformationBinding(DataBindingComponent component, View view, Object[] bindings) {
        // bindings[1] is an ImageView stored as rootView. Slot 3 becomes titleView, slot 2 becomes
        // subtitleView and slot 4 becomes the action button.
        super(component, view, (ImageView) bindings[1], (MaterialTextView) bindings[3], (MaterialTextView) bindings[2], (MaterialButton) bindings[4]);
        this.pendingFlags = -1L;
        ((ImageView) this.rootView).setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        ((MaterialButton) this.actionView).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickHandler = new ClickAdapter(this, 1);
        // The first pass runs with bit 2, which binds all views and attaches the root click
        // handler.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Only variable id 2 is accepted. Other ids return false and leave the state as it was.
        if (2 != variableId) {
            return false;
        }
        this.data = (LocationProfileState) obj;
        synchronized (this) {
            this.pendingFlags |= 1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        ClickListener clickListener0 = null;
        LocationProfileState locationProfileState = (LocationProfileState) this.data;
        boolean missingProjectionEngineFiles = false;
        int iconVisibility = 0;
        int titleVisibility = 0;
        String str = null;

        if ((flags & 3L) != 0L) {
            if (locationProfileState != null) {
                clickListener0 = this.clickListener;
                // Reusing the listener stops a new object being created on every rebind.
                if (clickListener0 == null) {
                    clickListener0 = new ClickListener();
                    this.clickListener = clickListener0;
                }
                clickListener0.item = locationProfileState;
                str = locationProfileState.title;

                // A null datum transformation counts as nothing missing.
                DatumTransformation datumTransformation = locationProfileState.locationProfile.datumTransformation;
                if (datumTransformation != null) {
                    missingProjectionEngineFiles = datumTransformation.isMissingProjectionEngineFiles();
                }
            }
            if ((flags & 3L) != 0L) {
                if (missingProjectionEngineFiles) {
                    flags |= 8L | 32L;
                } else {
                    flags |= 4L | 16L;
                }
            }
            // Example: with files missing, both the icon and titleView are VISIBLE (0). Otherwise
            // the icon is INVISIBLE (4), which keeps its space, and titleView is GONE (8).
            iconVisibility = missingProjectionEngineFiles ? 0 : 4;
            titleVisibility = missingProjectionEngineFiles ? 0 : 8;
        }

        // A null state leaves clickListener0 null, which removes the action button's listener and
        // clears the text.
        if ((3L & flags) != 0L) {
            ((ImageView) this.rootView).setVisibility(iconVisibility);
            this.titleView.setVisibility(titleVisibility);
            // The state's title goes into subtitleView, not titleView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, str);
            ((MaterialButton) this.actionView).setOnClickListener(clickListener0);
        }
        if ((flags & 2L) != 0L) {
            // The root handler never changes, so only a full rebind attaches it.
            this.rootLayout.setOnClickListener(this.clickHandler);
        }
    }

    @Override
    public final void onItemClick(View view, int sourceId) {
        LocationProfileState locationProfileState = (LocationProfileState) this.data;

        if (locationProfileState != null) {
            // Clicks before a state is bound do nothing.
            CoroutineLauncher.trigger(locationProfileState.messageEvents);
        }
    }

    /**
     * Holds the state for the action button. executeBindings sets item before attaching the
     * listener.
     */
    public static final class ClickListener implements View.OnClickListener {

        public LocationProfileState item;

        @Override
        public final void onClick(View view) {
            LocationProfileState locationProfileState = this.item;
            // A null item fails here with a NullPointerException, before any event is posted.
            locationProfileState.getClass();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            CoroutineLauncher.postEvent(locationProfileState.viewEvents, view);
        }
    }
}
