/*
 * Maps a LevelOfDetail to its text description using the application's resources, in the form of a
 * LiveData transformation function. A null level maps to null.
 */
package app.browse3;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import app.levelofdetail.LevelOfDetail;
import androidx.arch.core.util.Function;

public final class ScaleDescriptionMapper implements Function {
    public final Application application;

    public ScaleDescriptionMapper(Application application) {
        this.application = application;
    }

    @Override
    public final Object apply(Object obj) {
        LevelOfDetail levelOfDetail = (LevelOfDetail) obj;
        Context context = this.application;
        String description;
        if (levelOfDetail != null) {
            // Resources come from the Application rather than an Activity, so the mapper keeps no
            // reference to a short-lived UI context.
            Resources resources = context.getResources();
            // The false flag is passed through to describe; its meaning lies in LevelOfDetail.
            description = levelOfDetail.getDescription(resources, false);
        } else {
            description = null;
        }
        return description;
    }
}
