/*
 * Holds the UI state of one datum transformation as LiveData. The inputs are a status plus
 * downloaded and total sizes; from these, mediators derive a progress percent and a status text,
 * and mapped streams give a downloading flag and an icon resource. Each mediator recomputes
 * whenever any of its sources changes, reading the current values straight from this view model.
 * The error stream is a single event holder exposed through two fields. Instances compare and hash
 * by transformation name alone, so two models with equal names are equal.
 */
package app.locationprofile;

import android.content.res.Resources;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.esri.arcgisruntime.geometry.DatumTransformation;
import com.esri.fieldmaps.R;

import app.portal.DatumTransformationKt;

import kotlin.jvm.internal.Intrinsics;



import androidx.arch.core.util.Function;

import kotlin.Unit;

import app.basemap.SwitchObserver;

import app.browse.LiveDataObserver;
import app.browse2.CaseObserver;
import app.ui.ConsumableEvent;

import app.auth.AuthSettings;

public final class DatumTransformationViewModel {
    public final MediatorLiveData isDownloading;
    public final MediatorLiveData<Integer> progressPercent;
    public final MediatorLiveData<String> progressText;
    public final MutableLiveData<Integer> totalSize;
    public final MutableLiveData<DatumTransformationStatus> status;
    public final MutableLiveData<Integer> downloadedSize;
    public final MediatorLiveData iconRes;
    public final String name;
    public final DatumTransformation datumTransformation;
    public final MutableLiveData<ConsumableEvent<Unit>> mutableError;
    public final MutableLiveData error;
    public final Resources resources;

    public DatumTransformationViewModel(Resources res, DatumTransformation transformation) {
        resources = res;
        this.datumTransformation = transformation;
        final String name = transformation.getName();
        // Throws NullPointerException if the transformation has no name, because name backs equals
        // and hashCode.
        Intrinsics.checkNotNullExpressionValue(name, "datumTransformation.name");
        this.name = name;
        // Starts as Unavailable with both sizes at 0, so the percent is 0 and the text is the
        // transformation's description until the status becomes Downloading.
        final MutableLiveData<DatumTransformationStatus> status = new MutableLiveData<>(DatumTransformationStatus.Unavailable);
        this.status = status;
        final MutableLiveData<Integer> downloadedSize = new MutableLiveData<>(0);
        this.downloadedSize = downloadedSize;
        final MutableLiveData<Integer> totalSizeData = new MutableLiveData<>(0);
        this.totalSize = totalSizeData;
        this.isDownloading = AuthSettings.map(status, new DownloadingFlagMapper<>());
        final MediatorLiveData<Integer> percentMediator = new MediatorLiveData<>();
        // Recomputes the percent when status or either size changes.
        percentMediator.addSource(status, value -> percentMediator.setValue(computeProgressPercent(this)));
        // Changes to the downloaded and total sizes reach the mediator through observer objects
        // that are given the mediator and this view model.
        percentMediator.addSource(downloadedSize, new SwitchObserver(11, percentMediator, this));
        percentMediator.addSource(totalSizeData, new CaseObserver(percentMediator, this, 10));
        this.progressPercent = percentMediator;
        final MediatorLiveData<String> textMediator = new MediatorLiveData<>();
        textMediator.addSource(status, value -> textMediator.setValue(buildStatusText(this)));
        textMediator.addSource(downloadedSize, new LiveDataObserver(9, textMediator, this));
        textMediator.addSource(totalSizeData, new app.browse2.SwitchObserver(8, textMediator, this));
        this.progressText = textMediator;
        // The icon resource is mapped from the status alone, so size changes never change it.
        final MediatorLiveData result = AuthSettings.map(status, new DownloadIconMapper<>());
        this.iconRes = result;
        // mutableError and error reference the same instance, so a value set on one is observed
        // through the other.
        MutableLiveData<ConsumableEvent<Unit>> success = new MutableLiveData<>();
        this.mutableError = success;
        this.error = success;
    }

    /**
     * While the status is Downloading, formats the downloaded and total sizes into the downloading
     * string; for example, 3 and 10 are passed as the two format arguments. Any other status,
     * including null, returns the transformation's description.
     */
    public static final String buildStatusText(DatumTransformationViewModel viewModel) {
        if (viewModel.status.getValue() == DatumTransformationStatus.Downloading) {
            Object[] args = {viewModel.downloadedSize.getValue(), viewModel.totalSize.getValue()};
            return viewModel.resources.getString(R.string.location_profile_datum_transformation_downloading_format, args);
        }
        return DatumTransformationKt.getDescribeTransformation(viewModel.datumTransformation);
    }

    /**
     * Returns 0 unless the status is Downloading, the total is positive and the downloaded size is
     * non-null. The ratio is computed in double and truncated: 7 of 9 gives 77.77, which becomes
     * 77. A downloaded size above the total gives more than 100.
     */
    public static final int computeProgressPercent(DatumTransformationViewModel viewModel) {
        if (viewModel.status.getValue() != DatumTransformationStatus.Downloading) return 0;
        final Integer total = viewModel.totalSize.getValue();
        if (total == null || total.intValue() <= 0) return 0;
        final Integer downloaded = viewModel.downloadedSize.getValue();
        if (downloaded == null) return 0;
        return (int)((double) downloaded.intValue() / total.intValue() * 100);
    }

    @Override
    public boolean equals(final Object o) {
        // Any object that is not a DatumTransformationViewModel, including null, compares unequal.
        final DatumTransformationViewModel transformationWrapper = o instanceof DatumTransformationViewModel ? (DatumTransformationViewModel) o : null;
        return transformationWrapper != null && Intrinsics.areEqual(transformationWrapper.name, this.name);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only the name.
        return this.name.hashCode();
    }

    public enum DatumTransformationStatus {
        Unavailable,
        Selectable,
        Selected,
        Downloadable,
        Downloading
    }

    public static final class DownloadingFlagMapper<I, O> implements Function {
        @Override
        public Object apply(Object o1) {
            // A null status is not Downloading, so it maps to false.
            return ((DatumTransformationStatus) o1) == DatumTransformationStatus.Downloading;
        }
    }

    public static final class DownloadIconMapper<I, O> implements Function {
        @Override
        public Object apply(Object o1) {
            DatumTransformationStatus o = (DatumTransformationStatus) o1;
            // A null status maps to 0, as do Unavailable and Selectable through the default
            // branch.
            if (o == null) return 0;
            switch (o) {
                case Selected: return R.drawable.ic_check_black_24dp;
                case Downloadable: return R.drawable.ic_dt_file_download;
                case Downloading: return R.drawable.ic_progress_ring;
                default: return 0;
            }
        }
    }
}
