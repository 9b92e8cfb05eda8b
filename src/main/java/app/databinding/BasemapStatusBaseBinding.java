/*
 * Abstract data-binding base for a basemap download status panel: it keeps final references to
 * eight views, which a generated subclass's constructor passes in, plus a mutable
 * DownloadBasemapViewModel field that the subclass's setViewModel stores and its binding pass
 * reads.
 */
package app.databinding;

import app.basemap.DownloadBasemapViewModel;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public abstract class BasemapStatusBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    public DownloadBasemapViewModel viewModel;

    public final MaterialTextView titleText;

    public final ImageView iconView;

    public final CircularProgressIndicator progressIndicator;

    public final MaterialTextView subtitleText;

    public final MaterialTextView primaryText;

    public final MaterialTextView valueText;

    public final MaterialToolbar toolbar;

    public final View divider;


    public BasemapStatusBaseBinding(Object _bindingComponent, View _root, MaterialTextView titleText, ImageView iconView, CircularProgressIndicator progressIndicator, MaterialTextView subtitleText, MaterialTextView primaryText, MaterialTextView valueText, MaterialToolbar toolbar, View divider) {
        // The 6 is the number of local observable ids ViewDataBinding reserves; the subclass's
        // onFieldChange handles ids 0 to 5, one for each LiveData it observes.
        super(_bindingComponent, _root, 6);
        this.titleText = titleText;
        this.iconView = iconView;
        this.progressIndicator = progressIndicator;
        this.subtitleText = subtitleText;
        this.primaryText = primaryText;
        this.valueText = valueText;
        this.toolbar = toolbar;
        this.divider = divider;
    }

    /**
     * The implementation stores the model and sets a dirty bit that every property mask includes,
     * so the next pass rereads all observed values.
     */
    public abstract void setViewModel(DownloadBasemapViewModel viewModel);
}
