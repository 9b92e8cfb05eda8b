package com.esri.arcgisruntime.internal.mapping.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

/**
 * Conversions between density-independent and physical pixels, and loading of the bitmaps that views draw.
 */
public final class SymbolImageHelper {

  private SymbolImageHelper() {
  }

  /**
   * Density-independent pixels to physical pixels, rounded to the nearest pixel.
   */
  public static int dipsToPixels(float density, double dips) {
    return (int) Math.round(dips * density);
  }

  public static int dpToPx(float density, double dp) {
    return dipsToPixels(density, dp);
  }

  /**
   * Physical pixels to density-independent pixels, rounded to the nearest pixel.
   */
  public static int pxToDp(float density, int px) {
    return Math.round(px / density);
  }

  public static DisplayMetrics getDisplayMetrics(Context context) {
    return context.getResources().getDisplayMetrics();
  }

  /**
   * The smaller of the display's width and height, in density-independent pixels.
   */
  public static float getDisplayLesserDimensionDips(Context context) {
    DisplayMetrics metrics = getDisplayMetrics(context);
    return Math.min(metrics.widthPixels, metrics.heightPixels) / metrics.density;
  }

  /**
   * The drawable resource as a bitmap drawable; null when the resource is not a bitmap.
   */
  public static BitmapDrawable getBitmapDrawable(Context context, int resourceId) {
    Drawable drawable = context.getDrawable(resourceId);
    return drawable instanceof BitmapDrawable ? (BitmapDrawable) drawable : null;
  }

  public static BitmapDrawable loadDrawable(Context context, int resourceId) {
    return getBitmapDrawable(context, resourceId);
  }
}
