/*
 * Abstract binding that lets several layouts share four view slots (header, title, body and
 * footer) plus a mutable model slot. Each constructor takes a different set of view types and maps
 * them onto those slots. Each also passes its own count of observed local fields to
 * ViewDataBinding, so the same fields can be reached whichever layout was inflated. Because the
 * mapping differs per constructor, one slot may hold a chart, an image, a switch or a text view.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.Chart;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public abstract class DetailBinding extends ViewDataBinding {

  @Nullable
  public Object model;

  @Nullable
  public final View header;

  /**
   * Unlike header and footer, body is not final. It can be reassigned after construction, and it
   * stays null when a constructor skips it.
   */
  @Nullable
  public Object body;

  @Nullable
  public final View footer;

  @Nullable
  public final TextView title;

  /**
   * This is the only constructor where the caller chooses the observed-field count; the others fix
   * it at 3, 2, 5 or 4.
   */
  public DetailBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
      final int _localFieldCount, @Nullable final View header, @Nullable final TextView title,
      @Nullable final View footer, @Nullable final View body) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.title = title;
    this.footer = footer;
    this.body = body;
  }

  public DetailBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
      @Nullable final Chart<?> header,
      @Nullable final MaterialTextView title, @Nullable final View body,
      @Nullable final MaterialTextView footer) {
    super(_bindingComponent, _root, 3);
    this.header = header;
    this.title = title;
    this.body = body;
    this.footer = footer;
  }

  public DetailBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
      @Nullable final ImageView header, @Nullable final View body,
      @Nullable final TextView title, @Nullable final TextView footer) {
    super(_bindingComponent, _root, 2);
    this.header = header;
    this.title = title;
    this.body = body;
    this.footer = footer;
  }

  /**
   * Here the slots are filled by role rather than by name: the description goes to footer, the
   * icon to body and the switch to header.
   */
  public DetailBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
      @Nullable final MaterialTextView title,
      @Nullable final MaterialTextView description, @Nullable final View icon,
      @Nullable final SwitchMaterial toggle) {
    super(_bindingComponent, _root, 5);
    this.title = title;
    this.footer = description;
    this.body = icon;
    this.header = toggle;
  }

  public DetailBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
      @Nullable final MaterialTextView title,
      @Nullable final MaterialTextView description, @Nullable final MaterialTextView companyName,
      @Nullable final PhotoView icon) {
    super(_bindingComponent, _root, 4);
    this.title = title;
    this.footer = description;
    this.header = companyName;
    this.body = icon;
  }

  /**
   * Body is left unassigned here, so it keeps its default null until it is set later.
   */
  public DetailBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
      @Nullable final ImageView image,
      @Nullable final MaterialTextView title, @Nullable final MaterialTextView subtitle) {
    super(_bindingComponent, _root, 4);
    this.header = image;
    this.title = title;
    this.footer = subtitle;
  }
}
