/*
 * Binds a LocationProfileDetailViewModel onto a coordinate-system detail screen. The constructor
 * finds the views. executeBindings then copies the view model's well-known IDs, spatial reference
 * texts and transformation name and description into text views, and turns four booleans into
 * visibilities and a bottom padding. Setting the view model through setVariable or setViewModel
 * raises dirty bit 1, and invalidateAll raises bit 2. Each pass of executeBindings reads and
 * clears both bits under the object's lock. No LiveData or observable is registered, so the screen
 * refreshes only when the view model is set again or everything is invalidated.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.locationprofile.LocationProfileDetailViewModel;
import com.esri.fieldmaps.R;
import com.google.android.material.textview.MaterialTextView;

public final class CoordinateSystemBinding extends DetailScreenBinding {
    /**
     * Dirty bits: 1 means the view model was replaced, 2 means every view must be rebound; the
     * constructor's invalidateAll replaces the initial -1 with 2.
     */
    public long dirtyFlags = -1L;

    public CoordinateSystemBinding(DataBindingComponent bindingComponent, View view) {
        // Slots 0 to 13 are filled from tagged views in the layout and slots 14 to 21 from the ids
        // in sViewsWithIds, giving the 22-entry array the private constructor unpacks.
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 22, null, CoordinateSystemBinding.sViewsWithIds));
    }

    private CoordinateSystemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 14, 15 and 19 are id-only views handed to the base class together with the tagged
        // ones; slots 16 to 18, 20 and 21 are located but not kept in fields.
        super(bindingComponent, view,
                (MaterialTextView) bindings[11],
                (MaterialTextView) bindings[12],
                (ImageView) bindings[9],
                (MaterialTextView) bindings[10],
                (Group) bindings[7],
                (View) bindings[15],
                (MaterialTextView) bindings[1],
                (MaterialTextView) bindings[2],
                (View) bindings[4],
                (View) bindings[8],
                (MaterialTextView) bindings[5],
                (Group) bindings[3],
                (MaterialTextView) bindings[6],
                (View) bindings[19],
                (Toolbar) bindings[14]);
        // The layout tags that mapBindings used to find these views are cleared once each view is
        // held in a field.
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.icon.setTag(null);
        this.statusText.setTag(null);
        this.statusGroup.setTag(null);
        this.summaryIcon.setTag(null);
        this.detailIcon.setTag(null);
        this.coordinateSectionFooter.setTag(null);
        this.coordinateSectionHeader.setTag(null);
        this.summaryText.setTag(null);
        this.detailGroup.setTag(null);
        this.detailText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // sectionContainer belongs to this class rather than the base, so it is assigned here
        // after the super call.
        this.sectionContainer = (ConstraintLayout) bindings[13];
        this.sectionContainer.setTag(null);
        // Stores this binding on the root view so it can be fetched from that view later.
        view.setTag(R.id.dataBinding, this);
        // Marks everything dirty and schedules a first pass, so the views are filled even if no
        // view model is ever set.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Taking and clearing the bits under the lock means a bit raised by setViewModel or
        // invalidateAll while this pass runs is kept for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            dirtyFlags = 0L;
        }

        LocationProfileDetailViewModel viewModel = this.viewModel;
        // Either bit 1 or bit 2 means the view model must be read again; with neither set, no view
        // is touched below.
        long masked = flags & 3L;
        Boolean transformationMissingFiles = null;
        String transformationName = null;
        String targetSrText;
        String baseWkid;
        String transformationDescription;
        int detailGroupVisibility;
        int transformationVisibility;
        float titlePaddingBottom;
        int iconVisibility;
        String targetWkid;
        String baseSrText;
        int subtitleVisibility;
        int sectionContainerVisibility;
        if (masked != 0L) {
            boolean hasTargetReference;
            boolean isDefaultType;
            boolean hasTransformation;
            if (viewModel != null) {
                targetWkid = viewModel.targetWkid;
                baseWkid = viewModel.baseWkid;
                transformationMissingFiles = viewModel.transformationMissingFiles;
                hasTargetReference = viewModel.hasTargetReference;
                isDefaultType = viewModel.isDefaultType;
                targetSrText = viewModel.targetSrText;
                transformationDescription = viewModel.transformationDescription;
                baseSrText = viewModel.baseSrText;
                transformationName = viewModel.transformationName;
                hasTransformation = viewModel.hasTransformation;
            } else {
                // With no view model every text is null and every flag false, which hides the
                // detail group, the section container and the three transformation views.
                targetWkid = null;
                transformationName = null;
                baseSrText = null;
                transformationDescription = null;
                baseWkid = null;
                targetSrText = null;
                hasTransformation = false;
                hasTargetReference = false;
                isDefaultType = false;
            }
            if (masked != 0L) {
                // The higher bits only record which branch each boolean took in the local copy;
                // the view updates below test bits 1 and 2 alone.
                flags |= hasTargetReference ? 512L : 256L;
            }
            if ((flags & 3L) != 0L) {
                flags |= isDefaultType ? 2048L : 1024L;
            }
            if ((flags & 3L) != 0L) {
                flags |= hasTransformation ? 8192L : 4096L;
            }
            // safeUnbox turns a null transformationMissingFiles into false, so an unknown state is
            // shown like one with no missing files.
            boolean missingData = ViewDataBinding.safeUnbox(transformationMissingFiles);
            // Android visibility values: 0 is VISIBLE, 4 is INVISIBLE and 8 is GONE.
            detailGroupVisibility = hasTargetReference ? 0 : 8;
            sectionContainerVisibility = isDefaultType ? 0 : 8;
            if (hasTransformation) {
                transformationVisibility = 0;
            } else {
                transformationVisibility = 8;
            }
            if ((flags & 3L) != 0L) {
                long paddingBranch;
                long visibilityBranch;
                if (missingData) {
                    paddingBranch = flags | 8L | 0x20L;
                    visibilityBranch = 128L;
                } else {
                    paddingBranch = flags | 4L | 0x10L;
                    visibilityBranch = 64L;
                }
                flags = paddingBranch | visibilityBranch;
            }
            // Example: missingData true gives bottom padding dp_0, a visible icon and a visible
            // subtitle. False gives dp_16, an INVISIBLE icon that still takes its space, and a
            // GONE subtitle.
            titlePaddingBottom = missingData ? this.title.getResources().getDimension(R.dimen.dp_0)
                    : this.title.getResources().getDimension(R.dimen.dp_16);
            iconVisibility = missingData ? 0 : 4;
            subtitleVisibility = missingData ? 0 : 8;
        } else {
            // These defaults are reached only when neither bit is set, and the view block below is
            // skipped under the same test, so they are never applied.
            titlePaddingBottom = 0.0F;
            baseSrText = null;
            targetWkid = null;
            transformationDescription = null;
            baseWkid = null;
            targetSrText = null;
            transformationVisibility = 0;
            iconVisibility = 0;
            subtitleVisibility = 0;
            detailGroupVisibility = 0;
            sectionContainerVisibility = 0;
        }
        // Every view is written on each rebinding pass, because every value comes from the single
        // view model variable.
        if ((flags & 3L) != 0L) {
            View titleView = this.title;
            // Only the bottom padding changes (the float dimension rounded to whole pixels); the
            // other three sides keep their current values.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(titleView, titlePaddingBottom);
            TextViewBindingAdapter.setText(this.title, transformationName);
            this.subtitle.setVisibility(subtitleVisibility);
            this.icon.setVisibility(iconVisibility);
            TextViewBindingAdapter.setText(this.statusText, baseWkid);
            // The status group and both coordinate section header and footer share one visibility,
            // so they appear and vanish together with hasTransformation.
            this.statusGroup.setVisibility(transformationVisibility);
            TextViewBindingAdapter.setText(this.summaryIcon, baseSrText);
            TextViewBindingAdapter.setText(this.detailIcon, targetWkid);
            this.coordinateSectionFooter.setVisibility(transformationVisibility);
            this.coordinateSectionHeader.setVisibility(transformationVisibility);
            TextViewBindingAdapter.setText(this.summaryText, targetSrText);
            this.detailGroup.setVisibility(detailGroupVisibility);
            TextViewBindingAdapter.setText(this.detailText, transformationDescription);
            this.sectionContainer.setVisibility(sectionContainerVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any dirty bit is set, including the state after construction before the first
        // pass has run.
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
            // Assignment rather than OR is enough here, because bit 2 alone already makes
            // executeBindings refresh every view.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int index, Object value) {
        boolean handled;
        // Id 4 is the one this binding passes to notifyPropertyChanged for the view model; any
        // other id is reported back as not handled.
        if (4 == index) {
            setViewModel((LocationProfileDetailViewModel) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setViewModel(LocationProfileDetailViewModel viewModel) {
        // Only the dirty bit is set under the lock; the next pass reads the field after it has
        // taken its snapshot of the bits.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int index) {
        // This binding registers no LiveData or observable field, so there is never a field change
        // to handle.
        return false;
    }

    /**
     * Maps layout ids of views without binding expressions to their slot in the array that
     * mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Slot 13 of the layout; its visibility follows isDefaultType.
     */
    public final ConstraintLayout sectionContainer;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profileToolbar, 14);
        sViewsWithIds.put(R.id.divider, 15);
        sViewsWithIds.put(R.id.gnss_coordinate_system_section_title, 16);
        sViewsWithIds.put(R.id.map_coordinate_system_section_title, 17);
        sViewsWithIds.put(R.id.datum_transformation_section_title, 18);
        sViewsWithIds.put(R.id.profile_detail_infotext_separator, 19);
        sViewsWithIds.put(R.id.profile_details_infotext_imageView, 20);
        sViewsWithIds.put(R.id.profile_infotext_text, 21);
    }
}
