/*
 * Binds one FloorLevelViewModel onto a list row made of a container and a single text view, and
 * turns a row click into a floor change. executeBindings shows the floor's short name, picks the
 * background and text colours from the boolean held in displayName, and sets a typeface from the
 * font name resource in fontLabel. Both LiveData values are observed in slots 0 and 1, so
 * onFieldChange raises dirty bits 1 and 2 when either changes. Setting the variable raises bit 4
 * and invalidateAll raises bit 8; each part of executeBindings runs only when a bit it depends on
 * is set.
 */
package app.databinding2;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import analytics.FloorAnalyticsAction;
import app.callback.ClickAdapter;
import app.melriria.FloorLevelViewModel;
import com.esri.arcgisruntime.mapping.floor.FloorLevel;
import com.esri.fieldmaps.R;
import kotlin.jvm.internal.Intrinsics;

public final class FloorLevelItemBinding extends SimpleViewBinding implements ClickAdapter.ClickCallback {
    /**
     * Dirty bits: 1 fontLabel changed, 2 displayName changed, 4 view model replaced, 8 full
     * rebind.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout container;

    /**
     * Click listener with id 1, built with this binding as its ClickCallback and attached to the
     * container on a full rebind.
     */
    public final ClickAdapter callback;

    public FloorLevelItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private FloorLevelItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 2 matches the two LiveData slots, 0 and 1, that executeBindings registers.
        super(bindingComponent, view, 2, (TextView) bindings[1]);
        ((TextView)this.anchorView).setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created before invalidateAll so the first pass, which carries bit 8, has a listener to
        // attach.
        this.callback = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // The bits are taken and cleared under the lock, so a LiveData change arriving during the
        // pass is kept for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            dirtyFlags = 0L;
        }

        FloorLevelViewModel viewModel = (FloorLevelViewModel) this.data;
        Integer fontNameRes;
        int backgroundColor;
        int textColor;
        String shortName;
        // 0xf is any of the four bits. The masks below are 0xd (bits 1, 4, 8) for the font, 0xe
        // (2, 4, 8) for the colours and 0xc (4, 8) for the short name.
        if ((0xfL & flags) != 0L) {
            if ((flags & 0xdL) != 0L) {
                LiveData fontNameResLive;
                if (viewModel != null) {
                    fontNameResLive = viewModel.fontLabel;
                } else {
                    fontNameResLive = null;
                }
                // Registering slot 0 replaces any LiveData observed there before, so a new view
                // model stops updates from the old one; passing null only clears the slot.
                updateLiveDataRegistration(0, fontNameResLive);
                if (fontNameResLive != null) {
                    fontNameRes = (Integer) fontNameResLive.getValue();
                } else {
                    fontNameRes = null;
                }
            } else {
                fontNameRes = null;
            }
            long masked = flags & 0xeL;
            if (masked != 0L) {
                LiveData isCurrentLive;
                if (viewModel != null) {
                    isCurrentLive = viewModel.displayName;
                } else {
                    isCurrentLive = null;
                }
                updateLiveDataRegistration(1, isCurrentLive);
                // A missing view model, a null LiveData or an unset value all read as false, so
                // the row is drawn as not current.
                boolean current = ViewDataBinding.safeUnbox(isCurrentLive != null ?
                        (Boolean) isCurrentLive.getValue() :
                        null);
                if (masked != 0L) {
                    long backgroundBranch;
                    long textColorBranch;
                    if (current) {
                        backgroundBranch = flags | 32L;
                        textColorBranch = 128L;
                    } else {
                        backgroundBranch = flags | 16L;
                        textColorBranch = 64L;
                    }
                    flags = backgroundBranch | textColorBranch;
                }
                // Example: displayName true gives the ripple_color_on_light_background_app
                // background with color_primary text. False or null gives color_background with
                // color_on_surface text.
                backgroundColor = ViewDataBinding.getColorFromResource((TextView) this.anchorView,
                        current ? R.color.ripple_color_on_light_background_app : R.color.color_background);
                TextView textView;
                int colorRes;
                if (current) {
                    textView = (TextView) this.anchorView;
                    colorRes = R.color.color_primary;
                } else {
                    textView = (TextView) this.anchorView;
                    colorRes = R.color.color_on_surface;
                }
                textColor = ViewDataBinding.getColorFromResource(textView, colorRes);
            } else {
                textColor = 0;
                backgroundColor = 0;
            }
            if ((flags & 0xcL) != 0L) {
                FloorLevel floorLevel;
                if (viewModel != null) {
                    floorLevel = viewModel.floor;
                } else {
                    floorLevel = null;
                }
                // A null view model or a null floor leaves shortName null, and that null is what
                // setText receives.
                if (floorLevel != null) {
                    shortName = floorLevel.getShortName();
                } else {
                    shortName = null;
                }
            } else {
                shortName = null;
            }
        } else {
            shortName = null;
            fontNameRes = null;
            textColor = 0;
            backgroundColor = 0;
        }
        // A new ColorDrawable is created on each colour pass instead of recolouring the existing
        // background.
        if ((0xeL & flags) != 0L) {
            ((TextView) this.anchorView).setBackground(new ColorDrawable(backgroundColor));
            ((TextView) this.anchorView).setTextColor(textColor);
        }
        if ((0xcL & flags) != 0L) {
            TextViewBindingAdapter.setText((TextView) this.anchorView, shortName);
        }
        if ((flags & 0xdL) != 0L) {
            TextView textView = (TextView) this.anchorView;
            Intrinsics.checkNotNullParameter(textView, "textView");
            // A null font resource leaves the current typeface as it is. Otherwise Typeface.create
            // gets style 0, which is Typeface.NORMAL.
            if (fontNameRes != null) {
                int fontRes = fontNameRes.intValue();
                // The resource holds the font family name
                textView.setTypeface(Typeface.create(textView.getContext().getString(fontRes), 0));
            }
        }
        // The listener depends on nothing in the view model, so it is attached only on a full
        // rebind (bit 8).
        if ((flags & 8L) != 0L) {
            this.container.setOnClickListener(this.callback);
        }
    }

    @Override
    public final void onItemClick(View view, int position) {
        FloorLevelViewModel viewModel = (FloorLevelViewModel) this.data;
        // Acts only when displayName holds exactly Boolean.FALSE. A true or unset value does
        // nothing, so a click on the row already shown as current neither selects it again nor is
        // tracked.
        if (viewModel != null && Intrinsics.areEqual(viewModel.displayName.getValue(), Boolean.FALSE)) {
            viewModel.currentFloor.setValue(viewModel.floor);
            viewModel.onFloorClicked.invoke();
            FloorAnalyticsAction.ManualFloorChanged.track();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 8, which every mask in executeBindings includes.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int index, Object value) {
        boolean handled;
        // Variable id 2 sets the row's view model and raises bit 4; any other id is reported as
        // not handled.
        if (2 == index) {
            this.data = (FloorLevelViewModel) value;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            notifyPropertyChanged(2);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int index) {
        // Slot 0 is fontLabel and slot 1 is displayName. Index 0 is the whole-value change that
        // LiveData reports, and only that raises bit 1 or 2, so the next pass refreshes only the
        // font or only the colours.
        switch (localFieldId) {
            case 0: {
                boolean handled = false;
                LiveData liveData = (LiveData) value;
                {
                    if (index == 0) {
                        {
                            synchronized (this) {
                                this.dirtyFlags |= 1L;
                            }
                        }
                        handled = true;
                    }
                    return handled;
                }
            }
            case 1: {
                boolean handled = false;
                LiveData liveData = (LiveData) value;
                {
                    if (index == 0) {
                        {
                            synchronized (this) {
                                this.dirtyFlags |= 2L;
                            }
                        }
                        handled = true;
                    }
                    return handled;
                }
            }
        }
        return false;
    }
}
