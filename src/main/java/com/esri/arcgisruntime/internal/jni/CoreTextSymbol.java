/*
 * Wraps a native text symbol, keeping only its handle and routing every property get and set
 * through static native methods keyed by it. Colors travel as handles and come back rewrapped
 * through CoreColor.fromHandle. Alignments, font style, font weight and decoration travel as
 * integer codes, converted with each enum's fromValue and getValue. Strings come back as UTF-8
 * bytes. Both public constructors create a new native symbol, and fromHandle adopts one created
 * elsewhere.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

@SuppressWarnings("WeakerAccess")
public class CoreTextSymbol extends CoreMarkerSymbol {
  public CoreTextSymbol() {
    // Creates a default native symbol; fromHandle relies on this constructor and destroys that
    // symbol when adopting another handle.
    handle = nativeCreate();
  }

  /**
   * Because the no-argument constructor creates a native symbol, fromHandle destroys that fresh
   * object before adopting the given handle. Handle 0 returns null without creating anything.
   */
  public static CoreTextSymbol fromHandle(long handle) {
    CoreTextSymbol result = null;
    if (handle != 0) {
      result = new CoreTextSymbol();
      if (result.handle != 0) {
        nativeDestroy(result.handle);
      }
      result.handle = handle;
    }

    return result;
  }

  private static native long nativeCreate();

  /**
   * The color is passed as a handle (0 when the Java color is null) and the two alignments as
   * their integer codes.
   */
  private static native long nativeCreateWith(
      String text,
      long color,
      float size,
      int horizontalAlignment,
      int verticalAlignment);

  private static native long nativeGetBackgroundColor(long handle);

  private static native long nativeGetColor(long handle);

  private static native int nativeGetFontDecoration(long handle);

  private static native byte[] nativeGetFontFamily(long handle);

  private static native int nativeGetFontStyle(long handle);

  private static native int nativeGetFontWeight(long handle);

  private static native long nativeGetHaloColor(long handle);

  private static native float nativeGetHaloWidth(long handle);

  private static native int nativeGetHorizontalAlignment(long handle);

  private static native long nativeGetOutlineColor(long handle);

  private static native float nativeGetOutlineWidth(long handle);

  private static native float nativeGetSize(long handle);

  private static native byte[] nativeGetText(long handle);

  private static native int nativeGetVerticalAlignment(long handle);

  private static native void nativeSetBackgroundColor(long handle, long backgroundColor);

  private static native void nativeSetColor(long handle, long color);

  private static native void nativeSetFontDecoration(long handle, int fontDecoration);

  private static native void nativeSetFontFamily(long handle, String fontFamily);

  private static native void nativeSetFontStyle(long handle, int fontStyle);

  private static native void nativeSetFontWeight(long handle, int fontWeight);

  private static native void nativeSetHaloColor(long handle, long haloColor);

  private static native void nativeSetHaloWidth(long handle, float haloWidth);

  private static native void nativeSetHorizontalAlignment(long handle, int horizontalAlignment);

  private static native void nativeSetOutlineColor(long handle, long outlineColor);

  private static native void nativeSetOutlineWidth(long handle, float outlineWidth);

  private static native void nativeSetSize(long handle, float size);

  private static native void nativeSetText(long handle, String text);

  private static native void nativeSetVerticalAlignment(long handle, int verticalAlignment);

  public CoreColor getBackgroundColor() {
    // Each call asks native again for the background color handle and wraps it through
    // CoreColor.fromHandle.
    return CoreColor.fromHandle(nativeGetBackgroundColor(getHandle()));
  }

  public void setBackgroundColor(CoreColor backgroundColor) {
    // A null color is sent as handle 0 rather than dereferenced, and the other color setters
    // follow the same rule.
    nativeSetBackgroundColor(getHandle(), (backgroundColor != null ? backgroundColor.getHandle()
        : 0));
  }

  public CoreColor getColor() {
    return CoreColor.fromHandle(nativeGetColor(getHandle()));
  }

  public void setColor(CoreColor color) {
    nativeSetColor(getHandle(), (color != null ? color.getHandle() : 0));
  }

  public FontDecoration getFontDecoration() {
    // The native integer code is mapped back to a FontDecoration through fromValue; font style,
    // font weight and both alignments are read the same way.
    return FontDecoration.fromValue(nativeGetFontDecoration(getHandle()));
  }

  public void setFontDecoration(FontDecoration fontDecoration) {
    // fontDecoration must be non-null because getValue is called on it, and the same holds for
    // every enum setter here.
    nativeSetFontDecoration(getHandle(), fontDecoration.getValue());
  }

  public String getFontFamily() {
    String result = null;
    // Null bytes from native give a null family name. The UTF-8 catch branch only converts the
    // checked exception into an ArcGISRuntimeException.
    byte[] bytes = nativeGetFontFamily(getHandle());
    if (bytes != null) {
      try {
        result = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return result;
  }

  public void setFontFamily(String fontFamily) {
    nativeSetFontFamily(getHandle(), fontFamily);
  }

  public FontStyle getFontStyle() {
    return FontStyle.fromValue(nativeGetFontStyle(getHandle()));
  }

  public void setFontStyle(FontStyle fontStyle) {
    nativeSetFontStyle(getHandle(), fontStyle.getValue());
  }

  public FontWeight getFontWeight() {
    return FontWeight.fromValue(nativeGetFontWeight(getHandle()));
  }

  public void setFontWeight(FontWeight fontWeight) {
    nativeSetFontWeight(getHandle(), fontWeight.getValue());
  }

  public CoreColor getHaloColor() {
    return CoreColor.fromHandle(nativeGetHaloColor(getHandle()));
  }

  public void setHaloColor(CoreColor haloColor) {
    nativeSetHaloColor(getHandle(), (haloColor != null ? haloColor.getHandle() : 0));
  }

  public float getHaloWidth() {
    return nativeGetHaloWidth(getHandle());
  }

  public void setHaloWidth(float haloWidth) {
    // Widths and size are passed through as floats, with no range check on the Java side.
    nativeSetHaloWidth(getHandle(), haloWidth);
  }

  public HorizontalAlignment getHorizontalAlignment() {
    return HorizontalAlignment.fromValue(nativeGetHorizontalAlignment(getHandle()));
  }

  public void setHorizontalAlignment(HorizontalAlignment horizontalAlignment) {
    nativeSetHorizontalAlignment(getHandle(), horizontalAlignment.getValue());
  }

  public CoreColor getOutlineColor() {
    return CoreColor.fromHandle(nativeGetOutlineColor(getHandle()));
  }

  public void setOutlineColor(CoreColor outlineColor) {
    nativeSetOutlineColor(getHandle(), (outlineColor != null ? outlineColor.getHandle() : 0));
  }

  public float getOutlineWidth() {
    return nativeGetOutlineWidth(getHandle());
  }

  public void setOutlineWidth(float outlineWidth) {
    nativeSetOutlineWidth(getHandle(), outlineWidth);
  }

  public float getSize() {
    return nativeGetSize(getHandle());
  }

  public void setSize(float size) {
    nativeSetSize(getHandle(), size);
  }

  public String getText() {
    String result = null;
    // Decoded the same way as the font family, so null bytes give null.
    byte[] bytes = nativeGetText(getHandle());
    if (bytes != null) {
      try {
        result = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return result;
  }

  public void setText(String text) {
    // The text is sent as a Java String, and getText reads it back as UTF-8 bytes.
    nativeSetText(getHandle(), text);
  }

  public VerticalAlignment getVerticalAlignment() {
    return VerticalAlignment.fromValue(nativeGetVerticalAlignment(getHandle()));
  }

  public void setVerticalAlignment(VerticalAlignment verticalAlignment) {
    nativeSetVerticalAlignment(getHandle(), verticalAlignment.getValue());
  }

  /**
   * Unlike the no-argument constructor, this builds the symbol with text, color, size and
   * alignments in a single native call. Both alignments must be non-null because getValue is
   * called on them.
   */
  public CoreTextSymbol(String text, CoreColor color, float size,
      HorizontalAlignment horizontalAlignment, VerticalAlignment verticalAlignment) {
    handle = nativeCreateWith(text, (color != null ? color.getHandle() : 0), size,
        horizontalAlignment.getValue(), verticalAlignment.getValue());
  }
}
