/*
 * Connects this module to Android data binding while declaring no layouts or binding variables of
 * its own. Every lookup method here answers with null or 0, and collectDependencies hands back the
 * two library mappers that can resolve layouts instead. tagRequiredLayouts is empty, so the tag
 * checks in both getDataBinder overloads never run.
 */
package com.esri.agsutilities;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps layout ids to a positive value for layouts whose root view must carry a tag; an id that
     * is absent reads as 0.
     */
    public static final SparseIntArray tagRequiredLayouts;

    static {
        tagRequiredLayouts = new SparseIntArray(0);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The two entries are the mappers data binding consults for layouts this module cannot
        // bind, and the capacity of 2 matches them.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.esri.utilities.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = tagRequiredLayouts.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        if (view.length == 0) {
            return null;
        }
        int localizedLayoutId = tagRequiredLayouts.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // This module declares no layouts, so no tag names one of them.
        return 0;
    }

    @Override
    public final String convertBrIdToString(int brId) {
        // This module's mapper names no binding variables of its own.
        return null;
    }
}
