/*
 * Binds the sign-in settings screen to a SignInSettingsViewModel and includes one two-way binding:
 * the force-OAuth switch both follows the forceOauth LiveData and writes user toggles back to it.
 * Three LiveData sources (force-OAuth text, app version and forceOauth) and the plain
 * currentPortal field are read in executeBindings. Each read is guarded by dirty bits that
 * onFieldChange, setSettingsViewModel and invalidateAll set. Row clicks and switch changes come
 * back through onItemClick and onItemChecked, which post Boolean.TRUE to model events. The dirty
 * flags are guarded by the binding's monitor because observer callbacks and the bind pass can
 * interleave.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.esri.fieldmaps.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import app.settings3.AppSettings;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.CheckedChangeAdapter;
import app.callback.ClickAdapter;
import app.profile.SignInSettingsViewModel;

public final class SignInSettingsFragmentBindingImpl extends SettingsBinding implements CheckedChangeAdapter.CheckedChangeCallback, ClickAdapter.ClickCallback {

    /**
     * Slots 7 to 16 hold views with no binding expression; slots 0 to 6 hold the tagged views.
     */
    public static final SparseIntArray sIdsToViews;

    static {
        sIdsToViews = new SparseIntArray();
        sIdsToViews.put(R.id.appbar, 7);
        sIdsToViews.put(R.id.toolbar, 8);
        sIdsToViews.put(R.id.toolbar_separator, 9);
        sIdsToViews.put(R.id.current_portal_container, 10);
        sIdsToViews.put(R.id.current_portal_text_container, 11);
        sIdsToViews.put(R.id.current_portal_title, 12);
        sIdsToViews.put(R.id.oauth_refresh_text_container, 13);
        sIdsToViews.put(R.id.app_version_title, 14);
        sIdsToViews.put(R.id.force_oauth_text_container, 15);
        sIdsToViews.put(R.id.force_oauth_title, 16);
    }

    public final ClickAdapter mPortalClickListener;
    public final androidx.databinding.InverseBindingListener mCheckedListener;
    public final ClickAdapter mOauthClickListener;
    /**
     * setListeners hands this adapter to the switch together with mCheckedListener, so one check
     * change reaches both the callback and the inverse write-back.
     */
    public final CheckedChangeAdapter mSwitchListener;
    public final MaterialTextView mCurrentPortalText;
    public final MaterialTextView mAppVersionText;
    public final MaterialTextView mForceOauthText;

    /**
     * The bits are 0x1 for forceOauthText, 0x2 for appVersion, 0x4 for forceOauth, 0x8 for a
     * replaced model and 0x10 for a full rebind. The constructor's invalidateAll replaces the
     * initial all-ones value with 0x10.
     */
    public long mDirtyFlags = -1L;

    public SignInSettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 17 slots: the root, six tagged views and ten id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, null, sIdsToViews));
    }

    private SignInSettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (ConstraintLayout) bindings[5],
                (ConstraintLayout) bindings[2],
                (SwitchMaterial) bindings[4],
                (MaterialToolbar) bindings[8],
                (View) bindings[9]);
        // pushes the switch state back into the view model
        this.mCheckedListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                // The switch state is read at change time, and the write happens only when both
                // the model and its LiveData exist, so a toggle with no model set changes only the
                // view.
                boolean checked = mSwitchView.isChecked();
                SignInSettingsViewModel viewModel = mViewModel;

                if (viewModel != null) {

                    MutableLiveData<Boolean> forceOauth = viewModel.forceOauth;

                    if (forceOauth != null) {

                        // setValue sets bit 0x4 through the observer. On the rebind, setChecked
                        // sees the same state and leaves the switch alone, which ends the round
                        // trip. setValue must run on the main thread, and the switch callback
                        // does.
                        forceOauth.setValue(checked);
                    }
                }

            }
        };
        this.mContentLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mCurrentPortalText = (MaterialTextView) bindings[1];
        this.mCurrentPortalText.setTag(null);
        this.mAppVersionText = (MaterialTextView) bindings[3];
        this.mAppVersionText.setTag(null);
        this.mForceOauthText = (MaterialTextView) bindings[6];
        this.mForceOauthText.setTag(null);
        this.mRootLayout.setTag(null);
        this.mSwitchView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Ids 1 and 3 choose the branches of onItemClick.
        this.mSwitchListener = new CheckedChangeAdapter(this, LISTENER_ID_FOR_MSWITCHLISTENER_LISTENER);
        this.mPortalClickListener = new ClickAdapter(this, LISTENER_ID_FOR_PORTALCLICKLISTENER_LISTENER);
        this.mOauthClickListener = new ClickAdapter(this, LISTENER_ID_FOR_OAUTHCLICKLISTENER_LISTENER);
        invalidateAll();
    }

    private static final int LISTENER_ID_FOR_MSWITCHLISTENER_LISTENER = 2;
    private static final int LISTENER_ID_FOR_PORTALCLICKLISTENER_LISTENER = 3;
    private static final int LISTENER_ID_FOR_OAUTHCLICKLISTENER_LISTENER = 1;

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SignInSettingsViewModel viewModel = mViewModel;
        String forceOauthText = null;
        String appVersion = null;
        boolean forceOauth = false;
        String currentPortal = null;
        // Each inner mask pairs one source bit with 0x8 and 0x10. currentPortal uses 0x18 alone
        // because it is a plain field with no observer, so a later change to it shows only after a
        // new model is set or invalidateAll runs.
        if ((flags & 0x1fL) != 0) {

            if ((flags & 0x19L) != 0) {
                LiveData forceOauthTextLiveData = null;

                if (viewModel != null) {
                    // read viewModel.forceOauthText
                    forceOauthTextLiveData = viewModel.forceOauthText;
                }
                // Slot numbers match the cases in onFieldChange: 0 for the text, 1 for the version
                // and 2 for forceOauth.
                updateLiveDataRegistration(0, forceOauthTextLiveData);


                if (forceOauthTextLiveData != null) {
                    // read viewModel.forceOauthText.getValue()
                    forceOauthText = (String) forceOauthTextLiveData.getValue();
                }
            }
            if ((flags & 0x1aL) != 0) {
                LiveData appVersionLiveData = null;

                if (viewModel != null) {
                    // read viewModel.appVersion
                    appVersionLiveData = viewModel.appVersion;
                }
                updateLiveDataRegistration(1, appVersionLiveData);


                if (appVersionLiveData != null) {
                    // read viewModel.appVersion.getValue()
                    appVersion = (String) appVersionLiveData.getValue();
                }
            }
            if ((flags & 0x1cL) != 0) {
                LiveData forceOauthLiveData = null;

                if (viewModel != null) {
                    // read viewModel.forceOauth
                    forceOauthLiveData = viewModel.forceOauth;
                }
                updateLiveDataRegistration(2, forceOauthLiveData);

                Boolean forceOauthValue = null;
                if (forceOauthLiveData != null) {
                    // read viewModel.forceOauth.getValue()
                    forceOauthValue = (Boolean) forceOauthLiveData.getValue();
                }

                // A null value, such as before the LiveData has been set, unboxes to false, so the
                // switch starts unchecked.
                forceOauth = ViewDataBinding.safeUnbox(forceOauthValue);
            }
            if ((flags & 0x18L) != 0 && viewModel != null) {
                // read viewModel.currentPortal
                currentPortal = viewModel.currentPortal;
            }
        }
        // Listeners are attached only on a full rebind. Model swaps reuse them, because they read
        // mViewModel when an event arrives.
        if ((flags & 0x10L) != 0) {

            this.mContentLayout.setOnClickListener(this.mPortalClickListener);

            this.mRootLayout.setOnClickListener(this.mOauthClickListener);

            CompoundButtonBindingAdapter.setListeners(this.mSwitchView, this.mSwitchListener, mCheckedListener);
        }
        if ((flags & 0x18L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, and a
            // null portal leaves the field empty.
            TextViewBindingAdapter.setText(this.mCurrentPortalText, currentPortal);
        }
        if ((flags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.mAppVersionText, appVersion);
        }
        if ((flags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.mForceOauthText, forceOauthText);
        }
        if ((flags & 0x1cL) != 0) {

            // setChecked calls through only when the state differs, so re-binding the current
            // value fires nothing. When a model change does flip the switch, the switch's own
            // listeners fire, so onItemChecked and the write-back also run.
            CompoundButtonBindingAdapter.setChecked(this.mSwitchView, forceOauth);
        }
    }

    @Override
    public final void onItemClick(View view, int sourceId) {
        switch(sourceId) {
            case LISTENER_ID_FOR_OAUTHCLICKLISTENER_LISTENER: {

                SignInSettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // A non-null OAuth token interval requests a session refresh; otherwise a full
                    // sign-in is requested.
                    if (AppSettings.getOauthTokenInterval() != null) {
                        viewModel.sessionRefreshEvent.setValue(Boolean.TRUE);
                    } else {
                        viewModel.signInEvent.setValue(Boolean.TRUE);
                    }
                }


                break;
            }

            case LISTENER_ID_FOR_PORTALCLICKLISTENER_LISTENER: {

                SignInSettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {

                    viewModel.portalSelectionEvent.setValue(Boolean.TRUE);
                }


                break;
            }


        }

    }

    @Override
    public final boolean hasPendingBindings() {
        boolean has;
        synchronized (this) {
            has = mDirtyFlags != 0;
        }
        return has;
    }

    @Override
    public final void onItemChecked(int sourceId, boolean item) {
        // sourceId and the checked state are ignored. Every switch change, whether from the user
        // or the model, posts the same event as the OAuth row click.
        SignInSettingsViewModel viewModel = mViewModel;

        if (viewModel != null) {
            if (AppSettings.getOauthTokenInterval() != null) {
                viewModel.sessionRefreshEvent.setValue(Boolean.TRUE);
            } else {
                viewModel.signInEvent.setValue(Boolean.TRUE);
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment drops any pending bits. 0x10 lies in every mask, so the next pass rebinds
            // everything and re-attaches the listeners.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean value = false;
        // fieldId 0 means the LiveData value changed, and returning true makes the framework
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                value = onChangeViewModelForceOauthText((LiveData) object, fieldId);
                break;
            case 1 :
                value = onChangeViewModelAppVersion((LiveData) object, fieldId);
                break;
            case 2 :
                value = onChangeViewModelForceOauth((MutableLiveData) object, fieldId);
                break;
            default:
                return false;
        }
        return value;
    }

    private boolean onChangeViewModelForceOauthText(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppVersion(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelForceOauth(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable id 4 is accepted; any other id returns false.
            if (4 == variableId) {
                setSettingsViewModel((SignInSettingsViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setSettingsViewModel(SignInSettingsViewModel ViewModel) {

        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass re-read every source, currentPortal included, and move
            // the observers onto the new model's LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

}
