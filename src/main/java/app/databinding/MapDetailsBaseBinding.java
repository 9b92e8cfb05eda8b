/*
 * Declares the view references and the MapItem variable for the map-details screen binding. A
 * subclass passes in the inflated views and implements setMapItem; MapDetailsBinding, for example,
 * stores the item and requests a rebind.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.browse.MapItem;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Subclasses read mapItem in executeBindings. Setting it through setMapItem, not directly, is what
 * marks the views dirty.
 */
public abstract class MapDetailsBaseBinding extends ViewDataBinding {
  // variables
  public MapItem mapItem;

  public static final int DEFAULT_FLAG = 0;

  // views
  public final View actionView;

  public final androidx.constraintlayout.widget.ConstraintLayout detailsContainer;

  public final View divider;

  public final View footerDivider;

  public final androidx.constraintlayout.widget.ConstraintLayout headerContainer;

  public final ShapeableImageView previewImage;

  public final com.google.android.material.appbar.MaterialToolbar toolbar;

  public final LinearLayout linksContainer;

  public final MaterialTextView captionText;

  public final MaterialTextView footerText;

  public final MaterialTextView subtitleText;

  public final MaterialTextView summaryText;

  public final MaterialTextView titleText;

  public final WebView webView;

  public MapDetailsBaseBinding(
      final Object bindingComponent, final View root,
      final MaterialTextView summaryText,
      final MaterialTextView titleText,
      final ConstraintLayout detailsContainer,
      final View actionView,
      final MaterialToolbar toolbar,
      final ConstraintLayout headerContainer,
      final MaterialTextView subtitleText,
      final View divider,
      final MaterialTextView captionText,
      final LinearLayout linksContainer,
      final ShapeableImageView previewImage,
      final MaterialTextView footerText,
      final View footerDivider,
      final WebView webView) {
    // Passes 1 as the count of observed local fields; MapDetailsBinding uses that single slot, id
    // 0, for the item's thumbnail LiveData.
    super(bindingComponent, root, 1);
    this.summaryText = summaryText;
    this.titleText = titleText;
    this.detailsContainer = detailsContainer;
    this.actionView = actionView;
    this.toolbar = toolbar;
    this.headerContainer = headerContainer;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.captionText = captionText;
    this.linksContainer = linksContainer;
    this.previewImage = previewImage;
    this.footerText = footerText;
    this.footerDivider = footerDivider;
    this.webView = webView;
  }

  /**
   * In MapDetailsBinding, a null item leaves every text null, hides detailsContainer,
   * headerContainer and linksContainer, and clears the preview image.
   */
  public abstract void setMapItem(MapItem MapItem);
}
