/*
 * Binds one basemap list entry to a row that holds a rounded thumbnail and a title, and turns a
 * tap on the row into an event posted for that entry. setVariable and the two LiveData fields
 * watched through onFieldChange each set a bit in dirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the object lock and refreshes only the view properties
 * that depend on them. The title and image alpha follow the entry's enabled state, the image
 * follows the thumbnail LiveData, and the stroke, padding and title color follow the selected
 * state.
 */
package app.databinding2;

import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.esri.fieldmaps.R;
import com.google.android.material.imageview.ShapeableImageView;

import app.binding.DimensionUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.basemaps.BasemapListItem;
import app.callback.ClickAdapter;
import app.databinding.LayoutBinding;
import app.editing.CoroutineLauncher;

public final class BasemapItemBinding extends LayoutBinding implements ClickAdapter.ClickCallback {

    // bit 0: thumbnail changed, bit 1: selection changed, bit 2: item changed, bit 3: initial binding;
    // higher bits record which branch of a derived value was taken
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public final ClickAdapter clickCallback;

    public BasemapItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private BasemapItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData observer slots this binding uses, matching local field
        // ids 0 and 1 in onFieldChange.
        super((Object) bindingComponent, root, 2
            , (Object) (ShapeableImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        ((ShapeableImageView) secondView).setTag(null);
        ((TextView) firstView).setTag(null);
        // Storing the binding under R.id.dataBinding lets it be retrieved later from the root
        // view.
        root.setTag(R.id.dataBinding, this);
        this.clickCallback = new ClickAdapter(this, 1);
        invalidateAll();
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
            // This assigns rather than ORs. Bit 3 alone matches every mask in executeBindings
            // (0xf, 0xc, 0xd, 0xe and 0x8), so the next pass recomputes all properties.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 2, the list entry, is accepted; any other id returns false and leaves
        // the flags untouched.
        if (2 == variableId) {
            tag = (BasemapListItem) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(2);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the entry's thumbnail LiveData and slot 1 the selection LiveData, both
        // registered in executeBindings; only fieldId 0, a change of the held value, marks
        // anything dirty.
        switch (localFieldId) {
            case 0:
                return onChangeTagThumbnailState((LiveData<BitmapDrawable>) object, fieldId);
            case 1:
                return onChangeTagThumbnailLoader((androidx.lifecycle.MediatorLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTagThumbnailState(LiveData<BitmapDrawable> thumbnailState, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    private boolean onChangeTagThumbnailLoader(androidx.lifecycle.MediatorLiveData<Boolean> thumbnailLoader, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags inside the lock means a change that arrives during
            // this pass sets fresh bits for the next rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BasemapListItem item = (BasemapListItem) tag;
        String title = null;
        boolean enabled = false;
        float alpha = 0.0F;
        BitmapDrawable thumbnail = null;
        boolean selected = false;
        int strokeColor = 0;
        float strokeWidth = 0.0F;
        // Each mask picks one group to recompute: 0xc (entry or initial) covers title and alpha,
        // 0xd (thumbnail, entry or initial) covers the image, and 0xe (selection, entry or
        // initial) covers stroke and text color. For example, a thumbnail emission alone leaves
        // 0x1, which matches only 0xd, so only the drawable is reset.
        if ((dirtyFlags & 0xfL) != 0L) {
            if ((dirtyFlags & 0xcL) != 0L) {
                if (item != null) {
                    title = item.title;
                    enabled = item.hasEmptyKey;
                }
                if ((dirtyFlags & 0xcL) != 0L) {
                    if (enabled) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x100L) != 0L) {
                    if (enabled) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // A disabled entry (hasEmptyKey false, or no entry at all) dims the thumbnail to
                // 38% opacity.
                alpha = enabled ? 1.0F : 0.38F;
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                LiveData<BitmapDrawable> thumbnailState;
                if (item != null) {
                    thumbnailState = item.thumbnailState;
                } else {
                    thumbnailState = null;
                }
                // Slot 0 is re-registered with whatever LiveData the current entry holds, so
                // switching entries moves the observer off the old one; with no entry the
                // thumbnail stays null and the image is cleared.
                updateLiveDataRegistration(0, thumbnailState);
                if (thumbnailState != null) {
                    thumbnail = thumbnailState.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                LiveData<Boolean> selectedState;
                if (item != null) {
                    // The selection state is the value currently held by thumbnailLoader, cast to
                    // a MediatorLiveData; slot 1 observes that inner LiveData, not thumbnailLoader
                    // itself.
                    selectedState = (androidx.lifecycle.MediatorLiveData<Boolean>) item.thumbnailLoader.getValue();
                } else {
                    selectedState = null;
                }
                updateLiveDataRegistration(1, selectedState);
                Boolean selectedValue = null;
                if (selectedState != null) {
                    selectedValue = selectedState.getValue();
                }
                // safeUnbox turns a missing or null value into false, so an entry without a
                // selection value is drawn as unselected.
                selected = ViewDataBinding.safeUnbox(selectedValue);
                if ((dirtyFlags & 0xeL) != 0L) {
                    if (selected) {
                        dirtyFlags |= 0x80L | 0x200L | 0x2000L;
                    } else {
                        dirtyFlags |= 0x40L | 0x100L | 0x1000L;
                    }
                }
                strokeWidth = ((ShapeableImageView) secondView).getResources()
                        .getDimension(selected ? R.dimen.basemap_stroke_width_selected : R.dimen.basemap_stroke_width);
                strokeColor = ViewDataBinding.getColorFromResource((ShapeableImageView) secondView,
                        selected ? R.color.color_primary : R.color.stroke_color_12);
            }
        }
        int textColor;
        // Bit 0x100 is set only on the unselected branch above, so the enabled-dependent text
        // color is looked up only when the row is not selected.
        if ((dirtyFlags & 0x100L) != 0L) {
            if (item != null) {
                enabled = item.hasEmptyKey;
            }
            if ((dirtyFlags & 0xcL) != 0L) {
                dirtyFlags |= !enabled ? 0x10L : 0x20L;
            }
            if ((dirtyFlags & 0x100L) != 0L) {
                dirtyFlags |= !enabled ? 0x400L : 0x800L;
            }
            textColor = ViewDataBinding.getColorFromResource((TextView) firstView,
                    enabled ? R.color.color_on_background : R.color.color_disabled);
        } else {
            textColor = 0;
        }
        // Selection takes precedence over the enabled state: a selected row's title uses the
        // primary color, and an unselected row uses the enabled or disabled color held in
        // textColor.
        int titleColor = (dirtyFlags & 0xeL) != 0L
                ? selected ? ViewDataBinding.getColorFromResource((TextView) firstView, R.color.color_primary) : textColor
                : 0;
        if ((dirtyFlags & 0x8L) != 0L) {
            // This runs only on the initial-binding pass; the listener stays installed across
            // later rebinds.
            this.rootLayout.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                ((ShapeableImageView) secondView).setAlpha(alpha);
            }
            TextViewBindingAdapter.setText((TextView) firstView, title);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            ((ShapeableImageView) secondView).setImageDrawable(thumbnail);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            ShapeableImageView view = (ShapeableImageView) secondView;
            // The padding equals the stroke width converted by DimensionUtils.toPixelSize, which
            // insets the picture by the stroke on all four sides.
            int padding = DimensionUtils.toPixelSize(strokeWidth);
            view.setPadding(padding, padding, padding, padding);
            ((ShapeableImageView) secondView).setStrokeWidth(strokeWidth);
            ((ShapeableImageView) secondView).setStrokeColor(ColorStateList.valueOf(strokeColor));
            ((TextView) firstView).setTextColor(titleColor);
        }
    }

    @Override
    public final void onItemClick(View view, int sourceId) {
        BasemapListItem item = (BasemapListItem) tag;
        if (item != null) {
            // With no entry bound, the tap is dropped; otherwise the entry itself is posted to its
            // resultLiveData through CoroutineLauncher.postEvent.
            CoroutineLauncher.postEvent(item.resultLiveData, item);
        }
    }
}
