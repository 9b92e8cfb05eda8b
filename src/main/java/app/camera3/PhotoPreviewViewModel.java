/*
 * Holds the photo preview's retry callback, location supplier and the URI of the image file that
 * rejecting a picture deletes; all start null until set.
 */
package app.camera3;

import android.location.Location;
import android.net.Uri;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PhotoPreviewViewModel extends ViewModel {
    public Function0<Unit> retryAction;
    public Function0<? extends Location> locationProvider;
    public Uri imageUri;
}
