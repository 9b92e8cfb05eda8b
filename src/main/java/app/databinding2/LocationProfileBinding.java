/*
 * Binds a location profiles view model to a settings screen. The selected profile fills a title, a
 * warning icon and an action button, a validity flag picks the helper text and shows or hides a
 * content row, and two item lists decide whether a header and a footer show. Change callbacks for
 * the three observed LiveData values and the view model setter only OR bits into dirtyFlags and
 * request a rebind; executeBindings later snapshots and clears those bits and recomputes just the
 * groups whose masks they hit. Bit 1 is the selected profile, 2 the profile items, 4 the shared
 * items, 8 a new view model and 16 a full invalidation, which every mask includes. Content row
 * clicks go to a ClickAdapter built with this binding as its callback, while the action button
 * uses a reusable ProfileClickListener that carries the current profile.
 */
package app.databinding2;

import app.editing.CoroutineLauncher;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.arcgisruntime.geometry.DatumTransformation;
import com.esri.fieldmaps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickAdapter;
import app.locationprofile.LocationProfileState;
import app.locationprofile.LocationProfilesViewModel;

public final class LocationProfileBinding extends LocationProfileFragmentBinding implements ClickAdapter.ClickCallback {

    /**
     * Maps layout view ids to binding slots 8 through 21; slots 0 to 7 are views that mapBindings
     * finds by their binding tags, which the constructor clears afterwards.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.profileToolbar, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.current_location_profile_section_title, 10);
        sViewsWithIds.put(R.id.current_others_separator, 11);
        sViewsWithIds.put(R.id.others_location_profile_section_title, 12);
        sViewsWithIds.put(R.id.others_location_profile_list_recyclerview, 13);
        sViewsWithIds.put(R.id.others_predefined_separator, 14);
        sViewsWithIds.put(R.id.predefined_location_profile_section_title, 15);
        sViewsWithIds.put(R.id.predefined_location_profile_list_recyclerview, 16);
        sViewsWithIds.put(R.id.others_add_separator, 17);
        sViewsWithIds.put(R.id.add_profile_button_imageView, 18);
        sViewsWithIds.put(R.id.add_profile_label, 19);
        sViewsWithIds.put(R.id.profile_infotext_separator, 20);
        sViewsWithIds.put(R.id.profile_infotext_imageView, 21);
    }

    /**
     * Created on the first pass that has a selected profile and then reused, with only its profile
     * field updated on later passes.
     */
    public LocationProfileBinding.ProfileClickListener profileListener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 16 before
     * any pass runs; every read and write goes through synchronized (this), so a bit set by a
     * change callback either lands in a snapshot or waits for the next pass.
     */
    public long dirtyFlags = -1L;

    /**
     * Created once with this binding as its ClickCallback, and attached to the content layout only
     * on a full invalidation.
     */
    public final ClickAdapter rowListener;


    public LocationProfileBinding(DataBindingComponent bindingComponent, View view) {
        // Reserves 22 slots, one per mapped view, indexes 0 to 21.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, null, sViewsWithIds));
    }

    private LocationProfileBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Hands the tagged and id-mapped views to the base binding in the order its constructor
        // expects; each cast throws at once if the layout puts a different view type in that slot.
        super(bindingComponent,
                view,
                (ConstraintLayout) bindings[6],
                (View) bindings[11],
                (ImageView) bindings[1],
                (TextView) bindings[7],
                (View) bindings[9],
                (ConstraintLayout) bindings[4],
                (View) bindings[17],
                (RecyclerView) bindings[13],
                (View) bindings[14],
                (RecyclerView) bindings[16],
                (ConstraintLayout) bindings[5],
                (View) bindings[20],
                (MaterialTextView) bindings[2],
                (MaterialButton) bindings[3],
                (Toolbar) bindings[8]);
        // mapped views that the base binding does not keep
        ImageView addProfileImage = (ImageView) bindings[18];
        TextView addProfileLabel = (TextView) bindings[19];
        MaterialTextView currentSectionTitle = (MaterialTextView) bindings[10];
        MaterialTextView othersSectionTitle = (MaterialTextView) bindings[12];
        MaterialTextView predefinedSectionTitle = (MaterialTextView) bindings[15];
        ImageView infoTextImage = (ImageView) bindings[21];
        // The tags that mapBindings used to find slots 0 to 7 are cleared once those views are
        // mapped.
        this.contentLayout.setTag(null);
        this.iconImage.setTag(null);
        this.labelText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        // Storing the binding under R.id.dataBinding on the root view lets the library look this
        // binding up from the view later.
        view.setTag(R.id.dataBinding, this);

        // Assigned here because the field is final and the first full pass attaches it to the
        // content layout.
        rowListener = new ClickAdapter(this, 1);
        // Sets bit 16 and schedules the first pass. With no model yet, the title and button
        // listener are null, the content row, header and footer are visible, and the label shows
        // the location_profile_setting_profile_helper_text string.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits set by a callback during this pass stay in
        // the field for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        LocationProfilesViewModel model = mViewModel;
        List viewModelProfileItems = null;
        String title;
        LocationProfileBinding.ProfileClickListener lambdaFunction;
        int iconImageVisibility;
        boolean hasValidProfile;
        String labelTextValue;
        int contentLayoutVisibility;
        int footerVisibility;


