/*
 * Binds a MeasureViewModel onto a measurement panel. A button shows the title text, the title and
 * message views show the length and area texts, and long clicks on the container and on the
 * right-hand container copy the area and the length. The three texts are LiveData observed in
 * slots 0, 1 and 2, whose changes raise dirty bits 1, 2 and 4 through onFieldChange. Setting the
 * view model raises bit 8 and invalidateAll raises bit 16. A click on the button adds the snapped
 * map point to the measurement unless it equals the last vertex already there.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.callback.ClickAdapter;
import app.editing.CoroutineLauncher;
import app.ui.ViewBindingAdapters;
import app.measure.AddPointAction;
import app.measure.MeasureViewModel;
import com.esri.arcgisruntime.geometry.ImmutablePart;
import com.esri.arcgisruntime.geometry.ImmutablePartCollection;
import com.esri.arcgisruntime.geometry.Multipart;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.fieldmaps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MeasurementBinding extends ActionPanelBinding implements ClickAdapter.ClickCallback {
    /**
     * Dirty bits: 1 lengthText, 2 titleText, 4 areaText, 8 view model replaced, 16 full rebind.
     */
    public long dirtyFlags = -1L;

    /**
     * Click listener for the action button, attached on a full rebind.
     */
    public final ClickAdapter callback;

    /**
     * Long-click actions cached across passes. Each field is created once and then only re-pointed
     * at the current view model, so at most one instance of each exists per binding.
     */
    public CopyAreaAction copyAreaAction;

    public CopyLengthAction copyLengthAction;

    public MeasurementBinding(DataBindingComponent bindingComponent, View view) {
        // 12 slots: 0 to 5 are tagged views, and 6 to 11 come from the ids in sViewsWithIds.
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 12, null, MeasurementBinding.sViewsWithIds));
    }

    private MeasurementBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 8, the separator, is the only id-only view passed to the base class.
        super(bindingComponent, view, (MaterialButton) bindings[1],
                (ConstraintLayout) bindings[4],
                (MaterialTextView) bindings[5],
                (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[2],
                (MaterialTextView) bindings[3],
                (View) bindings[8]);
        this.actionButton.setTag(null);
        this.container.setTag(null);
        this.message.setTag(null);
        this.measureLeftContainer.setTag(null);
        this.measureRightContainer.setTag(null);
        ((MaterialTextView) this.title).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Built before invalidateAll so the first pass, which carries bit 16, can attach it to the
        // action button.
        this.callback = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // The bits are taken and cleared under the lock, so LiveData changes that arrive during
        // the pass are kept for the next one.
        synchronized (this) {
            flags = this.dirtyFlags;
            dirtyFlags = 0L;
        }

        MeasureViewModel viewModel = this.viewModel;
        CopyAreaAction copyAreaAction;
        String area;
        CopyLengthAction copyLengthAction;
        String title;
        String length;
        // Masks: 0x19 (bits 1, 8, 16) for length, 0x1a (2, 8, 16) for title, 0x1c (4, 8, 16) for
        // area and 0x18 (8, 16) for the copy actions; 0x1f is any bit.
        if ((0x1fL & flags) != 0L) {
            if ((flags & 0x19L) != 0L) {
                LiveData lengthText;
                if (viewModel != null) {
                    lengthText = viewModel.lengthText;
                } else {
                    lengthText = null;
                }
                // Registering slot 0 swaps out any earlier LiveData, so only the current view
                // model's lengthText is followed; null clears the slot and leaves length null.
                updateLiveDataRegistration(0, lengthText);
                if (lengthText != null) {
                    length = (String) lengthText.getValue();
                } else {
                    length = null;
                }
            } else {
                length = null;
            }
            // With no view model both local actions stay null, and null is what the long-click
            // adapters below receive. The cached fields are not cleared.
            if ((flags & 0x18L) != 0L && viewModel != null) {
                copyLengthAction = this.copyLengthAction;
                if (copyLengthAction == null) {
                    copyLengthAction = new CopyLengthAction();
                    this.copyLengthAction = copyLengthAction;
                }
                copyLengthAction.viewModel = viewModel;
                copyAreaAction = this.copyAreaAction;
                if (copyAreaAction == null) {
                    copyAreaAction = new CopyAreaAction();
                    this.copyAreaAction = copyAreaAction;
                }
                copyAreaAction.viewModel = viewModel;
            } else {
                copyAreaAction = null;
                copyLengthAction = null;
            }
            if ((flags & 0x1aL) != 0L) {
                LiveData titleText;
                if (viewModel != null) {
                    titleText = viewModel.titleText;
                } else {
                    titleText = null;
                }
                updateLiveDataRegistration(1, titleText);
                if (titleText != null) {
                    title = (String) titleText.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((flags & 0x1cL) != 0L) {
                LiveData areaText;
                if (viewModel != null) {
                    areaText = viewModel.areaText;
                } else {
                    areaText = null;
                }
                updateLiveDataRegistration(2, areaText);
                if (areaText != null) {
                    area = (String) areaText.getValue();
                } else {
                    area = null;
                }
            } else {
                area = null;
            }
        } else {
            copyLengthAction = null;
            area = null;
            copyAreaAction = null;
            length = null;
            title = null;
        }
        // The button listener does not depend on the view model, so it is set only on a full
        // rebind.
        if ((0x10L & flags) != 0L) {
            this.actionButton.setOnClickListener(this.callback);
        }
        if ((flags & 0x1aL) != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, title);
        }
        // The area copy goes on the whole container's long click, and the length copy on the
        // right-hand container's long click.
        if ((0x18L & flags) != 0L) {
            ViewBindingAdapters.setLongClickAction(this.container, copyAreaAction);
            ViewBindingAdapters.setLongClickAction(this.measureRightContainer, copyLengthAction);
        }
        if ((0x1cL & flags) != 0L) {
            TextViewBindingAdapter.setText(this.message, area);
        }
        // The view held in the title field is filled from lengthText.
        if ((flags & 0x19L) != 0L) {
            TextViewBindingAdapter.setText(this.title, length);
        }
    }

    @Override
    public final void onItemClick(View view, int position) {
        MeasureViewModel viewModel = this.viewModel;
        // A click needs both a view model and a map view on its host, and then a non-null snap
        // point; if any is missing, nothing changes.
        if (viewModel != null && viewModel.host.getMapView() != null) {
            Point mapPoint = viewModel.findSnapPoint();
            if (mapPoint != null) {
                Multipart measurement = (Polyline) viewModel.measurement.getValue();
                ImmutablePartCollection parts;
                ImmutablePart part;
                Iterable<Point> points;
                Point lastPoint;
                // Last vertex of the first part of the current measurement
                if (measurement != null && (parts = measurement.getParts()) != null
                        && (part = kotlin.collections.CollectionsKt.firstOrNull(parts)) != null && (points = part.getPoints()) != null) {
                    lastPoint = kotlin.collections.CollectionsKt.lastOrNull(points);
                } else {
                    lastPoint = null;
                }
                // A point equal to the last vertex is skipped, so repeated clicks on the same
                // snapped spot add no duplicate vertex. With no measurement yet, lastPoint is null
                // and areEqual is false, so the first snapped point is added.
                if (!Intrinsics.areEqual(lastPoint, mapPoint)) {
                    AddPointAction action = new AddPointAction(viewModel, mapPoint);
                    viewModel.selectedIndex.record(action);
                }
            }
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
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int index, Object value) {
        boolean handled;
        // Variable id 4 is the view model, the same id setViewModel passes to
        // notifyPropertyChanged.
        if (4 == index) {
            setViewModel((MeasureViewModel) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setViewModel(MeasureViewModel viewModel) {
        // Only the dirty bit is set under the lock; the next pass reads the field after it has
        // taken its snapshot.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int index) {
        // Slots 0, 1 and 2 are lengthText, titleText and areaText as registered in
        // executeBindings. A whole-value change (index 0) raises bit 1, 2 or 4, so only the
        // matching text is rebound.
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
            case 2: {
                boolean handled = false;
                LiveData liveData = (LiveData) value;
                {
                    if (index == 0) {
                        {
                            synchronized (this) {
                                this.dirtyFlags |= 4L;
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

    /**
     * Ids of views without binding expressions, mapped to slots 6 to 11 of the array that
     * mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.titleTextView, 7);
        sViewsWithIds.put(R.id.separator, 8);
        sViewsWithIds.put(R.id.measurements, 9);
        sViewsWithIds.put(R.id.lengthLabel, 10);
        sViewsWithIds.put(R.id.areaLabel, 11);
    }

    /**
     * Long-click action that posts a CopyData event holding a localized title and the current area
     * text. viewModel must be assigned before invoke; executeBindings sets it each time it hands
     * the action out.
     */
    public static final class CopyAreaAction implements Function0 {
        public MeasureViewModel viewModel;

        @Override
        public final Object invoke() {
            MeasureViewModel measureViewModel = this.viewModel;
            String string = measureViewModel.getApplication().getString(R.string.measure_copy_area_title);
            Intrinsics.checkNotNullExpressionValue(string, "getApplication<Applicati\u2026.measure_copy_area_title)");
            String area;
            // A null area text is sent as an empty string, so the event never carries a null
            // value.
            CoroutineLauncher.postEvent(measureViewModel.unusedMutable, new MeasureViewModel.CopyData(string,
                    (area = (String) measureViewModel.areaText.getValue()) == null ? "" : area));
            return null;
        }
    }

    /**
     * Long-click action that follows the same steps as CopyAreaAction, but with the length title
     * and lengthText; a null length again becomes an empty string.
     */
    public static final class CopyLengthAction implements Function0 {
        public MeasureViewModel viewModel;

        @Override
        public final Object invoke() {
            MeasureViewModel measureViewModel = this.viewModel;
            String string = measureViewModel.getApplication().getString(R.string.measure_copy_length_title);
            Intrinsics.checkNotNullExpressionValue(string, "getApplication<Applicati\u2026easure_copy_length_title)");
            String length;
            CoroutineLauncher.postEvent(measureViewModel.unusedMutable, new MeasureViewModel.CopyData(string,
                    (length = (String) measureViewModel.lengthText.getValue()) == null ? "" : length));
            return null;
        }
    }
}
