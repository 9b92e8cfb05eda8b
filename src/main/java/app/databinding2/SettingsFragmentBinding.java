/*
 * Binds a settings screen to a SettingsViewModel both ways. executeBindings copies the model's
 * LiveData values into five text views, five switches and the visibility of four rows, while
 * clicks and switch changes come back through ClickAdapter and CheckedChangeAdapter event ids into
 * onItemClick and onItemChecked, and three switches also write back through inverse listeners.
 * Pending work lives as bits in pendingFlags, set under this object's lock by onFieldChange when
 * an observed LiveData changes, by setSettingsState when the model is replaced and by
 * invalidateAll for a full pass. requestRebind then schedules executeBindings, which takes the
 * bits and refreshes only the views they name.
 */
package app.databinding2;

import app.editing.CoroutineLauncher;
import app.callback.CheckedChangeAdapter;
import app.callback.ClickAdapter;
import app.picker.SingleLineInputPromptInfo;
import app.profile.ProxyHostSettingLambda;
import app.profile.ProxyPortSettingLambda;
import app.profile.SettingsViewModel;
import app.settings3.AppSettings;

import android.content.SharedPreferences;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.esri.fieldmaps.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import app.util2.ContextUtils;

public final class SettingsFragmentBinding extends DeveloperSettingsFragmentBinding implements ClickAdapter.ClickCallback, CheckedChangeAdapter.CheckedChangeCallback {
    /**
     * Maps the ids of views that carry no binding expression to their slot in the 39-entry array
     * that mapBindings fills; slots 0 to 18 hold the bound views, found through their layout tags,
     * and slots 19 to 38 hold the id-only views listed here.
     */
    public static final SparseIntArray viewIndexMap;

    // Write the switch states back into the view model.
    public final androidx.databinding.InverseBindingListener switchListener0;

    /**
     * Pushes the tcpIpGpsHostIpEditable switch's checked state into the view model. It does
     * nothing while no view model is set.
     */
    public final androidx.databinding.InverseBindingListener switchListener1;

    /**
     * Pushes the tcpIpGpsEnabled switch's checked state into the view model. It does nothing
     * while no view model is set.
     */
    public final androidx.databinding.InverseBindingListener switchListener2;

    /**
     * Shows viewModel.deviceSizeTitle, which is a plain field rather than LiveData, so it
     * refreshes only when the view model is replaced or on a full pass.
     */
    public final MaterialTextView mboundView1;

    /**
     * Shows proxyPortText, observed at registration id 3.
     */
    public final MaterialTextView mboundView10;

    /**
     * Shows deviceSizeText, observed at registration id 5.
     */
    public final MaterialTextView mboundView2;

    /**
     * Shows the view model's proxyHost, observed at registration id 8.
     */
    public final MaterialTextView mboundView4;

    /**
     * Shows proxyHostValue, observed at registration id 4; the host prompt uses the same value as
     * its default text.
     */
    public final MaterialTextView mboundView8;

    /**
     * Event id 10, set on fourthLayout; toggles tcpIpGpsHostIpEditable.
     */
    public final ClickAdapter clickListener0;

    /**
     * Event id 6, set on seventhLayout; toggles simulatedGpsEnabled.
     */
    public final ClickAdapter clickListener1;

    /**
     * Event id 1, set on footerLayout; may mark the view model busy.
     */
    public final ClickAdapter clickListener2;

    /**
     * Event id 11, set on secondSwitch; passes the new checked state to setTcpIpGpsHostIpEditable.
     */
    public final CheckedChangeAdapter checkListener0;

    /**
     * Event id 7, set on fourthSwitch; passes the new checked state to setSimulatedGpsEnabled.
     */
    public final CheckedChangeAdapter checkListener1;

    /**
     * Event id 4, set on secondLayout; posts the proxy host prompt.
     */
    public final ClickAdapter clickListener3;

    /**
     * Event id 12, set on fifthLayout; toggles the contingent-scores setting.
     */
    public final ClickAdapter clickListener4;

    /**
     * Event id 8, set on sixthLayout; toggles tcpIpGpsEnabled.
     */
    public final ClickAdapter clickListener5;

    /**
     * Event id 3, set on firstSwitch; passes the new checked state to setProxyInfoEnabled.
     */
    public final CheckedChangeAdapter checkListener2;

    /**
     * Event id 9, set on fifthSwitch; passes the new checked state to setTcpIpGpsEnabled.
     */
    public final CheckedChangeAdapter checkListener3;

