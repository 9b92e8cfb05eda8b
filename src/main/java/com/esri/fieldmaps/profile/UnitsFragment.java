/*
 * Builds the units settings screen: a data-bound layout backed by a lazily resolved
 * UnitsViewModel. It observes five event streams from that model, and each stream opens a
 * single-choice prompt for one setting. Every prompt is built the same way. The code collects the
 * candidate values and turns each into a localized title. It finds the row of the current setting,
 * then passes the title, an optional message, that row, the titles and a handler holding the same
 * value array to showSingleChoicePrompt. The distance and area lists depend on the profile's
 * metric flag and always start with Automatic.
 */
package com.esri.fieldmaps.profile;

import app.editing.CoroutineExtensionsKt;
import app.editing.CoroutineLauncher;

import app.databinding2.UnitsFragmentBinding;
import app.featureutils.ResultKt;
import app.picker.SingleChoiceItemPromptInfo;
import app.profile.AreaUnitSelectionHandler;
import app.profile.CoordinatePrecisionSelectionHandler;
import app.profile.CoordinatesUnitSelectionHandler;
import app.profile.MeasurementUnitLambda;
import app.profile.UnitsViewModel;
import app.profile.UnitsDistanceLambda;
import app.settings.AreaUnit;
import app.settings.CoordinatePrecision;
import app.settings.CoordinateUnit;
import app.settings.DistanceUnit;
import app.settings.MeasurementUnit;
import app.settings3.SettingsRepository;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.esri.fieldmaps.R;

import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.collections.ArraysKt;
import com.esri.arcgisruntime.internal.security.ViewClickDispatcher;

public final class UnitsFragment extends Fragment {
    public static final int ZERO_INDEX = 0;

    /**
     * Raw Lazy, read only through getViewModel(), which casts the value. The first read creates or
     * fetches the model from this fragment's store.
     */
    public final kotlin.Lazy viewModel;