        // 31 covers bits 1, 2, 4, 8 and 16, so any pending change enters the value computations;
        // the inner masks each pair one change bit with bits 8 and 16.
        if ((dirtyFlags & 31) != 0) {

            // Mask 25 is bits 1, 8 and 16: the selected profile changed, a new view model arrived,
            // or everything was invalidated.
            if ((dirtyFlags & 25) != 0) {
                LiveData selectedProfileItem = null;

                if (model != null) {
                    // read viewModel.selectedProfileItem
                    selectedProfileItem = model.selectedProfileItem;
                }
                // Slot 0 points the observer at whichever LiveData the current model exposes, so
                // its later changes reach onFieldChange with localFieldId 0; a null LiveData drops
                // the earlier registration.
                updateLiveDataRegistration(0, selectedProfileItem);

                LocationProfileState profile = null;
                if (selectedProfileItem != null) {
                    profile = (LocationProfileState) selectedProfileItem.getValue();
                }

                boolean missingProjectionEngineFiles = false;
                if (profile != null) {
                    title = profile.title;

                    // The same listener instance is kept and only its profile is swapped, so the
                    // button gets a fresh target without a new listener on each pass.
                    lambdaFunction = profileListener;
                    if (lambdaFunction == null) {
                        lambdaFunction = new ProfileClickListener();
                        profileListener = lambdaFunction;
                    }
                    lambdaFunction.profile = profile;

                    // profile.locationProfile is dereferenced without a check, so a selected
                    // profile must carry one. A profile with no datum transformation counts as
                    // having all engine files, which leaves the warning icon invisible.
                    DatumTransformation transformation = profile.locationProfile.datumTransformation;
                    if (transformation != null) {
                        missingProjectionEngineFiles = transformation.isMissingProjectionEngineFiles();
                    }
                } else {
                    // With no selected profile, the title is cleared and the button's click
                    // listener is removed.
                    lambdaFunction = null;
                    title = null;
                }
                // Bits 0x8000 and 0x10000 only record the branch on the local snapshot; the field
                // was already cleared, so they do not carry into later passes.
                if ((dirtyFlags & 25) != 0) {
                    if (missingProjectionEngineFiles) {
                        dirtyFlags |= 0x10000;
                    } else {
                        dirtyFlags |= 0x8000;
                    }
                }

                // the warning icon is shown only while projection engine files are missing
                iconImageVisibility = missingProjectionEngineFiles ? View.VISIBLE : View.INVISIBLE;
            } else {
                lambdaFunction = null;
                title = null;
                // This default is never shown, because the icon is only updated under mask 25,
                // which this branch rules out.
                iconImageVisibility = 0;
            }
            // Mask 26 is bits 2, 8 and 16. hasValidProfile is a plain field, not LiveData, so a
            // change to it is only picked up when one of these bits is set.
            if ((dirtyFlags & 26) != 0) {
                hasValidProfile = false;

                if (model != null) {
                    // read viewModel.hasValidProfile
                    hasValidProfile = model.hasValidProfile;
                }

                // Bit 256 (valid) or 128 (not valid) is set on the snapshot; 128 later decides
                // whether the profile items list is read at all.
                if ((dirtyFlags & 26) != 0) {
                    if (hasValidProfile) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                // Mask 24 is only bits 8 and 16, so the helper text and content row follow
                // hasValidProfile only when the model is replaced or everything is invalidated,
                // not when bit 2 alone fires.
                if ((dirtyFlags & 24) != 0) {
                    if (hasValidProfile) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                if ((dirtyFlags & 24) != 0) {
                    // A valid profile selects the predefined helper text and otherwise the general
                    // one; the string is resolved through the label view's resources.
                    int helperTextRes = hasValidProfile ? R.string.predefined_location_profile_setting_profile_helper_text : R.string.location_profile_setting_profile_helper_text;
                    labelTextValue = labelText.getResources().getString(helperTextRes);

                    boolean noValidProfile = !hasValidProfile;
                    if ((dirtyFlags & 24) != 0) {
                        if (noValidProfile) {
                            dirtyFlags |= 4096;
                        } else {
                            dirtyFlags |= 2048;
                        }
                    }

                    // The content row appears only while there is no valid profile and is
                    // otherwise removed from layout with GONE.
                    contentLayoutVisibility = noValidProfile ? View.VISIBLE : View.GONE;
                } else {
                    labelTextValue = null;
                    contentLayoutVisibility = 0;
                }
            } else {
                labelTextValue = null;
                hasValidProfile = false;
                contentLayoutVisibility = 0;
            }
            // Mask 28 is bits 4, 8 and 16, for the shared profile items.
            if ((dirtyFlags & 28) != 0) {
                LiveData sharedProfileItems = null;

                if (model != null) {
                    // read viewModel.sharedProfileItems
                    sharedProfileItems = model.sharedProfileItems;
                }
                // Slot 2 keeps an observer on the shared items LiveData.
                updateLiveDataRegistration(2, sharedProfileItems);

                List viewModelSharedProfileItems = null;
                if (sharedProfileItems != null) {
                    viewModelSharedProfileItems = (List) sharedProfileItems.getValue();
                }

                // A null LiveData or null list counts as not empty. For example, a missing list or
                // a list of 3 gives a VISIBLE footer, and only an empty list gives GONE.
                boolean sharedProfileItemsEmpty = false;
                if (viewModelSharedProfileItems != null) {
                    sharedProfileItemsEmpty = viewModelSharedProfileItems.isEmpty();
                }
                if ((dirtyFlags & 28) != 0) {
                    if (sharedProfileItemsEmpty) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }

                footerVisibility = sharedProfileItemsEmpty ? View.GONE : View.VISIBLE;
            } else {
                footerVisibility = 0;
            }
        } else {
            // No tracked bit is pending, so every value keeps its default and none of the view
            // setters below will run.
            labelTextValue = null;
            lambdaFunction = null;
            title = null;
            iconImageVisibility = 0;
            footerVisibility = 0;
            contentLayoutVisibility = 0;
            hasValidProfile = false;
        }

        // profile items are only observed while there is no valid profile
        boolean hideHeader = true;
        boolean profileItemsEmpty;
        // Bit 128 exists only when this pass saw hasValidProfile false under mask 26, so the
        // profile items are read and observed only then; with a valid profile the header is hidden
        // without looking at the list.
        if ((dirtyFlags & 128) != 0) {
            LiveData profileItems = null;

            if (model != null) {
                // read viewModel.profileItems
                profileItems = model.profileItems;
            }
            // Slot 1 is registered only here, so while the profile is valid this call is skipped
            // and no new registration is made.
            updateLiveDataRegistration(1, profileItems);

            if (profileItems != null) {
                viewModelProfileItems = (List) profileItems.getValue();
            }
            // As with the shared items, a missing list counts as not empty.
            if (viewModelProfileItems != null) {
                profileItemsEmpty = viewModelProfileItems.isEmpty();
            } else {
                profileItemsEmpty = false;
            }
        } else {
            profileItemsEmpty = false;
        }
        int headerVisibility;
        // Traced cases: a valid profile keeps hideHeader true, giving GONE; no valid profile and 0
        // items gives GONE; no valid profile with 2 items or no list gives VISIBLE.
        if ((dirtyFlags & 26) != 0) {
            if (!hasValidProfile) {
                hideHeader = profileItemsEmpty;
            }
            if ((dirtyFlags & 26) != 0) {
                if (hideHeader) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }

            headerVisibility = hideHeader ? View.GONE : View.VISIBLE;
        } else {
            headerVisibility = 0;
        }
        // Bit 16 alone: the row listener is attached only on a full invalidation, since the
        // listener never changes.
        if ((dirtyFlags & 16) != 0) {
            this.contentLayout.setOnClickListener(rowListener);
        }
        // Each group of setters runs only when its mask matched, so views outside the changed
        // groups are not touched.
        if ((dirtyFlags & 24) != 0) {
            this.contentLayout.setVisibility(contentLayoutVisibility);
            TextViewBindingAdapter.setText(this.labelText, labelTextValue);
        }
        if ((dirtyFlags & 25) != 0) {
            this.iconImage.setVisibility(iconImageVisibility);
            TextViewBindingAdapter.setText(this.titleText, title);
            // A null listener here turns off clicks on the action button while no profile is
            // selected.
            this.actionButton.setOnClickListener(lambdaFunction);
        }
        if ((dirtyFlags & 26) != 0) {
            this.headerLayout.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 28) != 0) {
            this.footerLayout.setVisibility(footerVisibility);
        }
    }

