/*
 * Draws a location target over the map: a tinted overlay with a clear circular window, a two-tone
 * crosshair, an outer ring and an accuracy ring. All of them are centred on the view and shifted
 * sideways by horizontalOffset. Sizes, colours and paints come from Lazy fields filled by provider
 * objects on first use, and the private getters unbox them on every draw. One shared Paint is
 * reconfigured before each pass in onDraw, so the calls that set it up must stay ahead of each
 * draw. Both setters store a value and call postInvalidate to schedule a redraw.
 */
package com.esri.fieldmaps.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.target.AccuracyRadiusProvider;
import app.target.AntiAliasPaintProvider;
import app.target.BullseyeProvider;
import app.target.CrosshairSizeProvider;
import app.target.StrokeWidthProvider;
import app.target.TargetColorProvider;

import kotlin.jvm.internal.Intrinsics;

import com.esri.fieldmaps.R;

import kotlin.Lazy;


public final class LocationTargetView extends AppCompatImageView {
  /**
   * A Lazy value runs its provider on the first getValue, which normally happens during the first
   * onDraw and not in the constructor.
   */
  public final Lazy normalPaint;
  public final Lazy clearPaint;
  public final Lazy crossHairColorDark;
  public final Lazy crossHairColorLight;
  public final Lazy transparentOverlayColor;
  public final Lazy transparentAreaRadius;
  public final Lazy accuracyCircleRadius;
  public final Lazy accuracyStrokeWidth;
  public final Lazy innerCrossHairSize;
  public final Lazy outerCrossHairSize;
  public final Lazy crossHairStrokeWidth;
  public final Lazy crossHairStrokeOutlineWidth;
  public final Lazy outerCircleColor;
  public final Lazy outerCircleRadius;
  public final Lazy outerCircleStrokeWidth;
  /**
   * Holds a colour resource ID, not a colour value; onDraw resolves it with ContextCompat.getColor
   * on every draw.
   */
  public int accuracyCircleColor;
  /**
   * Pixels added to the horizontal centre; a positive value moves the whole target right.
   */
  public float horizontalOffset;

