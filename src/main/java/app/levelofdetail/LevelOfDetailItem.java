/*
 * Wraps one LevelOfDetail as a list row. It keeps the row's selection flag, a description event
 * stream that the picker view model subscribes to, and a display name worked out once from the
 * application's resources.
 */
package app.levelofdetail;

import android.app.Application;
import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;

import app.ui.ConsumableEvent;
import app.ui.ScopedListItem;

import com.esri.fieldmaps.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class LevelOfDetailItem extends ScopedListItem implements LevelOfDetailDescriptor {
    public final LevelOfDetail levelOfDetail;
    public final MutableLiveData<Boolean> selectedState;
    public final MutableLiveData<ConsumableEvent<Unit>> descriptionState;
    public final MutableLiveData descriptionLive;
    public final String levelName;

    public LevelOfDetailItem(
            LevelOfDetail levelOfDetail,
            boolean isFirstItem,
            boolean isSelected,
            CoroutineScope coroutineScope,
            Application application
    ) {
        super(application, coroutineScope);
        Intrinsics.checkNotNullParameter(levelOfDetail, "levelOfDetail");
        this.levelOfDetail = levelOfDetail;
        this.selectedState = new MutableLiveData<>(Boolean.valueOf(isSelected));
        this.descriptionState = new MutableLiveData<>();
        // descriptionLive is the same object as descriptionState, so anything posted to
        // descriptionState reaches observers of descriptionLive.
        this.descriptionLive = this.descriptionState;
        Resources resources = application.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        // The name is computed once here, so it reflects only the resources and first-item flag in
        // effect at construction.
        this.levelName = levelOfDetail.getDescription(resources, isFirstItem);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.level_of_detail_item;
    }

    @Override
    public final Integer getDescriptionResId() {
        return 2;
    }
}
