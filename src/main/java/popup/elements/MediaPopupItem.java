/*
 * Base popup item for one media entry of a popup. It holds the media element, its PopupMedia and
 * an expression manager, and exposes title, caption and loading state as LiveData. Each mutable
 * field and its plain twin point at the same LiveData object, so writes through one reach
 * observers of the other. load fills title and caption from the PopupMedia, and notifySelected
 * reports the item to the optional selection callback.
 */
package popup.elements;

import androidx.lifecycle.MutableLiveData;

import app.popup.expression.PopupExpressionManager;

import com.esri.arcgisruntime.mapping.popup.MediaPopupElement;
import com.esri.arcgisruntime.mapping.popup.PopupMedia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public abstract class MediaPopupItem implements PopupElementItem2 {
    public static final Companion Companion = new Companion();
    public final MediaPopupElement media;
    public final PopupMedia popupMedia;
    public final PopupExpressionManager hostContext;
    public final Function1<MediaPopupItem, Unit> onSelected;
    public final MutableLiveData<String> mutableTitle;
    public final MutableLiveData title;
    public final MutableLiveData<String> mutableCaption;
    public final MutableLiveData caption;
    public final MutableLiveData<Boolean> mutableLoading;
    public final MutableLiveData loading;

    public MediaPopupItem(MediaPopupElement element, PopupMedia popupMedia, PopupExpressionManager hostContext, Function1<MediaPopupItem, Unit> onSelected) {
        this.media = element;
        this.popupMedia = popupMedia;
        this.hostContext = hostContext;
        this.onSelected = onSelected;
        MutableLiveData<String> titleData = new MutableLiveData<>();
        this.mutableTitle = titleData;
        this.title = titleData;
        MutableLiveData<String> captionData = new MutableLiveData<>();
        this.mutableCaption = captionData;
        this.caption = captionData;
        // Loading starts false, and load in this class leaves it unchanged.
        MutableLiveData<Boolean> loadingData = new MutableLiveData<>(Boolean.FALSE);
        this.mutableLoading = loadingData;
        this.loading = loadingData;
    }

    /**
     * Completes without suspending and returns Unit.INSTANCE directly.
     */
    public Object load(Continuation<? super Unit> continuation) {
        MutableLiveData<String> titleData = this.mutableTitle;
        PopupMedia popupMedia = this.popupMedia;
        // setValue is used, so load must run on the main thread, since MutableLiveData.setValue
        // throws off it.
        titleData.setValue(popupMedia.getTitle());
        this.mutableCaption.setValue(popupMedia.getCaption());
        return Unit.INSTANCE;
    }

    public final void notifySelected() {
        Function1<MediaPopupItem, Unit> function1 = this.onSelected;
        // With a null callback, selection does nothing.
        if (function1 != null) {
            function1.invoke(this);
        }
    }

    public static final class Companion {
        public static final class WhenMappings {
            public static final int[] $SwitchMap$com$esri$arcgisruntime$mapping$popup$PopupMedia$Type;

            static {
                // The image and four chart types map to 1 through 5 for use in a switch. Any other
                // Type keeps 0 and falls to the switch default.
                int[] ordinals = new int[PopupMedia.Type.values().length];
                ordinals[PopupMedia.Type.IMAGE.ordinal()] = 1;
                ordinals[PopupMedia.Type.PIE_CHART.ordinal()] = 2;
                ordinals[PopupMedia.Type.BAR_CHART.ordinal()] = 3;
                ordinals[PopupMedia.Type.COLUMN_CHART.ordinal()] = 4;
                ordinals[PopupMedia.Type.LINE_CHART.ordinal()] = 5;
                $SwitchMap$com$esri$arcgisruntime$mapping$popup$PopupMedia$Type = ordinals;
            }
        }
    }
}
