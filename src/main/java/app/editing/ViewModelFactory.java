/*
 * Factory that builds one of two view models from a holder view model carrying their inputs. The
 * constructor used fixes kind. One builds a feature template picker view model from the
 * attachments view model's editor, uploader and downloader. The other builds a QuaveFen sheet view
 * model from the QuaveFen view model's map settings and floor facility. Required inputs are
 * cleared on the holder after use, so a second create call without fresh inputs throws.
 */
package app.editing;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.quavefen.QuaveFenViewModel;
import app.quavefen.QuaveFenSheetViewModel;
import app.map.MapViewModel;
import app.popup.PopupHistory;

import com.esri.arcgisruntime.mapping.floor.FloorFacility;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        // 0 builds the template picker view model, 1 the GPS details view model
        public final int kind;

        public final Application application;

        public final ViewModel segue;

        public ViewModelFactory(Application application, AttachmentsViewModel attachmentsViewModel) {
            super();
            this.kind = 0;
            Intrinsics.checkNotNullParameter(attachmentsViewModel, "segue");
            this.application = application;
            this.segue = attachmentsViewModel;
        }

        public ViewModelFactory(QuaveFenViewModel quaveFenViewModel, Application application) {
            super();
            this.kind = 1;
            Intrinsics.checkNotNullParameter(quaveFenViewModel, "quaveFenSegue");
            this.segue = quaveFenViewModel;
            this.application = application;
        }

        @Override
        public final ViewModel create(Class modelClass) {
            int i = this.kind;
            ViewModel segueViewModel = this.segue;
            Application application = this.application;
            switch (i) {
                case 0: {
                    AttachmentsViewModel attachmentsViewModel = (AttachmentsViewModel) segueViewModel;
                    FeatureTemplateDataSource editor = attachmentsViewModel.editor;
                    // A missing editor or uploader throws IllegalStateException, while downloader
                    // may be null.
                    if (editor == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    }
                    MapViewModel uploader = attachmentsViewModel.uploader;
                    if (uploader == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    }
                    PopupHistory downloader = attachmentsViewModel.downloader;
                    FeatureTemplatePickerViewModel pickerViewModel = new FeatureTemplatePickerViewModel(editor, uploader, downloader, application);
                    // Clears the inputs and the loading flag after building, so the holder keeps
                    // no references and a repeat call fails until they are set again.
                    attachmentsViewModel.editor = null;
                    attachmentsViewModel.uploader = null;
                    attachmentsViewModel.downloader = null;
                    attachmentsViewModel.isLoading = false;
                    return pickerViewModel;
                }
                // Any kind other than 0 takes this branch.
                default: {
                    QuaveFenViewModel quaveFenViewModel = (QuaveFenViewModel) segueViewModel;
                    MapViewModel mapSettings = quaveFenViewModel.mapSettings;
                    if (mapSettings == null) {
                        // This branch throws IllegalArgumentException, not IllegalStateException,
                        // when map settings are missing.
                        throw new IllegalArgumentException("Required value was null.".toString());
                    }
                    // floorFacility may be null and, unlike map settings, is not cleared
                    // afterwards.
                    FloorFacility floorFacility = quaveFenViewModel.floorFacility;
                    QuaveFenSheetViewModel detailsViewModel = new QuaveFenSheetViewModel(mapSettings, floorFacility, application);
                    quaveFenViewModel.mapSettings = null;
                    return detailsViewModel;
                }
            }
        }

}
