/*
 * Binds an IdentifyViewModel to a result-list panel. It sets the header text, chooses between an
 * empty-results text and the results list, and hides the panel root when the view model uses
 * location. headerText and currentResults are observed as LiveData in slots 0 and 1, and their
 * emissions set bits 1 and 2; setting the view model sets bit 4 and invalidateAll sets 8.
 * executeBindings clears the bits under the lock and touches only the views whose mask overlaps
 * them, applying edge-to-edge insets only on a full rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.R;
import com.google.android.material.button.MaterialButton;

import app.insets.EdgeToEdgeHelp;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.identify2.IdentifySections;
import resultlist.IdentifyViewModel;

public final class SearchPanelItemBinding extends IdentifyResultListFragmentBinding {
    /**
     * Maps closeButton and separator to slots 5 and 6; the other five slots come from the layout's
     * binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 headerText, 2 currentResults, 4 view model, 8 full rebind; bits 16 to 512 record
     * which visibility branches were taken.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.closeButton, 5);
        sViewsWithIds.put(R.id.separator, 6);
    }

    public SearchPanelItemBinding(DataBindingComponent localDataBindingComponent, View localDataBindingView) {
        this(localDataBindingComponent, localDataBindingView,
                ViewDataBinding.mapBindings(localDataBindingComponent, localDataBindingView, 7, null, sViewsWithIds));
    }

    private SearchPanelItemBinding(DataBindingComponent localDataBindingComponent, View localDataBindingView,
            Object[] localDataBindingBindings) {
        // The base class receives the views by slot, and the rootLayout, firstTextView,
        // secondTextView and recyclerView used below come from it.
        super(localDataBindingComponent, localDataBindingView, (MaterialButton) localDataBindingBindings[5],
                (ConstraintLayout) localDataBindingBindings[1], (TextView) localDataBindingBindings[4],
                (TextView) localDataBindingBindings[2], (RecyclerView) localDataBindingBindings[3],
                (View) localDataBindingBindings[6]);
        this.rootLayout.setTag(null);
        ((ConstraintLayout) localDataBindingBindings[0]).setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.recyclerView.setTag(null);
        localDataBindingView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Example: a new currentResults value sets bit 2, so only the 0xe block runs and flips the
     * visibility of the empty text and the list; the header text and root visibility stay as they
     * were.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        IdentifyViewModel panelState = this.panelState;
        int panelStateUseLocationVisibility;
        String panelStateHeaderTextGetValue;
        int emptyTextVisibility;
        int recyclerViewVisibility;
        if ((0xfL & dirtyFlags) != 0L) {
            long useLocationFlags = dirtyFlags & 0xcL;
            if (useLocationFlags != 0L) {
                boolean panelStateUseLocation;
                // useLocation is a plain field, not LiveData, so it is re-read only when the view
                // model is set or everything is invalidated (bits 4 or 8); a later change to it
                // shows only after one of those.
                if (panelState != null) {
                    panelStateUseLocation = panelState.useLocation;
                } else {
                    panelStateUseLocation = false;
                }
                if (useLocationFlags != 0L) {
                    dirtyFlags |= panelStateUseLocation ? 128L : 64L;
                }
                // When location is in use, the whole rootLayout is hidden with GONE (8).
                if (panelStateUseLocation) {
                    panelStateUseLocationVisibility = 8;
                } else {
                    panelStateUseLocationVisibility = 0;
                }
            } else {
                panelStateUseLocationVisibility = 0;
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                LiveData panelStateHeaderText;
                if (panelState != null) {
                    panelStateHeaderText = panelState.headerText;
                } else {
                    panelStateHeaderText = null;
                }
                updateLiveDataRegistration(0, panelStateHeaderText);
                if (panelStateHeaderText != null) {
                    panelStateHeaderTextGetValue = (String) panelStateHeaderText.getValue();
                } else {
                    panelStateHeaderTextGetValue = null;
                }
            } else {
                panelStateHeaderTextGetValue = null;
            }
            long currentResultsFlags = dirtyFlags & 0xeL;
            if (currentResultsFlags != 0L) {
                LiveData panelStateCurrentResults;
                if (panelState != null) {
                    panelStateCurrentResults = panelState.currentResults;
                } else {
                    panelStateCurrentResults = null;
                }
                // Starts as empty and is cleared below unless results are loaded with a total
                // count of zero.
                boolean resultsEmpty = true;
                updateLiveDataRegistration(1, panelStateCurrentResults);
                IdentifySections currentResults;
                if (panelStateCurrentResults != null) {
                    currentResults = (IdentifySections) panelStateCurrentResults.getValue();
                } else {
                    currentResults = null;
                }
                // Only loaded results without any section count as empty.
                if (currentResults == null || currentResults.getTotalCount() != 0) {
                    // Example: null results keep the list VISIBLE and hide the empty text, while a
                    // total count of 0 shows the empty text and hides the list.
                    resultsEmpty = false;
                }
                if (currentResultsFlags != 0L) {
                    long emptyTextFlags;
                    long recyclerViewFlags;
                    if (resultsEmpty) {
                        emptyTextFlags = dirtyFlags | 0x20L;
                        recyclerViewFlags = 512L;
                    } else {
                        emptyTextFlags = dirtyFlags | 0x10L;
                        recyclerViewFlags = 256L;
                    }
                    // Both branch bits are ORed onto the existing dirtyFlags, so the input bits
                    // tested below are kept.
                    dirtyFlags = emptyTextFlags | recyclerViewFlags;
                }
                // The two views always get opposite visibilities, VISIBLE (0) and GONE (8).
                emptyTextVisibility = resultsEmpty ? 0 : 8;
                recyclerViewVisibility = resultsEmpty ? 8 : 0;
            } else {
                recyclerViewVisibility = 0;
                emptyTextVisibility = 0;
            }
        } else {
            panelStateUseLocationVisibility = 0;
            panelStateHeaderTextGetValue = null;
            recyclerViewVisibility = 0;
            emptyTextVisibility = 0;
        }
        if ((0xcL & dirtyFlags) != 0L) {
            this.rootLayout.setVisibility(panelStateUseLocationVisibility);
        }
        if ((8L & dirtyFlags) != 0L) {
            // Edge-to-edge insets are applied only on a full rebind (bit 8), so setting a new view
            // model does not reapply them.
            EdgeToEdgeHelp.edgeToEdgeLeftRightBottom(this.rootLayout, this.recyclerView);
        }
        if ((0xeL & dirtyFlags) != 0L) {
            this.firstTextView.setVisibility(emptyTextVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        // The header goes to secondTextView; firstTextView serves as the empty-results text.
        if ((dirtyFlags & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(this.secondTextView, panelStateHeaderTextGetValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Field 0 is headerText and field 1 is currentResults, matching the registration slots; only
     * inner id 0 marks a bit and returns true, and any other call returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object localFieldObj, int localFieldInnerId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            MutableLiveData currentResults = (MutableLiveData) localFieldObj;
            if (localFieldInnerId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        MutableLiveData headerText = (MutableLiveData) localFieldObj;
        if (localFieldInnerId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Only variable id 4 maps to setPanelState; other ids return false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (4 == variableId) {
            setPanelState((IdentifyViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 4 falls in every mask except the edge-to-edge one, so the next bind re-reads
     * useLocation, re-registers both LiveData slots and refreshes every view.
     */
    @Override
    public final void setPanelState(IdentifyViewModel panelState) {
        this.panelState = panelState;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
}
