/*
 * Maps this module's two layouts, assignment_details_fragment and assignment_list_fragment, to
 * binding classes and checks each inflated root's tag first. A static SparseIntArray gives each
 * layout an internal index, which getDataBinder switches on. getLayoutId does the reverse lookup
 * from tag to layout. collectDependencies names three other mappers that serve layouts this one
 * does not know.
 */
package com.esri.workforcecapability;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.map.AuthenticationChallengeDispatcher;
import app.ui.binding2.NoFieldBindingImpl;
import app.ui.binding2.TextViewBindingImpl;

import com.esri.fieldmaps.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper
{
    // Maps a layout resource id to this module's internal binding index.
    public static final SparseIntArray layoutIdMap;

    @Override
    public final List<DataBinderMapper> collectDependencies()
    {
        // The capacity of 3 matches the number of mappers added below.
        final ArrayList<DataBinderMapper> list = new ArrayList<>(3);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.esri.mapping.DataBinderMapperImpl());
        list.add(new com.esri.utilities.DataBinderMapperImpl());
        return list;
    }
    
    @Override
    public final ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, final View view, final int n)
    {
        // SparseIntArray.get returns 0 for an unknown key, so a layout from another module gives 0
        // and returns null here.
        final int value = DataBinderMapperImpl.layoutIdMap.get(n);
        if (value <= 0) {
            return null;
        }
        final Object tag = view.getTag();
        ViewDataBinding viewDataBinding = null;
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // For example, assignment_list_fragment maps to 2, so its tag must be
        // "layout/assignment_list_fragment_0", and the result is a TextViewBindingImpl. Index 1
        // gives a NoFieldBindingImpl instead.
        if (value != 1) {
            if (value != 2) {
                return null;
            }
            if (!"layout/assignment_list_fragment_0".equals(tag)) {
                // The message is built from the fixed text and the tag that was actually received.
                throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for assignment_list_fragment is invalid. Received: ", tag));
            }
            viewDataBinding = new TextViewBindingImpl(bindingComponent, view);
        }
        else {
            if (!"layout/assignment_details_fragment_0".equals(tag)) {
                throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for assignment_details_fragment is invalid. Received: ", tag));
            }
            viewDataBinding = new NoFieldBindingImpl(bindingComponent, view);
        }
        return viewDataBinding;
    }
    
    @Override
    public final ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, final View[] array, final int n) {
        // This returns null for an empty array, an unknown layout or a tagged first view. It
        // throws only when a known layout's first view has no tag.
        if (array.length == 0 || DataBinderMapperImpl.layoutIdMap.get(n) <= 0 || array[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
    
    static {
        (layoutIdMap = new SparseIntArray(2)).put(R.layout.assignment_details_fragment, 1);
        // These indexes must match the cases in getDataBinder: 1 is the details layout and 2 is
        // the list layout.
        DataBinderMapperImpl.layoutIdMap.put(R.layout.assignment_list_fragment, 2);
    }

    @Override
    public final int getLayoutId(String tag) {
        // Each layout of this module is tagged "layout/<name>_0"; any other tag is not one of them.
        if(tag == null) {
            // A null tag is treated like any unknown tag, and 0 signals no match.
            return 0;
        }
        switch(tag) {
            case "layout/assignment_list_fragment_0":
                return R.layout.assignment_list_fragment;
            case "layout/assignment_details_fragment_0":
                return R.layout.assignment_details_fragment;
            default:
                return 0;
        }
    }

    @Override
    public final String convertBrIdToString(int brId) {
        // This module's bindings name no variables of their own; the app's mapper answers for them.
        return null;
    }
}
