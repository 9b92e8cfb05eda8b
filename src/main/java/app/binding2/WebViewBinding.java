/*
 * Binds a web page view to a WebPageViewModel. The HTML LiveData feeds the WebView, and the
 * loading LiveData switches between the progress bar and the page. Bit 0x1 marks an HTML change,
 * 0x2 a loading change, 0x4 a new view model and 0x8 a full invalidate. executeBindings clears the
 * bits and updates only the parts whose masks match.
 */
package app.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.esri.fieldmaps.R;

import app.databinding2.ContentBinding2;
import app.ui.ViewBindingAdapters;
import popup.details.WebPageViewModel;

public final class WebViewBinding extends ContentBinding2 {
    /**
     * Pending-change bits, always accessed under synchronized(this). The constructor's
     * invalidateAll replaces the initial all-ones value with 0x8.
     */
    public long mDirtyFlags = -1L;

    public WebViewBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    private WebViewBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Index 0 becomes primaryView (the ConstraintLayout root), index 2 becomes secondaryView
        // (the ProgressBar), and index 1 becomes the WebView kept in the field named icon.
        super(dataBindingComponent, view, 2, (ConstraintLayout) bindings[0], (ProgressBar) bindings[2],
                (WebView) bindings[1]);
        ((ConstraintLayout) primaryView).setTag(null);
        ((ProgressBar) secondaryView).setTag(null);
        ((WebView) icon).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Take the pending dirty flags and clear them
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        WebPageViewModel webPageViewModel = (WebPageViewModel) mModel;
        // The defaults are null HTML and both views visible.
        String html = null;
        int progressVisibility = 0;
        int contentVisibility = 0;
        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xd covers the HTML bit, a new view model and a full invalidate.
            if ((dirtyFlags & 0xdL) != 0L) {
                LiveData<String> htmlLive;
                if (webPageViewModel != null) {
                    htmlLive = webPageViewModel.htmlLive;
                } else {
                    htmlLive = null;
                }
                // Slot 0 observes the view model's HTML LiveData; with a null view model the slot
                // is cleared and html stays null.
                updateLiveDataRegistration(0, htmlLive);
                if (htmlLive != null) {
                    html = htmlLive.getValue();
                }
            }
            // 0xe covers the loading bit, a new view model and a full invalidate.
            long loadingFlags = dirtyFlags & 0xeL;
            if (loadingFlags != 0L) {
                LiveData loadingLive;
                if (webPageViewModel != null) {
                    loadingLive = webPageViewModel.loadingLive;
                } else {
                    loadingLive = null;
                }
                updateLiveDataRegistration(1, loadingLive);
                Boolean loading = null;
                if (loadingLive != null) {
                    loading = (Boolean) loadingLive.getValue();
                }
                // A missing LiveData or a null value unboxes to false, so the page is shown and
                // the progress bar hidden.
                boolean isLoading = ViewDataBinding.safeUnbox(loading);
                if (loadingFlags != 0L) {
                    long flags;
                    long flag;
                    if (isLoading) {
                        flags = dirtyFlags | 0x20L;
                        flag = 128L;
                    } else {
                        flags = dirtyFlags | 0x10L;
                        flag = 64L;
                    }
                    dirtyFlags = flags | flag;
                }
                // While loading, the progress bar is VISIBLE (0) and the WebView INVISIBLE (4)
                // rather than GONE. Otherwise the progress bar is GONE (8) and the WebView
                // VISIBLE.
                progressVisibility = isLoading ? 0 : 8;
                if (isLoading) {
                    contentVisibility = 4;
                }
            }
        }
        if ((0xeL & dirtyFlags) != 0L) {
            ((ProgressBar) secondaryView).setVisibility(progressVisibility);
            ((WebView) icon).setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // Hands the WebView, the view model and the current HTML to loadWebContent whenever
            // the HTML, the model or a full invalidate is pending. The HTML may be null.
            ViewBindingAdapters.loadWebContent((WebView) icon, webPageViewModel, html);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Slot 0 (HTML) maps to bit 0x1 and slot 1 (loading) to 0x2. Only fieldId 0 records a change
     * and returns true. The slot 1 object is cast to MediatorLiveData.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            androidx.lifecycle.MediatorLiveData loadingLive = (androidx.lifecycle.MediatorLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData htmlLive = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Variable id 2 stores the WebPageViewModel and marks 0x4, which both masks in executeBindings
     * include; other ids return false.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled;
        if (2 == variableId) {
            mModel = (WebPageViewModel) value;
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(2);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
