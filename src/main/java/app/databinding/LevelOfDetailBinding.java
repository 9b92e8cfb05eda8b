/*
 * Binds the level-of-detail picker layout: an app bar with a toolbar, a separator and a
 * RecyclerView. It has no binding expressions, so executeBindings only clears the dirty flag. The
 * toolbar, separator and list are passed to ToolbarBinding, which keeps them as public fields for
 * the caller to fill.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.levelofdetail.LevelOfDetailPickerViewModel;

public final class LevelOfDetailBinding extends ToolbarBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Ids map to slots 1 to 4 of a five-slot array; slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(R.id.level_of_detail_appbar, 1);
        sViewsWithIds.put(R.id.level_of_detail_toolbar, 2);
        sViewsWithIds.put(R.id.separator, 3);
        sViewsWithIds.put(R.id.levelOfDetailsRecyclerView, 4);
    }

    public LevelOfDetailBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 5, null, sViewsWithIds));
    }

    private LevelOfDetailBinding(DataBindingComponent component, View view, Object[] objects) {
        // Slot order differs from ToolbarBinding's parameter order: the separator is slot 3, the
        // list slot 4 and the toolbar slot 2.
        super(view
            , (View) objects[3], (RecyclerView) objects[4], (MaterialToolbar) objects[2], component);
        AppBarLayout appBarLayout = (AppBarLayout) objects[1];
        ((ConstraintLayout) objects[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x2 keeps hasPendingBindings true until the next binding pass clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is reported as accepted and any other id as not. A non-null value that is not a
        // LevelOfDetailPickerViewModel throws ClassCastException at the cast.
        if (4 == variableId) {
            LevelOfDetailPickerViewModel vm = (LevelOfDetailPickerViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Inflates the level-of-detail picker (level_of_detail_fragment). */
    @NonNull
    public static LevelOfDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the returned root is detached, and applying its
        // layout parameters is left to whatever container the caller adds it to.
        return DataBindingUtil.inflate(inflater, R.layout.level_of_detail_fragment, null, false);
    }

    @Override
    public final void bindModel() {

    }
}
