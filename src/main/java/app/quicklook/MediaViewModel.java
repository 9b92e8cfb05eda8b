/*
 * Holds the media for one quick look page. Setting quickLookItem through its observable property
 * triggers loading, which publishes a video URI to uriData or a decoded, rotated image to
 * drawableData. Each *LiveData field is the same object as its *Data partner, so writers and
 * observers share one stream. The media fragment observes urlLiveData as play/pause taps.
 */
package app.quicklook;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.ui.ConsumableEvent;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

import com.esri.utilities.attachments.QuickLookItem;

import java.io.File;

public final class MediaViewModel extends AndroidViewModel {
    /**
     * Property reference passed as the KProperty argument whenever quickLookItemProperty is read
     * or written; it is the only entry.
     */
    public static final KProperty<Object>[] properties = new KProperty[]{new MutablePropertyReference1Impl(MediaViewModel.class, "quickLookItem", "getQuickLookItem()Lcom/esri/utilities/attachments/QuickLookItem;", 0)};
    public final MutableLiveData<Drawable> drawableData;

    public final MutableLiveData<Drawable> drawableLiveData;
    public final MutableLiveData<Uri> uriData;

    public final MutableLiveData<Uri> uriLiveData;

    public final MutableLiveData<ConsumableEvent<Unit>> urlLiveData;
    public final MutableLiveData<ConsumableEvent<Unit>> urlData;

    public final ObservableProperty<QuickLookItem> quickLookItemProperty = new ObservableProperty<QuickLookItem>(null) {
        @Override
        public final void afterChange(KProperty<?> property, QuickLookItem oldValue, QuickLookItem newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            QuickLookItem value = newValue;
            // Loads only when the item changes to a different non-null value. Setting an equal
            // item again, or setting null, leaves the published data as it was.
            boolean changed = !Intrinsics.areEqual(oldValue, newValue) && value != null;
            if (changed) {
                boolean isVideo = value.getType() == MediaKind.Video;
                if (isVideo) {
                    // Videos are not decoded here; the file path is passed on as a URI for the
                    // VideoView to open.
                    MediaViewModel.this.uriData.setValue(Uri.parse(value.getFilePath()));
                } else {
                    String path = value.getFilePath();
                    Resources r = MediaViewModel.this.getApplication().getResources();

                    try {
                        int rotation = app.util.ImageUtils.getRotation(path);
                        File file = new File(path);
                        // A missing file publishes nothing, so drawableData keeps its previous
                        // value or stays empty.
                        if (file.exists()) {
                            String imagePath = file.getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(imagePath, "file.absolutePath");
                            // Decodes with the 1126 and 1500 size arguments, then rotates by the
                            // value getRotation returned for the path before wrapping the bitmap
                            // for display.
                            Bitmap bitmap = app.util.ImageUtils.decodeScaledBitmap(imagePath, 1126, 1500);
                            Bitmap bitmap2 = app.util.ImageUtils.rotateBitmap(bitmap, rotation);
                            MediaViewModel.this.drawableData.setValue(new BitmapDrawable(r, bitmap2));
                        }
                    } catch (Exception e) {
                        // The image could not be loaded; the drawable stays unchanged
                    }
                }

            }
        }
    };

    public final QuickLookItem getQuickLookItem() {
        return this.quickLookItemProperty.getValue(this, properties[0]);
    }

    public MediaViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.drawableData = new MutableLiveData<>();
        // Both names refer to one LiveData instance, so a value set through one is seen through
        // the other.
        this.drawableLiveData = this.drawableData;
        this.uriData = new MutableLiveData<>();
        this.uriLiveData = this.uriData;
        this.urlData = new MutableLiveData<>();
        this.urlLiveData = this.urlData;
    }
}