    /**
     * Event id 5, set on thirdLayout; posts the proxy port prompt.
     */
    public final ClickAdapter clickListener6;

    /**
     * Event id 13, set on thirdSwitch; passes the new checked state to setShowContingentScores.
     */
    public final CheckedChangeAdapter checkListener4;

    /**
     * Event id 2, set on firstLayout; toggles proxyInfoEnabled.
     */
    public final ClickAdapter clickListener7;

    /**
     * Dirty bits, read and written only while holding this object's lock. Bits 0 to 8 (0x1 to
     * 0x100) match the LiveData registration ids 0 to 8, bit 9 (512) means settingsState was
     * replaced and bit 10 (1024) asks for a full pass. The -1 start value is overwritten with 1024
     * by invalidateAll at the end of the constructor.
     */
    public long pendingFlags = -1L;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.appbar, 19);
        viewIndexMap.put(R.id.toolbar, 20);
        viewIndexMap.put(R.id.toolbar_separator, 21);
        viewIndexMap.put(R.id.device_screen_size, 22);
        viewIndexMap.put(R.id.proxy_enabled_text_container, 23);
        viewIndexMap.put(R.id.proxy_enabled_title, 24);
        viewIndexMap.put(R.id.proxy_host_text_container, 25);
        viewIndexMap.put(R.id.proxy_host_title, 26);
        viewIndexMap.put(R.id.proxy_port_text_container, 27);
        viewIndexMap.put(R.id.proxy_port_title, 28);
        viewIndexMap.put(R.id.simulate_gps_text_container, 29);
        viewIndexMap.put(R.id.simulate_gps_title, 30);
        viewIndexMap.put(R.id.tcp_ip_gps_text_container, 31);
        viewIndexMap.put(R.id.tcp_ip_gps_title, 32);
        viewIndexMap.put(R.id.tcp_ip_gps_edit_host_text_container, 33);
        viewIndexMap.put(R.id.tcp_ip_gps_edit_host_title, 34);
        viewIndexMap.put(R.id.show_contingent_value_scores_text_container, 35);
        viewIndexMap.put(R.id.show_contingent_value_scores_title, 36);
        viewIndexMap.put(R.id.location_sharing_row, 37);
        viewIndexMap.put(R.id.sign_in_row, 38);
    }

    public SettingsFragmentBinding(androidx.databinding.DataBindingComponent component, View root) {
        // Walks the view tree under root and fills 39 slots, tagged bound views by their tag index
        // and the ids in viewIndexMap by their mapped index; the null argument means there are no
        // included layouts.
        Object[] views = ViewDataBinding.mapBindings(component, root, 39, null, viewIndexMap);
        // Hands the superclass the views its own fields keep, in its constructor's parameter
        // order, so these slot numbers must stay in step with viewIndexMap and the layout's tags.
        super(component, root, (MaterialTextView) views[37], (ConstraintLayout) views[5], (SwitchMaterial) views[6], (ConstraintLayout) views[7], (ConstraintLayout) views[9], (ConstraintLayout) views[17], (SwitchMaterial) views[18], (MaterialTextView) views[38], (ConstraintLayout) views[11], (SwitchMaterial) views[12], (ConstraintLayout) views[13], (ConstraintLayout) views[15], (SwitchMaterial) views[16], (SwitchMaterial) views[14], (MaterialToolbar) views[20], (View) views[21], (ConstraintLayout) views[3]);
        ((ConstraintLayout) views[0]).setTag(null);
        // Slots 1, 2, 4, 8 and 10 are text views that only this class binds, so they are kept in
        // fields here rather than in the superclass.
        mboundView1 = (MaterialTextView) views[1];
        mboundView1.setTag(null);
        mboundView10 = (MaterialTextView) views[10];
        mboundView10.setTag(null);
        mboundView2 = (MaterialTextView) views[2];
        mboundView2.setTag(null);
        mboundView4 = (MaterialTextView) views[4];
        mboundView4.setTag(null);
        mboundView8 = (MaterialTextView) views[8];
        mboundView8.setTag(null);
        // The tags were needed only for mapBindings to locate these views; once mapped they are
        // cleared.
        firstLayout.setTag(null);
        firstSwitch.setTag(null);
        secondLayout.setTag(null);
        thirdLayout.setTag(null);
        fifthLayout.setTag(null);
        thirdSwitch.setTag(null);
        seventhLayout.setTag(null);
        fourthSwitch.setTag(null);
        sixthLayout.setTag(null);
        fourthLayout.setTag(null);
        secondSwitch.setTag(null);
        fifthSwitch.setTag(null);
        footerLayout.setTag(null);

        // Two-way write-back for simulatedGpsEnabled. It reads the switch and sets the view
        // model's, skipping when the view model or that field is null.
        switchListener0 = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                SettingsViewModel viewModel = settingsState;
                boolean optionSState = fourthSwitch.isChecked();
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData<Boolean> optionS = viewModel.simulatedGpsEnabled;
                    if (optionS != null) {
                        optionS.setValue(Boolean.valueOf(optionSState));
                    }
                }
            }
        };

        switchListener1 = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                SettingsViewModel viewModel = settingsState;
                boolean optionVState = secondSwitch.isChecked();
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData<Boolean> optionV = viewModel.tcpIpGpsHostIpEditable;
                    if (optionV != null) {
                        optionV.setValue(Boolean.valueOf(optionVState));
                    }
                }
            }
        };

        switchListener2 = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                SettingsViewModel viewModel = settingsState;
                boolean optionUState = fifthSwitch.isChecked();
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData<Boolean> optionU = viewModel.tcpIpGpsEnabled;
                    if (optionU != null) {
                        optionU.setValue(Boolean.valueOf(optionUState));
                    }
                }
            }
        };

        // The id passed to each adapter is the eventId that onItemClick or onItemChecked switches
        // on, so an id changed here must change in the matching case too.
        clickListener0 = new ClickAdapter(this, 10);
        clickListener1 = new ClickAdapter(this, 6);
        clickListener2 = new ClickAdapter(this, 1);
        checkListener0 = new CheckedChangeAdapter(this, 11);
        checkListener1 = new CheckedChangeAdapter(this, 7);
        clickListener3 = new ClickAdapter(this, 4);
        clickListener4 = new ClickAdapter(this, 12);
        clickListener5 = new ClickAdapter(this, 8);
        checkListener2 = new CheckedChangeAdapter(this, 3);
        checkListener3 = new CheckedChangeAdapter(this, 9);
        clickListener6 = new ClickAdapter(this, 5);
        checkListener4 = new CheckedChangeAdapter(this, 13);
        clickListener7 = new ClickAdapter(this, 2);

        // Stores this binding on the root so data binding's lookup from a view, such as
        // DataBindingUtil.getBinding, returns it.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first executeBindings as a full pass, which also attaches every listener.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits in one locked step, so a change reported while this pass runs
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }

        int proxyStatusResId;
        String proxyPort;
        String deviceScreenSize;
        String proxyHost;
        String proxyHost2;
        String deviceScreenSizeTitle;
        int zoomToLocationRowVisibility;
        int optionUVisibility;
        boolean optionSState = false;
        boolean proxyEnabledState = false;
        boolean contingentScoreState = false;
        String proxyPortValue = null;
        String deviceScreenSizeValue = null;
        String simulateGpsValue = null;
        boolean optionUState = false;
        boolean optionVState = false;
        String tcpIpGpsHostValue = null;
        // Read once so every block of this pass uses the same view model, even if setSettingsState
        // runs meanwhile.
        SettingsViewModel viewModel = settingsState;

        // 2047 covers bits 0 to 10 and every later mask is a subset of it, so when none is set
        // this pass changes no view and the defaults below are never shown.
        if ((dirtyFlags & 2047L) != 0L) {
            LiveData<Boolean> proxyEnabled = null;

            // 1537 is bits 0, 9 and 10: the block reruns when simulatedGpsEnabled changes, the
            // view model is replaced, or on a full pass. For example, dirtyFlags 0x2 (only
            // proxyInfoEnabled changed) skips it, since 0x2 & 1537 is 0.
            if ((dirtyFlags & 1537L) != 0L) {
                if (viewModel != null) {
                    proxyEnabled = viewModel.simulatedGpsEnabled;
                }
                // Re-registers observation of this LiveData at id 0; a null argument removes the
                // earlier registration, so a replaced or missing view model stops feeding this
                // slot.
                updateLiveDataRegistration(0, proxyEnabled);
                // safeUnbox turns a null Boolean into false, so the switch shows unchecked until
                // the LiveData holds a value.
                optionSState = ViewDataBinding.safeUnbox((proxyEnabled != null) ? proxyEnabled.getValue() : null);
            }

            // 1538 adds bit 1 for proxyInfoEnabled to the view-model and full-pass bits; the masks
            // below follow the same pattern: 1540 bit 2, 1544 bit 3, 1552 bit 4, 1568 bit 5, 1600
            // bit 6, 1664 bit 7, 1792 bit 8.
            if ((dirtyFlags & 1538L) != 0L) {
                proxyEnabled = null;
                if (viewModel != null) {
                    proxyEnabled = viewModel.proxyInfoEnabled;
                }
                updateLiveDataRegistration(1, proxyEnabled);

                boolean localProxyEnabled = ViewDataBinding.safeUnbox((proxyEnabled != null) ? proxyEnabled.getValue() : null);

                if ((dirtyFlags & 1538L) != 0L) {
                    if (localProxyEnabled) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }

                proxyEnabledState = localProxyEnabled;
                // secondLayout and thirdLayout are VISIBLE (0) only while proxyInfoEnabled is
                // true, and GONE (8) otherwise. A null value counts as false through l0.
                proxyStatusResId = localProxyEnabled ? 0 : 8;
            } else {
                // Reached only when the mask is clear, in which case the visibility write for
                // secondLayout and thirdLayout is skipped too.
                proxyStatusResId = 0;
            }

            if ((dirtyFlags & 1540L) != 0L) {
                proxyEnabled = null;
                if (viewModel != null) {
                    proxyEnabled = viewModel.showContingentScoresValue;
                }
                updateLiveDataRegistration(2, proxyEnabled);
                contingentScoreState = ViewDataBinding.safeUnbox((proxyEnabled != null) ? proxyEnabled.getValue() : null);
            }

            if ((dirtyFlags & 1544L) != 0L) {
                LiveData<String> proxyPortValueLiveData = null;
                if (viewModel != null) {
                    proxyPortValueLiveData = viewModel.proxyPortText;
                }
                updateLiveDataRegistration(3, proxyPortValueLiveData);
                // A null LiveData or a null value passes null to setText, which leaves
                // mboundView10 empty.
                proxyPortValue = (proxyPortValueLiveData != null) ? proxyPortValueLiveData.getValue() : null;
            }

            if ((dirtyFlags & 1552L) != 0L) {
                LiveData<String> proxyHostValueLiveData = null;
                if (viewModel != null) {
                    proxyHostValueLiveData = viewModel.proxyHostValue;
                }
                updateLiveDataRegistration(4, proxyHostValueLiveData);
                // proxyHostValue's text travels through tcpIpGpsHostValue and then proxyHost to
                // mboundView8.
                tcpIpGpsHostValue = (proxyHostValueLiveData != null) ? proxyHostValueLiveData.getValue() : null;
            }

            if ((dirtyFlags & 1568L) != 0L) {
                LiveData<String> deviceScreenSizeValueLiveData = null;
                if (viewModel != null) {
                    deviceScreenSizeValueLiveData = viewModel.deviceSizeText;
                }
                updateLiveDataRegistration(5, deviceScreenSizeValueLiveData);
                deviceScreenSizeValue = (deviceScreenSizeValueLiveData != null) ? deviceScreenSizeValueLiveData.getValue() : null;
            }

            if ((dirtyFlags & 1600L) != 0L) {
                LiveData<Boolean> optionUValueLiveData = null;
                if (viewModel != null) {
                    optionUValueLiveData = viewModel.tcpIpGpsEnabled;
                }
                updateLiveDataRegistration(6, optionUValueLiveData);
                boolean localOptionUState = ViewDataBinding.safeUnbox((optionUValueLiveData != null) ? optionUValueLiveData.getValue() : null);

                if ((dirtyFlags & 1600L) != 0L) {
                    if (localOptionUState) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                optionUState = localOptionUState;
                // fourthLayout's visibility follows optionU: VISIBLE (0) when optionU is true, GONE
                // (8) otherwise.
                optionUVisibility = localOptionUState ? 0 : 8;
            } else {
                optionUVisibility = 0;
            }

            if ((dirtyFlags & 1664L) != 0L) {
                proxyEnabled = null;
                if (viewModel != null) {
                    proxyEnabled = viewModel.tcpIpGpsHostIpEditable;
                }
                updateLiveDataRegistration(7, proxyEnabled);
                optionVState = ViewDataBinding.safeUnbox((proxyEnabled != null) ? proxyEnabled.getValue() : null);
            }

            if ((dirtyFlags & 1792L) != 0L) {
                LiveData<String> proxyHostValueLiveData = null;
                if (viewModel != null) {
                    proxyHostValueLiveData = viewModel.proxyHost;
                }
                updateLiveDataRegistration(8, proxyHostValueLiveData);
                // The view model's proxyHost travels through simulateGpsValue and then proxyHost2
                // to mboundView4.
                simulateGpsValue = (proxyHostValueLiveData != null) ? proxyHostValueLiveData.getValue() : null;
            }

            // 1536 holds only bits 9 and 10, because hasLicense and deviceSizeTitle are plain
            // fields with no LiveData registration; edits to them show only after setSettingsState
            // or invalidateAll.
            if ((dirtyFlags & 1536L) != 0L) {
                boolean showZoomToLocations = false;
                if (viewModel != null) {
                    showZoomToLocations = viewModel.hasLicense;
                    deviceScreenSizeTitle = viewModel.deviceSizeTitle;
                } else {
                    deviceScreenSizeTitle = null;
                }

                if ((dirtyFlags & 1536L) != 0L) {
                    if (showZoomToLocations) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
                // The reverse of the proxy rows: hasLicense true hides sixthLayout (GONE, 8),
                // false leaves it VISIBLE (0), and a null view model counts as false.
                zoomToLocationRowVisibility = showZoomToLocations ? 8 : 0;
            } else {
                deviceScreenSizeTitle = null;
                zoomToLocationRowVisibility = 0;
            }

            proxyPort = proxyPortValue;
            deviceScreenSize = deviceScreenSizeValue;
            proxyHost2 = simulateGpsValue;
            proxyHost = tcpIpGpsHostValue;
        } else {
            proxyPort = null;
            deviceScreenSize = null;
            proxyHost2 = null;
            proxyHost = null;
            deviceScreenSizeTitle = null;
            zoomToLocationRowVisibility = 0;
            proxyStatusResId = 0;
            optionUVisibility = 0;
            contingentScoreState = false;
        }

        // Each view write below uses the same mask as the block that computed its value, so a
        // skipped computation never pushes a default onto a view.
        if ((dirtyFlags & 1536L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView1, deviceScreenSizeTitle);
            sixthLayout.setVisibility(zoomToLocationRowVisibility);
        }

        if ((dirtyFlags & 1544L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView10, proxyPort);
        }

        if ((dirtyFlags & 1568L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, deviceScreenSize);
        }

        if ((dirtyFlags & 1792L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView4, proxyHost2);
        }

        if ((dirtyFlags & 1552L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView8, proxyHost);
        }

        // Listeners are attached only on a full pass (bit 10), not when the view model changes,
        // because every adapter and inverse listener reads settingsState at event time.
        if ((dirtyFlags & 1024L) != 0) {
            firstLayout.setOnClickListener(clickListener7);
            // The null third argument means firstSwitch and thirdSwitch have no
            // write-back listener. Only their checked-change adapters update the view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(firstSwitch, checkListener2, null);
            secondLayout.setOnClickListener(clickListener3);
            thirdLayout.setOnClickListener(clickListener6);
            fifthLayout.setOnClickListener(clickListener4);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(thirdSwitch, checkListener4, null);
            seventhLayout.setOnClickListener(clickListener1);
            // fourthSwitch, secondSwitch and fifthSwitch get both a checked-change adapter and an
            // inverse listener, so one toggle calls onItemChecked and also writes the checked
            // state into the LiveData.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(fourthSwitch, checkListener1, switchListener0);
            sixthLayout.setOnClickListener(clickListener5);
            fourthLayout.setOnClickListener(clickListener0);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(secondSwitch, checkListener0, switchListener1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(fifthSwitch, checkListener3, switchListener2);
            footerLayout.setOnClickListener(clickListener2);
        }

        if ((dirtyFlags & 1538L) != 0) {
            // setChecked changes the switch only when the value differs, which keeps a
            // written-back value from firing the change listeners again in a loop.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(firstSwitch, proxyEnabledState);
            secondLayout.setVisibility(proxyStatusResId);
            thirdLayout.setVisibility(proxyStatusResId);
        }

        if ((dirtyFlags & 1540L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(thirdSwitch, contingentScoreState);
        }

        if ((dirtyFlags & 1537L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(fourthSwitch, optionSState);
        }

        // fifthSwitch shows the same tcpIpGpsEnabled value that decides fourthLayout's visibility.
        if ((dirtyFlags & 1600L) != 0) {
            fourthLayout.setVisibility(optionUVisibility);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(fifthSwitch, optionUState);
        }

        if ((dirtyFlags & 1664L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(secondSwitch, optionVState);
        }
    }

    @Override
    public final void onItemClick(View view, int eventId) {
        // Each case reads settingsState at click time and does nothing while it is null; ids with
        // no case, such as the checked-change ids, are ignored.
        switch (eventId) {
            case 1: {
                SettingsViewModel viewModel = settingsState;
                if (viewModel != null) {
                    SharedPreferences preferences = AppSettings.preferences;
                    // The busy flag is set only when AppSettings.getMaxTraceResults() returns
                    // null; a non-null result leaves the view model untouched.
                    boolean isConnected = app.settings3.AppSettings.getMaxTraceResults() != null;
                    if (!isConnected) {
                        viewModel.isBusy.setValue(true);
                    }
                }
                break;
            }
            case 2: {
                SettingsViewModel viewModel = settingsState;
                if (viewModel != null) {
                    LiveData<Boolean> proxyInfoEnabled = viewModel.proxyInfoEnabled;
                    if (proxyInfoEnabled != null) {
                        // Toggle cases unbox the current value, so the LiveData must already hold
                        // a non-null Boolean; for example, a current false becomes
                        // setProxyInfoEnabled(true).
                        viewModel.setProxyInfoEnabled(!proxyInfoEnabled.getValue());
                    }
                }
                break;
            }
            case 4: {
                SettingsViewModel viewModel = settingsState;
                if (viewModel != null) {
                    String title = ContextUtils.getContext(viewModel).getString(R.string.proxy_host_title);
                    // Throws a NullPointerException with this message if getString ever returned
                    // null, before any prompt is built.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.proxy_host_title)");
                    String sendButtonText = ContextUtils.getContext(viewModel).getString(R.string.ok);
                    // A missing host value becomes an empty default, so the prompt opens blank.
                    String defaultText = viewModel.proxyHostValue.getValue(); if (defaultText == null) { defaultText = ""; }
                    // Carries the title, OK button text and default text, with a
                    // ProxyHostSettingLambda bound to this same view model.
                    SingleLineInputPromptInfo info = new SingleLineInputPromptInfo(
                            title,
                            "",
                            sendButtonText,
                            defaultText,
                            "",
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            new ProxyHostSettingLambda(viewModel),
                            2016
                    );
                    // The host prompt goes to developerSettingsEvents, while the port prompt below
                    // goes to dialogEvents.
                    CoroutineLauncher.postEvent(viewModel.developerSettingsEvents, info);
                }
                break;
            }
            case 5: {
                SettingsViewModel viewModel = settingsState;
                if (viewModel != null) {
                    String title = ContextUtils.getContext(viewModel).getString(R.string.proxy_port_title);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.proxy_port_title)");
                    String sendButtonText = ContextUtils.getContext(viewModel).getString(R.string.ok);
                    // Same empty-default rule as the host prompt, here taken from proxyPortText.
                    String defaultText = (String) viewModel.proxyPortText.getValue(); if (defaultText == null) { defaultText = ""; }
                    SingleLineInputPromptInfo info = new SingleLineInputPromptInfo(
                            title,
                            "",
                            sendButtonText,
                            defaultText,
                            "",
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            new ProxyPortSettingLambda(viewModel),
                            2016
                    );
                    CoroutineLauncher.postEvent(viewModel.dialogEvents, info);
                }
                break;
            }
            case 6: {
                SettingsViewModel viewModel = settingsState;
                if (viewModel != null) {
                    LiveData<Boolean> optionS = viewModel.simulatedGpsEnabled;
                    if (optionS != null) {
                        // A current true becomes setSimulatedGpsEnabled(false); the value must be
                        // non-null to unbox.
                        viewModel.setSimulatedGpsEnabled(!optionS.getValue());
                    }
                }
                break;
            }
            case 8: {
                SettingsViewModel viewModel = settingsState;
                if (viewModel != null) {
                    LiveData<Boolean> optionU = viewModel.tcpIpGpsEnabled;
                    if (optionU != null) {
                        // Toggles tcpIpGpsEnabled the same way, from a click on sixthLayout.
                        viewModel.setTcpIpGpsEnabled(!optionU.getValue());
                    }
                }
                break;
            }
            case 10: {
                SettingsViewModel viewModel = settingsState;
                if (viewModel != null) {
                    LiveData<Boolean> optionV = viewModel.tcpIpGpsHostIpEditable;
                    if (optionV != null) {
                        // Toggles tcpIpGpsHostIpEditable the same way, from a click on
                        // fourthLayout.
                        viewModel.setTcpIpGpsHostIpEditable(!optionV.getValue());
                    }
                }
                break;
            }
            case 12: {
                SettingsViewModel viewModel = settingsState;
                if (viewModel != null) {
                    LiveData<Boolean> showContingentScores = viewModel.showContingentScoresValue;
                    if (showContingentScores != null) {
                        // Here the negated value is boxed again before it is passed to
                        // setShowContingentScores.
                        viewModel.setShowContingentScores(Boolean.valueOf(!showContingentScores.getValue().booleanValue()));
                    }
                }
                break;
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any dirty bit still waits for executeBindings.
        synchronized (this) {
            if (this.pendingFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public final void onItemChecked(int eventId, boolean checked) {
        // Passes the switch's new state straight to the matching view-model setter; nothing
        // happens while settingsState is null or for an id with no case.
        switch (eventId) {
            case 3: {
                SettingsViewModel viewModel = settingsState;
                if (viewModel != null) {
                    viewModel.setProxyInfoEnabled(checked);
                }
                break;
            }
            case 7: {
                SettingsViewModel viewModel = settingsState;
                if (viewModel != null) {
                    viewModel.setSimulatedGpsEnabled(checked);
                }
                break;
            }
            case 9: {
                SettingsViewModel viewModel = settingsState;
                if (viewModel != null) {
                    viewModel.setTcpIpGpsEnabled(checked);
                }
                break;
            }
            case 11: {
                SettingsViewModel viewModel = settingsState;
                if (viewModel != null) {
                    viewModel.setTcpIpGpsHostIpEditable(checked);
                }
                break;
            }
            case 13: {
                SettingsViewModel viewModel = settingsState;
                if (viewModel != null) {
                    viewModel.setShowContingentScores(checked);
                }
                break;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 1024 is in every mask, so it alone reruns every block and
            // loses nothing that was pending.
            this.pendingFlags = 1024L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, and its bit 1 << id is set;
        // returning true makes data binding request a rebind.
        switch (localFieldId) {
            case 0:
                androidx.lifecycle.MutableLiveData<Boolean> optionSValue = (androidx.lifecycle.MutableLiveData)observable;
                // fieldId 0 is the whole-value change a LiveData observer reports; any other id is
                // ignored and returns false.
                if (fieldId == 0) {
                    synchronized (this) {
                        pendingFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                LiveData<Boolean> proxyInfoEnabled = (LiveData<Boolean>)observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        pendingFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                LiveData<Boolean> showContingentScores = (LiveData<Boolean>)observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        pendingFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3:
                LiveData<String> proxyPortValue = (LiveData<String>)observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        pendingFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4:
                LiveData<String> proxyHostValue = (LiveData<String>)observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        pendingFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5:
                LiveData<String> deviceScreenSizeValue = (LiveData<String>)observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        pendingFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6:
                androidx.lifecycle.MutableLiveData<Boolean> optionUValue = (androidx.lifecycle.MutableLiveData)observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        pendingFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7:
                androidx.lifecycle.MutableLiveData<Boolean> optionVValue = (androidx.lifecycle.MutableLiveData)observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        pendingFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            case 8:
                LiveData<String> simulateGpsValue = (LiveData<String>)observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        pendingFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
        }
        // Ids outside 0 to 8 are never registered by executeBindings and are ignored.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 4, the same id setSettingsState notifies with, is accepted; any other
        // id returns false so the caller knows it was not set.
        if (4 == variableId) {
            setSettingsState((SettingsViewModel)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setSettingsState(SettingsViewModel settingsState) {
        // The field is assigned before bit 9 (512) is set, so the pass that bit triggers reads the
        // new model and re-registers every LiveData slot against it.
        this.settingsState = settingsState;
        synchronized (this) {
            this.pendingFlags |= 0x200L;
        }
        // Tells observers of this binding that variable 4 changed.
        notifyPropertyChanged(4);
        requestRebind();
    }
}
