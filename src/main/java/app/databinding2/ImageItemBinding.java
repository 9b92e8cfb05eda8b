/*
 * Binds a LegendSymbolViewModel to a legend row. The title goes into a text view, the indent level
 * becomes start padding on the row, and the symbol drawable is shown in an image view. The first
 * bind also requests the symbol, either by wrapping a ready bitmap or by launching a background
 * coroutine for LegendDetail entries. Both paths deliver through symbolLiveData, which is observed
 * in slot 0, so the arriving drawable triggers onFieldChange and a later executeBindings that
 * shows it.
 */
package app.databinding2;

import app.legend.LegendDetail;
import app.legend.LegendEntry;
import app.legend.LegendRowImageCoroutine;
import app.legend.LegendSymbolViewModel;

import app.editing.CoroutineLauncher;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.esri.fieldmaps.R;

public final class ImageItemBinding extends SimpleItemBinding {
    /**
     * Bits: 0x1 means the symbol LiveData changed, 0x2 the view model was replaced, and 0x4 a full
     * invalidation. Mask 0x6 drives title and padding; mask 0x7 drives the symbol.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout mboundView0;

    public final TextView mboundView2;

    public ImageItemBinding(DataBindingComponent bindingComponent, View root) {
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
        // The image view at index 1 is passed to the base class, together with one observed
        // LiveData slot.
        super(bindingComponent, root, 1, (ImageView) bindings[1]);
        ((ImageView) bindings[1]).setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0X0L;
        }
        LegendSymbolViewModel viewModel = (LegendSymbolViewModel) mViewModel;
        float indentation = 0F;
        String title = null;
        Drawable symbol = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                int indent = 0;
                if (viewModel != null) {
                    title = (String) viewModel.titleState.getValue();
                    indent = viewModel.indent;
                }
                // Padding is indent times the legend_indentation_width dimension. For example,
                // indent 2 with a 16 px dimension gives 32 px; indent 0 or a null model gives no
                // padding.
                indentation = indent * this.mboundView0.getResources().getDimension(R.dimen.legend_indentation_width);
            }
            androidx.lifecycle.MutableLiveData<Drawable> symbolLiveData = null;
            if (viewModel != null) {
                boolean symbolRequested = viewModel.loaded;
                symbolLiveData = viewModel.symbolLiveData;
                // The symbol is requested once: a ready bitmap is used directly, otherwise it is loaded in the background.
                if (!symbolRequested) {
                    // The loaded flag is set before any result arrives, so rebinding the same
                    // model never starts a second request. An entry with neither a bitmap nor the
                    // LegendDetail type is not retried.
                    viewModel.loaded = true;
                    LegendEntry entry = viewModel.entry;
                    Bitmap bitmap = entry.getSymbol();
                    Resources resources = viewModel.context.getResources();
                    if (bitmap != null) {
                        // postValue delivers on the main thread later, so this pass usually still
                        // reads the old value; the observer then triggers a new pass that shows
                        // the drawable.
                        symbolLiveData.postValue(new BitmapDrawable(resources, bitmap));
                    } else if (entry instanceof LegendDetail) {
                        // The coroutine runs in the model's coroutineScope and is given the model
                        // and its resources.
                        CoroutineLauncher.launch(viewModel.coroutineScope, null, null,
                                (scope, completion) -> new LegendRowImageCoroutine(viewModel, resources).run(completion), 3);
                    }
                }
            }
            // With a null model the slot is unregistered and symbol stays null, which clears the
            // image.
            this.updateLiveDataRegistration(0, symbolLiveData);
            if (symbolLiveData != null) {
                symbol = symbolLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ((ImageView) this.mDivider).setImageDrawable(symbol);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ConstraintLayout layout = this.mboundView0;
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(layout, indentation);
            TextViewBindingAdapter.setText(this.mboundView2, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A full invalidation sets only 0x4, which both masks include.
            mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    // Marks the bindings dirty when the observed symbol changes.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the symbol LiveData, is observed. A fieldId of 0 there marks bit 0x1;
        // anything else reports no change.
        if (localFieldId != 0) {
            return false;
        }
        LiveData viewModelSymbol = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0X1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 2 replaces the model and marks 0x2, refreshing title, padding and symbol.
        // Other ids return false.
        if (2 == variableId) {
            mViewModel = (LegendSymbolViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0X2L;
            }
            this.notifyPropertyChanged(2);
            this.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
