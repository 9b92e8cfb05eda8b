/*
 * Drives the edit-feature bottom-sheet toolbar: it supplies the close icon, title and menu, and
 * routes the submit item and back press to the view model. It also installs a map touch listener
 * for single taps. initialize must run before getTitle or getTouchListener, because it sets both
 * the title and the listener. The navigation button either closes the editor directly or shows a
 * discard dialog, depending on whether the feature or its attachments changed.
 */
package app.editing;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.R;
import com.esri.fieldmaps.EditToolbarCallbacks;
import com.esri.utilities.bottomsheet.BottomSheetFragment;

import app.velmeza.VelmeZaManager;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;

public final class EditFeatureSheetController implements EditToolbarCallbacks {
    public final EditFeatureViewModel viewModel;

    /**
     * Set by initialize; getTitle throws until it is set.
     */
    public String toolbarTitle;

    /**
     * Set by initialize; it is null before then.
     */
    public MapView.OnTouchListener touchListener;

    public final int closeIconRes = R.drawable.ic_close;

    public EditFeatureSheetController(final EditFeatureViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public int getIconRes() {
        return this.closeIconRes;
    }

    @Override
    public void onNavigationClick() {
        final EditFeatureViewModel it = this.viewModel;
        // The click is ignored entirely while the view model's isAttached flag is true.
        if (!it.isAttached().get()) {
            // The dismiss event fires before deciding whether to close directly or ask first.
            CoroutineLauncher.trigger(it.getDismissEventsView());
            final EditFeatureAttachmentsItem attachments;
            int defaultCancellation = 0;
            final FeatureEditor session = it.featureState;
            final Feature feature = session.currentFeature;
            final VelmeZaManager manager = session.formManager;
            final boolean featureUnchanged;
            // The feature counts as unchanged only when its attributes and its geometry both equal
            // the originals held by the form manager. areEqual treats two nulls as equal, so a
            // missing feature with a missing manager also counts as unchanged.
            if (Intrinsics.areEqual(feature != null ? feature.getAttributes() : null, manager != null ? manager.originalAttributes : null)) {
                final Feature currentFeature = session.currentFeature;
                final Geometry currentGeometry = currentFeature != null ? currentFeature.getGeometry() : null;
                final VelmeZaManager formManager = session.formManager;
                featureUnchanged = Intrinsics.areEqual(currentGeometry, formManager != null ? formManager.originalGeometry : null);
            } else {
                featureUnchanged = false;
            }

            // Only an unchanged, already existing feature without attachment changes closes without asking
            boolean confirmNeeded;
            label85:
            {
                // A feature in Create mode always asks, even with no edits. An existing feature
                // asks too when the attachment controller reports changes.
                if (featureUnchanged)
                    if (session.editMode != FeatureEditor.EditMode.Create) {
                        attachments = it.getAttachmentController();
                        if (!(attachments != null && attachments.getHasChanges())) {
                            confirmNeeded = false;
                            break label85;
                        }
                    }

                confirmNeeded = true;
            }

            boolean shouldConfirm = confirmNeeded;
            if (!shouldConfirm) {
                defaultCancellation = 1;
            }

            // defaultCancellation is 1 only when no confirmation is needed; then CloseEditorJob
            // closes the editor on the view model scope, otherwise the discard dialog is shown.
            if (defaultCancellation != 0) {
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(it), null, null, new CloseEditorJob(it), 3);
            } else {
                it.showDiscardDialog();
            }

        }
    }

    @Override
    public String getTitle() {
        final String title = this.toolbarTitle;
        if (title == null) {
            // Reading the title before initialize throws an uninitialized-property exception
            // rather than returning null.
            Intrinsics.throwUninitializedPropertyAccessException("toolbarTitle");
            throw null;
        }
        return title;
    }

    @Override
    public boolean onMenuItemSelected(final Context cxt, final MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the submit item is consumed; any other item returns false so other menu handlers
        // may process it.
        if (item.getItemId() == R.id.submit) {
            this.viewModel.submit();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onPrepareMenu(final Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
    }

    @Override
    public void onCreateMenu(final Menu menu, final MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        inflater.inflate(R.menu.edit_feature_menu, menu);
    }

    @Override
    public boolean onBackPressed() {
        // Always reports the back press as handled after asking the screen to close.
        CoroutineLauncher.trigger(this.viewModel.closeRequestEvents);
        return true;
    }

    @Override
    public MapView.OnTouchListener getTouchListener() {
        return this.touchListener;
    }

    @Override
    public void initialize(final LifecycleCoroutineScope scope, final Context context,
            final BottomSheetFragment.SheetController controller, final MapView mapView) {
        final String title = context.getString(R.string.collect_menu_title);
        Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.collect_menu_title)");
        this.toolbarTitle = title;
        // The listener keeps a reference to this controller so that taps can reach its view model.
        this.touchListener = new EditFeatureTouchListener(context, mapView, this);
    }

}
