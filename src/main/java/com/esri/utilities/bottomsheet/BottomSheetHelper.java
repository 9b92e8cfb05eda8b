/*
 * Pushes optional settings (peek height, state, draggability, visibility, fit-to-contents) onto a
 * bottom sheet controller and follows a lifecycle that it joins in its own constructor. Settings
 * go to the controller in onCreate and again in each onStart, each only when non-null, so null
 * leaves the controller's current value in place. Between onStart and onStop a state listener
 * stays registered when a RecyclerView or state callback is present; onDestroy detaches the
 * observer and releases the RecyclerView reference.
 */
package com.esri.utilities.bottomsheet;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Lazy;
import kotlin.Unit;

import bottomsheet.StateListener;
import bottomsheet.StateListenerFactory;
import bottomsheet.HelperDismissCallback;
import bottomsheet.HelperCallbackFactory;

public final class BottomSheetHelper implements DefaultLifecycleObserver {
    public final Lifecycle lifecycle;
    public final BottomSheetFragment.SheetController sheetController;
    public final Integer peekHeight;
    public final Integer state;
    public final Boolean draggable;
    public final Boolean sheetVisible;
    public final Function1<Integer, Unit> stateCallback;
    public final Function0<Unit> openedCallback;
    
    /**
     * Lazy so that onStart and onStop both get the same listener instance; removal needs the
     * object that was added.
     */
    public final Lazy stateListener = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StateListenerFactory(this));
    public final Lazy openedListener = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new HelperCallbackFactory(this));

    public RecyclerView recyclerView;
    /** Whether the sheet fits its contents (no half-expanded state); null leaves the sheet's setting unchanged. */
    public Boolean fitToContents;

    public BottomSheetHelper() {
        throw null;
    }

    /**
     * Example: flags = 12 sets bits 4 and 8, so peekHeight and state become null whatever was
     * passed and applyConfiguration skips them.
     */
    public BottomSheetHelper(Lifecycle owner, BottomSheetFragment.SheetController sheetController, Integer peekHeight, Integer state, Boolean draggable, Boolean sheetVisible, Function1 stateCallback, int flags) {
        // Each set bit in flags marks an argument that falls back to null.
        Integer resolvedPeekHeight = (flags & 4) != 0 ? null : peekHeight;
        Integer resolvedState = (flags & 8) != 0 ? null : state;
        Boolean resolvedDraggable = (flags & 16) != 0 ? null : draggable;
        Boolean resolvedSheetVisible = (flags & 32) != 0 ? null : sheetVisible;
        Function1 resolvedStateCallback = (flags & 64) != 0 ? null : stateCallback;
        this.lifecycle = owner;
        this.sheetController = sheetController;
        this.peekHeight = resolvedPeekHeight;
        this.state = resolvedState;
        this.draggable = resolvedDraggable;
        this.sheetVisible = resolvedSheetVisible;
        this.stateCallback = resolvedStateCallback;
        this.openedCallback = null;

        // Once registered, the lifecycle drives every other method here; a lifecycle already past
        // CREATED delivers the missed onCreate and onStart events right after this call.
        owner.addObserver(this);
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        applyConfiguration();
    }

    /**
     * Each setting is sent only when non-null, so calling this again with unchanged fields sends
     * the controller the same values.
     */
    public final void applyConfiguration() {
        BottomSheetFragment.SheetController sheetController = this.sheetController;
        if (peekHeight != null) {
            sheetController.setPeekHeight(peekHeight.intValue());
        }

        if (state != null) {
            sheetController.setState(state.intValue());
        }

        if (draggable != null) {
            sheetController.setDraggable(draggable);
        }

        if (sheetVisible != null) {
            sheetController.setSheetVisible(sheetVisible);
        }

        if (fitToContents != null) {
            sheetController.setFitToContents(fitToContents);
        }

    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Removes this observer so the lifecycle no longer holds a reference to it after
        // destruction.
        lifecycle.removeObserver(this);
        recyclerView = null;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        // Runs on every start, so settings the controller picked up while stopped are replaced
        // with this helper's values.
        applyConfiguration();
        // The same condition guards the removal in onStop, so the listener is removed under the
        // same test that added it.
        if (recyclerView != null || stateCallback != null) {
            sheetController.addStateChangedListener((StateListener) stateListener.getValue());
        }

        if (openedCallback != null) {
            sheetController.addBottomSheetOpenedCallback((HelperDismissCallback) openedListener.getValue());
        }

    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        if (recyclerView != null || stateCallback != null) {
            sheetController.removeStateChangedListener((StateListener) stateListener.getValue());
        }

        if (openedCallback != null) {
            sheetController.removeBottomSheetOpenedCallback((HelperDismissCallback) openedListener.getValue());
        }

    }
}
