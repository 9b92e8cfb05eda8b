package com.esri.fieldmaps.profile;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * Test set-up: hands DataBindingUtil the bindings of the layouts a screen test inflates, as the app
 * module's mapper (com.esri.fieldmaps.DataBinderMapperImpl, not built yet) would.
 */
final class ScreenBindings extends DataBinderMapper {
    private static final ScreenBindings INSTANCE = new ScreenBindings();
    private static boolean added;
    private final Map<Integer, BiFunction<DataBindingComponent, View, ViewDataBinding>> bindings = new HashMap<>();

    static void use(int layout, BiFunction<DataBindingComponent, View, ViewDataBinding> binding) {
        INSTANCE.bindings.put(layout, binding);
        if (!added) {
            try {
                Field field = DataBindingUtil.class.getDeclaredField("sMapper");
                field.setAccessible(true);
                ((MergedDataBinderMapper) field.get(null)).addMapper(INSTANCE);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            added = true;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        BiFunction<DataBindingComponent, View, ViewDataBinding> binding = bindings.get(layoutId);
        return binding == null ? null : binding.apply(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
