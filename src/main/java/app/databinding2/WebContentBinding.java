/*
 * Loads HTML from a VelmeZaTextViewModel into a WebView inside a ConstraintLayout root. The view
 * model's htmlLiveData is observed in slot 0, so a new value raises dirty bit 1. Setting the
 * variable raises bit 2 and invalidateAll raises bit 4. executeBindings passes the WebView, the
 * view model and the current HTML to ViewBindingAdapters.loadWebContent whenever any of the three
 * bits is set.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.velmeza.VelmeZaTextViewModel;
import app.ui.ViewBindingAdapters;

import com.esri.fieldmaps.R;

public final class WebContentBinding extends TwoViewBinding {
    /**
     * Dirty bits: 1 HTML changed, 2 view model replaced, 4 full rebind.
     */
    public long dirtyFlags = -1L;

    public WebContentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private WebContentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the number of LiveData slots; only slot 0, for htmlLiveData, is registered.
        super(bindingComponent, view, 1, (ConstraintLayout) bindings[0], (WebView) bindings[1]);
        ((ConstraintLayout)this.inputView).setTag(null);
        ((WebView)this.inputLayoutView).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            dirtyFlags = 0L;
        }

        VelmeZaTextViewModel viewModel = (VelmeZaTextViewModel) this.viewModel;
        // Any of the three bits reloads the content, since the HTML is the only bound value.
        long masked = flags & 7L;
        String html = null;
        if (masked != 0L) {
            LiveData htmlLiveData;
            if (viewModel != null) {
                htmlLiveData = viewModel.htmlLiveData;
            } else {
                htmlLiveData = null;
            }
            // Re-registering makes the binding follow the current view model's LiveData; with no
            // view model the slot is cleared and html stays null.
            updateLiveDataRegistration(0, htmlLiveData);
            if (htmlLiveData != null) {
                html = (String) htmlLiveData.getValue();
            }
        }
        if (masked != 0L) {
            // The call is made even when the view model or the HTML is null; the nulls are passed
            // through instead of the call being skipped.
            ViewBindingAdapters.loadWebContent((WebView) inputLayoutView, viewModel, html);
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
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int index, Object value) {
        boolean handled;
        // Variable id 2 sets the view model and raises bit 2; any other id is reported as not
        // handled.
        if (2 == index) {
            this.viewModel = (VelmeZaTextViewModel) value;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(2);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int index) {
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
                // Slot 1 is never registered, so there is no change to record for it.
                return false;
            }
        }
        return false;
    }
}
