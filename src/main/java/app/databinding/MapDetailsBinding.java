/*
 * Fills the map-details screen from a MapItem. Its fields go into text views, three containers are
 * shown or hidden from those fields, the thumbnail LiveData drives the preview image, and the item
 * loads its description into the web view. setMapItem and thumbnail changes set bits in dirtyFlags
 * and request a rebind. executeBindings then snapshots and clears those bits and updates only the
 * views whose inputs changed.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.browse.MapItem;
import app.ui.ViewBindingAdapters;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.esri.fieldmaps.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class MapDetailsBinding extends MapDetailsBaseBinding {
  /**
   * Views located by resource id rather than by tag, keyed to their slot in the 24-slot array from
   * mapBindings; slots 0 to 10 are tagged views and 11 to 23 are these.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.map_details_appbar, 11);
    sViewsWithIds.put(R.id.map_details_toolbar, 12);
    sViewsWithIds.put(R.id.detailsNestedScrollView, 13);
    sViewsWithIds.put(R.id.mapItemLayout, 14);
    sViewsWithIds.put(R.id.separator, 15);
    sViewsWithIds.put(R.id.capabilitiesGroup, 16);
    sViewsWithIds.put(R.id.capabilitiesTitle, 17);
    sViewsWithIds.put(R.id.ownerTitle, 18);
    sViewsWithIds.put(R.id.modifiedGroup, 19);
    sViewsWithIds.put(R.id.createdTitle, 20);
    sViewsWithIds.put(R.id.descriptionSeparator, 21);
    sViewsWithIds.put(R.id.descriptionTitle, 22);
    sViewsWithIds.put(R.id.toolbar_separator, 23);
  }

  // dirty flag
  public long dirtyFlags = -1;

  public MapDetailsBinding(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
  }

  private MapDetailsBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Several base-class views come from id-located slots, such as toolbar from 12 and
    // footerDivider from 23, so they are absent from the tag clearing below.
    super(bindingComponent, root, (MaterialTextView) bindings[5], (MaterialTextView) bindings[8], (ConstraintLayout) bindings[9], (View) bindings[21], (MaterialToolbar) bindings[12], (ConstraintLayout) bindings[6], (MaterialTextView) bindings[7], (View) bindings[15], (MaterialTextView) bindings[4], (LinearLayout) bindings[3], (ShapeableImageView) bindings[1], (MaterialTextView) bindings[2], (View) bindings[23], (WebView) bindings[10]);
    this.summaryText.setTag(null);
    this.titleText.setTag(null);
    this.detailsContainer.setTag(null);
    // Slot 0 is the root layout; it has no field, so its tag is cleared through a local.
    final ConstraintLayout bindingLocalizedLandmark2 = (ConstraintLayout) bindings[0];
    bindingLocalizedLandmark2.setTag(null);
    this.headerContainer.setTag(null);
    this.subtitleText.setTag(null);
    this.captionText.setTag(null);
    this.linksContainer.setTag(null);
    this.previewImage.setTag(null);
    this.footerText.setTag(null);
    this.webView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the full-rebind bit; on its own it also triggers the one-time web view background
      // setup in executeBindings.
      dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMapItemThumbnail((LiveData) object, fieldId);
    }
    return false;
  }

  /**
   * Only fieldId 0, a whole-value change, marks bit 0x1; other ids return false.
   */
  private boolean onChangeMapItemThumbnail(LiveData MapItemThumbnail, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Bits: 0x1 thumbnail changed, 0x2 item replaced, 0x4 full rebind. Bits 0x8 and above are set
    // only on the local copy and record conditional branches.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final MapItem mapItem = this.mapItem;
    String mapItemSummary = null;
    String mapItemTitle = null;
    String mapItemSubtitle = null;
    String mapItemFooter = null;
    String mapItemCaption = null;
    int mapItemShowDetailsVisibility = 0;
    int mapItemSubtitleVisibility = 0;
    int mapItemCaptionVisibility = 0;
    Drawable mapItemThumbnailValue = null;
    if ((dirtyFlags & 0x7L) != 0) {

      // Text and visibility updates need 0x2 or 0x4; a thumbnail-only change (0x1) skips them and
      // touches just the preview image.
      if ((dirtyFlags & 0x6L) != 0) {
        boolean mapItemShowDetails = false;
        // With a null item every string stays null and showDetails stays false, so
        // detailsContainer is hidden.
        if (mapItem != null) {
          mapItemSubtitle = mapItem.subtitle;
          mapItemSummary = mapItem.author;
          mapItemFooter = mapItem.dateText;
          mapItemShowDetails = mapItem.hasDescription;
          mapItemCaption = mapItem.categories;
          mapItemTitle = mapItem.name;
        }
        if((dirtyFlags & 0x6L) != 0) {
          if(mapItemShowDetails) {
              dirtyFlags |= 0x10L;
          }
          else {
              dirtyFlags |= 0x8L;
          }
        }
        // read android.text.TextUtils.isEmpty(mapItem.subtitle)
        boolean androidTextTextUtilsIsEmptyMapItemSubtitle = TextUtils.isEmpty(mapItemSubtitle);
        // read mapItem.showDetails ? View.VISIBLE : View.GONE
        mapItemShowDetailsVisibility = ((mapItemShowDetails) ? (View.VISIBLE) : (View.GONE));
        // read android.text.TextUtils.isEmpty(mapItem.caption)
        boolean androidTextTextUtilsIsEmptyMapItemCaption = TextUtils.isEmpty(mapItemCaption);
        // TextUtils.isEmpty treats null and "" alike, so a null or empty subtitle hides
        // headerContainer. For example, subtitle "Roads" gives VISIBLE and "" gives GONE; the
        // caption check works the same way.
        if((dirtyFlags & 0x6L) != 0) {
          if(androidTextTextUtilsIsEmptyMapItemSubtitle) {
              dirtyFlags |= 0x40L;
          }
          else {
              dirtyFlags |= 0x20L;
          }
        }
        if((dirtyFlags & 0x6L) != 0) {
          if(androidTextTextUtilsIsEmptyMapItemCaption) {
              dirtyFlags |= 0x100L;
          }
          else {
              dirtyFlags |= 0x80L;
          }
        }
        // GONE rather than INVISIBLE, so an empty subtitle or caption leaves no gap.
        mapItemSubtitleVisibility = ((androidTextTextUtilsIsEmptyMapItemSubtitle) ? (View.GONE) : (View.VISIBLE));
        mapItemCaptionVisibility = ((androidTextTextUtilsIsEmptyMapItemCaption) ? (View.GONE) : (View.VISIBLE));
      }
      LiveData mapItemThumbnail = null;
      if (mapItem != null) {
        // read mapItem.drawableLiveData
        mapItemThumbnail = mapItem.drawableLiveData;
      }
      // Re-registers local id 0 on every pass, so a new item's thumbnail LiveData replaces the old
      // one's observer.
      updateLiveDataRegistration(0, mapItemThumbnail);
      if (mapItemThumbnail != null) {
        mapItemThumbnailValue = (Drawable) mapItemThumbnail.getValue();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.summaryText, mapItemSummary);
      TextViewBindingAdapter.setText(this.titleText, mapItemTitle);
      // detailsContainer follows hasDescription, headerContainer follows the subtitle, and
      // linksContainer follows the categories text.
      this.detailsContainer.setVisibility(mapItemShowDetailsVisibility);
      this.headerContainer.setVisibility(mapItemSubtitleVisibility);
      TextViewBindingAdapter.setText(this.subtitleText, mapItemSubtitle);
      TextViewBindingAdapter.setText(this.captionText, mapItemCaption);
      this.linksContainer.setVisibility(mapItemCaptionVisibility);
      TextViewBindingAdapter.setText(this.footerText, mapItemFooter);
      // Web content (the item's description) is reloaded whenever the item changes.
      if (mapItem != null) mapItem.bindWebView(this.webView, null);
    }
    // Runs on any of the three bits, so the image becomes null when the item or its LiveData is
    // null or holds no value.
    if ((dirtyFlags & 0x7L) != 0) {
      this.previewImage.setImageDrawable(mapItemThumbnailValue);
    }
    // Runs only on a full rebind, not when the item changes.
    if ((dirtyFlags & 0x4L) != 0) {
      // transparent web view background
      WebView view = this.webView;
      Intrinsics.checkNotNullParameter(view, "<this>");
      view.setBackgroundColor(0);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Accepts only variable id 4; other ids return false without changing state.
    if (4 == variableId) {
        setMapItem((app.browse.MapItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMapItem(MapItem MapItem) {
    this.mapItem = MapItem;
    synchronized(this) {
      // 0x2 triggers the text, visibility and web view updates and re-registers the thumbnail
      // LiveData.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    requestRebind();
  }

  }