  public LocationTargetView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Intrinsics.checkNotNullParameter(context, "context");
    // Only the XML-inflation constructor exists and attrs must be non-null, so creating the view
    // in code requires an AttributeSet.
    Intrinsics.checkNotNullParameter(attrs, "attrs");
    normalPaint = kotlin.LazyKt.lazy(AntiAliasPaintProvider.INSTANCE);
    clearPaint = kotlin.LazyKt.lazy(new CrosshairSizeProvider(this, 0));
    crossHairColorDark = kotlin.LazyKt.lazy(new BullseyeProvider(this, 0));
    crossHairColorLight = kotlin.LazyKt.lazy(new TargetColorProvider(this, 0));
    transparentOverlayColor = kotlin.LazyKt.lazy(new TargetColorProvider(this, 2));
    transparentAreaRadius = kotlin.LazyKt.lazy(new BullseyeProvider(this, 1));
    accuracyCircleRadius = kotlin.LazyKt.lazy(new AccuracyRadiusProvider(this, 0));
    accuracyStrokeWidth = kotlin.LazyKt.lazy(new StrokeWidthProvider(this, 0));
    innerCrossHairSize = kotlin.LazyKt.lazy(new CrosshairSizeProvider(this, 1));
    outerCrossHairSize = kotlin.LazyKt.lazy(new CrosshairSizeProvider(this, 2));
    crossHairStrokeWidth = kotlin.LazyKt.lazy(new StrokeWidthProvider(this, 1));
    crossHairStrokeOutlineWidth = kotlin.LazyKt.lazy(new AccuracyRadiusProvider(this, 1));
    outerCircleColor = kotlin.LazyKt.lazy(new TargetColorProvider(this, 1));
    outerCircleRadius = kotlin.LazyKt.lazy(new AccuracyRadiusProvider(this, 2));
    outerCircleStrokeWidth = kotlin.LazyKt.lazy(new StrokeWidthProvider(this, 2));
    accuracyCircleColor = R.color.transparent_overlay;
    // Renders the view in a software layer, and every pass of onDraw, including the clearPaint
    // circle, is drawn into that layer.
    setLayerType(View.LAYER_TYPE_SOFTWARE, null);
  }

  private float getAccuracyCircleRadius() {
    return ((Number) accuracyCircleRadius.getValue()).floatValue();
  }

  private float getAccuracyStrokeWidth() {
    return ((Number) accuracyStrokeWidth.getValue()).floatValue();
  }

  private Paint getClearPaint() {
    return (Paint) clearPaint.getValue();
  }

  private int getCrossHairColorDark() {
    return ((Number) crossHairColorDark.getValue()).intValue();
  }

  private int getCrossHairColorLight() {
    return ((Number) crossHairColorLight.getValue()).intValue();
  }

  private float getCrossHairStrokeOutlineWidth() {
    return ((Number) crossHairStrokeOutlineWidth.getValue()).floatValue();
  }

  private float getCrossHairStrokeWidth() {
    return ((Number) crossHairStrokeWidth.getValue()).floatValue();
  }

  private int getInnerCrossHairSize() {
    return ((Number) innerCrossHairSize.getValue()).intValue();
  }

  private Paint getNormalPaint() {
    return (Paint) normalPaint.getValue();
  }

  private int getOuterCircleColor() {
    return ((Number) outerCircleColor.getValue()).intValue();
  }

  private float getOuterCircleRadius() {
    return ((Number) outerCircleRadius.getValue()).floatValue();
  }

  private float getOuterCircleStrokeWidth() {
    return ((Number) outerCircleStrokeWidth.getValue()).floatValue();
  }

  private int getOuterCrossHairSize() {
    return ((Number) outerCrossHairSize.getValue()).intValue();
  }

  private float getTransparentAreaRadius() {
    return ((Number) transparentAreaRadius.getValue()).floatValue();
  }

  private int getTransparentOverlayColor() {
    return ((Number) transparentOverlayColor.getValue()).intValue();
  }

  /**
   * Draws a plus sign whose arms reach size pixels from the centre, using whatever the shared
   * normal paint holds at that moment; for centre (100, 100) and size 10 the lines run from x 90
   * to 110 and from y 90 to 110.
   */
  public final void drawCrossHair(Canvas canvas, float centerX, float centerY, int size) {
    canvas.drawLine(centerX - size, centerY, centerX + size, centerY, getNormalPaint());
    canvas.drawLine(centerX, centerY - size, centerX, centerY + size, getNormalPaint());
  }

  public int getAccuracyCircleColor() {
    return accuracyCircleColor;
  }

  public float getHorizontalOffset() {
    return horizontalOffset;
  }

  @Override
  public final void onDraw(Canvas canvas) {
    Intrinsics.checkNotNullParameter(canvas, "canvas");
    // getWidth() / 2 is integer division done before the float offset is added, so a width of 301
    // with offset 4.5 gives centerX 154.5.
    float centerX = getWidth() / 2 + horizontalOffset;
    float centerY = getHeight() / 2;
    // The overlay fill comes first so that the clear circle and all the rings are drawn on top of
    // it.
    canvas.drawColor(getTransparentOverlayColor());
    canvas.drawCircle(centerX, centerY, getTransparentAreaRadius(), getClearPaint());
    // The light pass uses the outline width and the outer size and is drawn before the dark pass,
    // which then lies over its middle.
    getNormalPaint().setColor(getCrossHairColorLight());
    getNormalPaint().setStyle(Paint.Style.STROKE);
    getNormalPaint().setStrokeWidth(getCrossHairStrokeOutlineWidth());
    getNormalPaint().setStrokeCap(Paint.Cap.ROUND);
    drawCrossHair(canvas, centerX, centerY, getOuterCrossHairSize());
    getNormalPaint().setColor(getCrossHairColorDark());
    getNormalPaint().setStyle(Paint.Style.STROKE);
    getNormalPaint().setStrokeWidth(getCrossHairStrokeWidth());
    getNormalPaint().setStrokeCap(Paint.Cap.ROUND);
    drawCrossHair(canvas, centerX, centerY, getInnerCrossHairSize());
    // The stroke cap is not reset here, so the two circles keep the round cap set for the
    // crosshair.
    getNormalPaint().setColor(getOuterCircleColor());
    getNormalPaint().setStyle(Paint.Style.STROKE);
    getNormalPaint().setStrokeWidth(getOuterCircleStrokeWidth());
    canvas.drawCircle(centerX, centerY, getOuterCircleRadius(), getNormalPaint());
    // The stored value is a resource ID, so an ID that is not a colour resource makes getColor
    // throw at draw time.
    getNormalPaint().setColor(androidx.core.content.ContextCompat.getColor(
        getContext(), getAccuracyCircleColor()));
    getNormalPaint().setStyle(Paint.Style.STROKE);
    getNormalPaint().setStrokeWidth(getAccuracyStrokeWidth());
    canvas.drawCircle(centerX, centerY, getAccuracyCircleRadius(), getNormalPaint());
  }

  /**
   * Expects a colour resource ID, not a colour value; postInvalidate lets this be called from any
   * thread.
   */
  public void setAccuracyCircleColor(int color) {
    accuracyCircleColor = color;
    postInvalidate();
  }

  public void setHorizontalOffset(float value) {
    horizontalOffset = value;
    postInvalidate();
  }
}
