/*
 * Opens the profile name dialog for an ExtentPickerFragment and keeps the returned dialog in the
 * fragment's profileNameDialog field. The dialog starts with the extent view model's searchText,
 * and every text change is written back there, so the last typed text survives until a dismissal
 * resets it to empty. Dismissal also clears the dialog reference and sets donePressed to false.
 * Confirmation copies the profile view model's current profile under the entered name and adds it
 * to the user settings. It then records an analytics event and pops the back stack to the location
 * profiles screen. invokeSuspend has no suspension point, so the dialog opens in one call.
 */
package app.locationprofile;

import analytics.SettingsAnalyticsAction;
import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.fieldmaps.R;
import com.esri.fieldmaps.profile.locationprofile.ExtentPickerFragment;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import app.featureutils.ResultKt;
import app.encoding.ViewModelScopeKt;

@DebugMetadata(c = "com.esri.fieldmaps.profile.locationprofile.ExtentPickerFragment$promptForProfileName$1", f = "ExtentPickerFragment.kt", l = {}, m = "invokeSuspend")
public final class PromptProfileNameSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExtentPickerFragment this$0;

    public PromptProfileNameSuspend(final ExtentPickerFragment this$0, final Continuation<? super PromptProfileNameSuspend> completion) {
        super(2, (Continuation)completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        // The scope argument is cast for type checking only; create ignores it, since the body
        // needs only the fragment.
        return ((PromptProfileNameSuspend) (Object) create((CoroutineScope)coroutineScope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
        // Each run gets a new instance sharing the same fragment, so state from one run never
        // leaks into another.
        return (Continuation<Unit>)(Continuation)new PromptProfileNameSuspend(this$0, (Continuation)continuation);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final ExtentPickerFragment this$0 = this.this$0;
        this$0.profileNameDialog = LocationProfileDialogsKt.showLocationProfileNameDialog(this$0, this$0.getViewModel().searchText, new ProfileNameChanged(this$0), new ProfileNameDismissed(this$0), new ProfileNameConfirmed(this$0));
        return Unit.INSTANCE;
    }

    // Writes each changed dialog text into the extent view model's searchText, which seeds the
    // next dialog this fragment opens.
    public static final class ProfileNameChanged extends Lambda implements Function1 {
        public final ExtentPickerFragment fragment;

        public ProfileNameChanged(final ExtentPickerFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke(final Object o) {
            final String searchText = (String)o;
            Intrinsics.checkNotNullParameter(searchText, "text");
            final ExtentPickerViewModel extentViewModel = fragment.getViewModel();
            extentViewModel.searchText = searchText;
            return Unit.INSTANCE;
        }
    }

    // Undoes the dialog's effects when it is dismissed: the dialog reference is cleared,
    // searchText is emptied and donePressed is set to false.
    public static final class ProfileNameDismissed extends Lambda implements Function0 {
        public final ExtentPickerFragment fragment;

        public ProfileNameDismissed(final ExtentPickerFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            final int typeMarker = ExtentPickerFragment.DEFAULT_MODE;
            final ExtentPickerFragment fragment = this.fragment;
            fragment.profileNameDialog = null;
            final ExtentPickerViewModel extentViewModel = fragment.getViewModel();
            extentViewModel.searchText = "";
            fragment.getViewModel().donePressed.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }
    }

    // Saves a copy of the current profile under the typed name and leaves the extent picker.
    public static final class ProfileNameConfirmed extends Lambda implements Function1 {
        public final ExtentPickerFragment fragment;

        public ProfileNameConfirmed(final ExtentPickerFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke(final Object o) {
            final String name = (String)o;
            Intrinsics.checkNotNullParameter(name, "text");
            final int typeMarker = ExtentPickerFragment.DEFAULT_MODE;
            final ExtentPickerFragment fragment = this.fragment;
            final LocationProfile current = fragment.getProfileViewModel().locationProfile;
            final LocationProfile profile;
            if (current != null) {
                profile = LocationProfile.copy(current, name, null, null, null, null, false, 126);
            } else {
                profile = null;
            }
            // With no current profile on the profile view model, nothing is saved and an
            // IllegalArgumentException is thrown.
            if (profile == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            // The profile is added before the event is tracked and before navigation, so a failing
            // add leaves the user on this screen.
            fragment.userSettings.addLocationProfile(profile);
            SettingsAnalyticsAction.LocationProfileAdded.track();
            // With inclusive false, the location profiles screen stays on the stack and becomes
            // the visible destination.
            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack(R.id.locationProfilesFragment, false);
            return Unit.INSTANCE;
        }
    }
}