    public UnitsFragment() {
        UnitsFragment.FragmentOwnerSupplier ownerSupplier = new UnitsFragment.FragmentOwnerSupplier(this);
        // LazyThreadSafetyMode.NONE does no locking, so the store, extras and factory suppliers
        // share one owner that is resolved once on a single thread.
        Lazy lazyOwner = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new UnitsFragment.StoreOwnerSupplier(ownerSupplier));
        viewModel = ResultKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(UnitsViewModel.class),
                new UnitsFragment.ViewModelStoreSupplier(lazyOwner),
                new UnitsFragment.CreationExtrasSupplier(lazyOwner),
                new UnitsFragment.DefaultFactorySupplier(this, lazyOwner)
        );
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        UnitsFragmentBinding binding = (UnitsFragmentBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.units_fragment, container, false, null);
        binding.setViewModel(this.getViewModel());
        binding.setLifecycleOwner(this.getViewLifecycleOwner());
        // Events on messages open the measurement-unit prompt; the event value is ignored. The
        // titles are built in values() order, so a unit's ordinal is its row in the list and can
        // serve directly as the preselected row.
        CoroutineLauncher.observeEvent(this.getViewModel().messages, this.getViewLifecycleOwner(), it -> {
            MeasurementUnit[] types = MeasurementUnit.values();

            ArrayList<String> measurementUnitTitles = new ArrayList<>(types.length);
            for (MeasurementUnit type : types) {
                // requireContext throws if the fragment is not attached. An event delivered while
                // detached would therefore fail here rather than show a prompt.
                Resources resources = UnitsFragment.this.requireContext().getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "requireContext().resources");
                measurementUnitTitles.add(type.getTitle(resources));
            }

            SingleChoiceItemPromptInfo promptInfo = new SingleChoiceItemPromptInfo(
                    UnitsFragment.this.getResources().getString(R.string.measurement),
                    null,
                    getViewModel().profile.getMeasurementUnit2().ordinal(),
                    measurementUnitTitles,
                    new MeasurementUnitLambda(this, types)
            );
            CoroutineExtensionsKt.showSingleChoicePrompt(this, promptInfo);
            return Unit.INSTANCE;
        });
        // Events on dialogs open the coordinate-unit prompt, using the same ordinal-as-row scheme
        // as the measurement prompt.
        CoroutineLauncher.observeEvent(this.getViewModel().dialogs, this.getViewLifecycleOwner(), it -> {
            CoordinateUnit[] types = CoordinateUnit.values();

            ArrayList<String> coordinateUnitTitles = new ArrayList<>(types.length);
            for (CoordinateUnit type : types) {
                Resources resources = UnitsFragment.this.requireContext().getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "requireContext().resources");
                coordinateUnitTitles.add(type.getTitle(resources));
            }

            String title = UnitsFragment.this.getResources().getString(R.string.coordinates);
            Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.coordinates)");
            SettingsRepository profile = getViewModel().profile;
            // The current coordinate unit is read through its property delegate, passing profile
            // and the KProperty taken from the PROPERTIES table. The value is then cast to
            // CoordinateUnit, and its ordinal becomes the initial row.
            KProperty<Object> property = SettingsRepository.PROPERTIES[33];
            SingleChoiceItemPromptInfo promptInfo = new SingleChoiceItemPromptInfo(
                    title,
                    null,
                    ((CoordinateUnit) profile.coordinatesUnit.getValue(profile, property)).ordinal(),
                    coordinateUnitTitles,
                    new CoordinatesUnitSelectionHandler(this, types)
            );
            CoroutineExtensionsKt.showSingleChoicePrompt(this, promptInfo);
            return Unit.INSTANCE;
        });
        // Events on toasts open the coordinate-precision prompt. Its titles also follow values()
        // order, so the current precision's ordinal is its row.
        CoroutineLauncher.observeEvent(this.getViewModel().toasts, this.getViewLifecycleOwner(), it -> {
            CoordinatePrecision[] types = CoordinatePrecision.values();
            ArrayList<String> coordinatePrecisionTitles = new ArrayList<>(types.length);
            for (CoordinatePrecision type : types) {
                Resources resources = UnitsFragment.this.requireContext().getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "requireContext().resources");
                coordinatePrecisionTitles.add(type.getTitle(resources));
            }

            SingleChoiceItemPromptInfo promptInfo = new SingleChoiceItemPromptInfo(
                    UnitsFragment.this.getResources().getString(R.string.coordinate_precision),
                    null,
                    getViewModel().profile.getCoordinatePrecision2().ordinal(),
                    coordinatePrecisionTitles,
                    new CoordinatePrecisionSelectionHandler(this, types)
            );
            CoroutineExtensionsKt.showSingleChoicePrompt(this, promptInfo);
            return Unit.INSTANCE;
        });
        // Events on snackbars open the distance-unit prompt. The list of offered units is chosen
        // from isMetricUnits at the time of each event, so changing the metric setting between
        // events changes which units appear.
        CoroutineLauncher.observeEvent(this.getViewModel().snackbars, this.getViewLifecycleOwner(), it -> {
            boolean isMetric = UnitsFragment.this.getViewModel().profile.isMetricUnits();
            DistanceUnit autoUnit = DistanceUnit.Automatic;
            DistanceUnit[] origTypes;
            ArrayList<String> distanceUnitTitles;
            DistanceUnit[] types;
            if (isMetric) {
                DistanceUnit.Companion.getClass();
                // Builds types as Automatic followed by the metric units. copyOf grows the
                // one-element array to length n+1, padding with nulls, and arraycopy then fills
                // positions 1 to n. For example, 3 metric units give [Automatic, u1, u2, u3],
                // which matches the title list capacity of 4.
                origTypes = DistanceUnit.metricUnits;
                distanceUnitTitles = new ArrayList<>(origTypes.length + 1);
                DistanceUnit[] instance = new DistanceUnit[1];
                instance[0] = autoUnit;
                types = Arrays.copyOf(instance, origTypes.length + instance.length);
                System.arraycopy(origTypes, 0, types, 1, origTypes.length);
                Intrinsics.checkNotNullExpressionValue(types, "result");
            } else {
                DistanceUnit.Companion.getClass();
                // Same construction as the metric branch; only the source array differs, so the
                // types array again has Automatic at row 0.
                origTypes = DistanceUnit.usStandardUnits;
                distanceUnitTitles = new ArrayList<>(origTypes.length + 1);
                DistanceUnit[] instance = new DistanceUnit[1];
                instance[0] = autoUnit;
                types = Arrays.copyOf(instance, origTypes.length + instance.length);
                System.arraycopy(origTypes, 0, types, 1, origTypes.length);
                Intrinsics.checkNotNullExpressionValue(types, "result");
            }

            // Titles follow the order of types, so row 0 is always Automatic's title and row i
            // names types[i].
            for (DistanceUnit type : types) {
                Resources resources = UnitsFragment.this.requireContext().getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "requireContext().resources");
                distanceUnitTitles.add(type.getTitle(resources));
            }

            String title = UnitsFragment.this.getResources().getString(R.string.distance_dialog_title);
            Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.st\u2026ng.distance_dialog_title)");
            String message = UnitsFragment.this.getResources().getString(R.string.distance_dialog_message);
            // Because types is a filtered list rather than values(), the initial row is found by
            // search instead of by ordinal. If the stored distance unit is not in the list, for
            // instance a unit of the other measuring system, indexOf returns -1, and -1 is passed
            // on as the initial row.
            int initialIndex = ArraysKt.indexOf(types, this.getViewModel().profile.getDistanceUnit2());
            SingleChoiceItemPromptInfo promptInfo = new SingleChoiceItemPromptInfo(
                    title,
                    message,
                    initialIndex,
                    distanceUnitTitles,
                    new UnitsDistanceLambda(this, types)
            );

            CoroutineExtensionsKt.showSingleChoicePrompt(this, promptInfo);
            return Unit.INSTANCE;
        });
        // Events on navigations open the area-unit prompt, built exactly like the distance prompt
        // but with AreaUnit lists.
        CoroutineLauncher.observeEvent(this.getViewModel().navigations, this.getViewLifecycleOwner(), it -> {
            boolean isMetric = UnitsFragment.this.getViewModel().profile.isMetricUnits();
            AreaUnit autoUnit = AreaUnit.Automatic;
            AreaUnit[] origTypes;
            ArrayList<String> areaUnitTitles;
            AreaUnit[] types;
            if (isMetric) {
                AreaUnit.Companion.getClass();
                // As in the distance case, types becomes Automatic followed by the metric area
                // units. For example, 2 units give [Automatic, a1, a2].
                origTypes = AreaUnit.metricUnits;
                areaUnitTitles = new ArrayList<>(origTypes.length + 1);
                AreaUnit[] instance = new AreaUnit[1];
                instance[0] = autoUnit;
                types = Arrays.copyOf(instance, origTypes.length + instance.length);
                System.arraycopy(origTypes, 0, types, 1, origTypes.length);
                Intrinsics.checkNotNullExpressionValue(types, "result");
            } else {
                AreaUnit.Companion.getClass();
                // US standard source list, prefixed with Automatic by the same copyOf and
                // arraycopy steps.
                origTypes = AreaUnit.usStandardUnits;
                areaUnitTitles = new ArrayList<>(origTypes.length + 1);
                AreaUnit[] instance = new AreaUnit[1];
                instance[0] = autoUnit;
                types = Arrays.copyOf(instance, origTypes.length + instance.length);
                System.arraycopy(origTypes, 0, types, 1, origTypes.length);
                Intrinsics.checkNotNullExpressionValue(types, "result");
            }

            for (AreaUnit type : types) {
                Resources resources = UnitsFragment.this.requireContext().getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "requireContext().resources");
                areaUnitTitles.add(type.getTitle(resources));
            }

            String title = UnitsFragment.this.getResources().getString(R.string.area_dialog_title);
            Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.area_dialog_title)");
            String message = UnitsFragment.this.getResources().getString(R.string.area_dialog_message);
            // As with distance, a stored area unit that is missing from types gives an initial row
            // of -1.
            int initialIndex = ArraysKt.indexOf(types, this.getViewModel().profile.getAreaUnit2());
            SingleChoiceItemPromptInfo promptInfo = new SingleChoiceItemPromptInfo(
                    title,
                    message,
                    initialIndex,
                    areaUnitTitles,
                    new AreaUnitSelectionHandler(this, types)
            );

            CoroutineExtensionsKt.showSingleChoicePrompt(this, promptInfo);
            return Unit.INSTANCE;
        });
        binding.toolbar.setNavigationOnClickListener(new ViewClickDispatcher(this, 14));
        return binding.getRoot();
    }

    /**
     * Each call goes through the Lazy, so only the first call resolves the model and later calls
     * return the same instance.
     */
    public final UnitsViewModel getViewModel() {
        return (UnitsViewModel) this.viewModel.getValue();
    }

    public static final class FragmentOwnerSupplier extends Lambda implements Function0 {
        public final Fragment fragment;

        public FragmentOwnerSupplier(Fragment p) {
            super(0);
            this.fragment = p;
        }

        @Override
        public final Object invoke() {
            return this.fragment;
        }
    }

    /**
     * Casts the fragment to ViewModelStoreOwner, which Fragment implements, so the model is scoped
     * to this fragment's store.
     */
    public static final class StoreOwnerSupplier extends Lambda implements Function0 {
        public final Function0 ownerSupplier;

        public StoreOwnerSupplier(UnitsFragment.FragmentOwnerSupplier f) {
            super(0);
            this.ownerSupplier = f;
        }

        @Override
        public final Object invoke() {
            return (ViewModelStoreOwner) this.ownerSupplier.invoke();
        }
    }

    public static final class ViewModelStoreSupplier extends Lambda implements Function0 {
        public final Lazy lazyOwner;

        public ViewModelStoreSupplier(Lazy l) {
            super(0);
            this.lazyOwner = l;
        }

        @Override
        public final Object invoke() {
            // Reading the store forces the shared owner Lazy if no other supplier has forced it
            // yet.
            return ((androidx.lifecycle.ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
        }
    }

    public static final class CreationExtrasSupplier extends Lambda implements Function0 {
        public final Lazy lazyOwner;

        public CreationExtrasSupplier(Lazy l) {
            super(0);
            this.lazyOwner = l;
        }

        @Override
        public final Object invoke() {
            // Uses the owner's extras only when the owner implements
            // HasDefaultViewModelProviderFactory and returns non-null. Otherwise it falls back to
            // CreationExtras.Empty, so the result is never null.
            ViewModelStoreOwner owner = ResultKt.ownerOf(this.lazyOwner);
            HasDefaultViewModelProviderFactory validOwner = null;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                validOwner = (HasDefaultViewModelProviderFactory) owner;
            }

            androidx.lifecycle.viewmodel.CreationExtras extrasCandidate = null;
            if (validOwner != null) {
                extrasCandidate = validOwner.getDefaultViewModelCreationExtras();
            }
            return extrasCandidate == null ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : extrasCandidate;
        }
    }

    public static final class DefaultFactorySupplier extends Lambda implements Function0 {
        public final Fragment fragment;
        public final Lazy lazyOwner;

        public DefaultFactorySupplier(Fragment p, Lazy l) {
            super(0);
            this.fragment = p;
            this.lazyOwner = l;
        }

        @Override
        public final Object invoke() {
            // Lookup order: the owner's default factory if the owner implements
            // HasDefaultViewModelProviderFactory and returns one, otherwise the fragment's own
            // default factory.
            ViewModelStoreOwner owner = ResultKt.ownerOf(this.lazyOwner);
            HasDefaultViewModelProviderFactory validOwner = null;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                validOwner = (HasDefaultViewModelProviderFactory) owner;
            }

            ViewModelProvider.Factory validOwnerDefaultFactory = null;
            if (validOwner != null) {
                validOwnerDefaultFactory = validOwner.getDefaultViewModelProviderFactory();
            }

            if (validOwnerDefaultFactory != null) {
                return validOwnerDefaultFactory;
            } else {
                ViewModelProvider.Factory fragmentFactory = this.fragment.getDefaultViewModelProviderFactory();
                // A null fragment factory fails here with this message text rather than later
                // inside the provider.
                Intrinsics.checkNotNullExpressionValue(fragmentFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                return fragmentFactory;
            }
        }
    }
}