    @Override
    public final void onItemClick(View view, int pos) {
        LocationProfilesViewModel model = mViewModel;

        if (model != null) {
            CoroutineLauncher.trigger(model._dataPrompts);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSelectedProfileItem((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelProfileItems((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelSharedProfileItems((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelSelectedProfileItem(LiveData viewModelSelectedProfileItem, int fieldId) {
        // Only fieldId 0 marks bit 1; returning true tells the library the change matters, so it
        // requests a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProfileItems(LiveData viewModelProfileItems, int fieldId) {
        // Same rule for slot 1, marking bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSharedProfileItems(LiveData viewModelSharedProfileItems, int fieldId) {
        // Same rule for slot 2, marking bit 4.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((LocationProfilesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(LocationProfilesViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }


    /**
     * Holds the profile that was current at the last binding pass, and on a tap posts that
     * profile's viewEvents together with the clicked view.
     */
    public static final class ProfileClickListener implements View.OnClickListener {
        public LocationProfileState profile;

        @Override
        public final void onClick(View view) {
            // Read once into a local. It is non-null whenever this listener is attached, because
            // executeBindings sets it before attaching the listener.
            LocationProfileState profile = this.profile;
            CoroutineLauncher.postEvent(profile.viewEvents, view);
        }
    }

}
