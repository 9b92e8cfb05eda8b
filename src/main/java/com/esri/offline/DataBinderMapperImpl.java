/*
 * Data-binding mapper for a module with no layouts of its own. It resolves no binding itself and
 * lists three other mappers, the library's base adapters and two from other modules, as its
 * dependencies.
 */
package com.esri.offline;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a layout id to a flag that requires a tagged root view. It is created empty, so get
     * falls back to 0 unless entries are added.
     */
    public static final SparseIntArray viewIdTagFlags = new SparseIntArray(0);

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(3);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new com.esri.agsutilities.DataBinderMapperImpl());
        mappers.add(new com.esri.utilities.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int layoutFlag = viewIdTagFlags.get(layoutId);
        if ((layoutFlag > 0) && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Only the first view's tag is checked, and an empty array skips the check; null is
        // returned either way.
        if (views.length != 0 && viewIdTagFlags.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // This module has no layouts of its own, so no tag names one of them.
        return 0;
    }

    @Override
    public final String convertBrIdToString(int brId) {
        // Its bindings name no variables of their own; the app's mapper answers for them.
        return null;
    }
}
