package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreTextSymbol;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/** A symbol that displays text. */
public final class TextSymbol extends MarkerSymbol {

    /** Specifies the text decoration used on text. */
    public enum FontDecoration {
        /** Renders the text with a line through the middle of it. */
        LINE_THROUGH,
        /** Renders the text with no decoration. */
        NONE,
        /** Renders the text with a line under it. */
        UNDERLINE
    }

    /** Specifies the font style used when rendering text. */
    public enum FontStyle {
        /** Renders the font with the normal, upright form. */
        NORMAL,
        /** Renders the font with an italic style. */
        ITALIC,
        /** Renders the font with an oblique style. */
        OBLIQUE
    }

    /** Specifies the font weight to use when rendering text. */
    public enum FontWeight {
        /** Renders the text in a bold font weight. */
        BOLD,
        /** Renders the text in a normal font weight. */
        NORMAL
    }

    /** Specifies the horizontal alignment options for drawing text. */
    public enum HorizontalAlignment {
        /** Centers the text horizontally. */
        CENTER,
        /** Aligns the text to the left. */
        LEFT,
        /** Aligns the text to the right. */
        RIGHT
    }

    /** Specifies the vertical alignment options for drawing text. */
    public enum VerticalAlignment {
        /** Centers the text vertically. */
        MIDDLE,
        /** Aligns the text to the bottom. */
        BOTTOM,
        /** Aligns the text to the top. */
        TOP
    }

    /**
     * Every getter and setter reads or writes this core object directly, so no property value is
     * held in the wrapper and a change made through another wrapper of the same core symbol is
     * seen here.
     */
    private final CoreTextSymbol mCoreTextSymbol;

    /**
     * Constructs a text symbol with default options.
     */
    public TextSymbol() {
        // Delegates to the private constructor so that the superclass and this class always share
        // the same core symbol instance.
        this(new CoreTextSymbol());
    }

    /**
     * Constructs a text symbol of a given size, text, color, and horizontal and vertical alignments.
     * 
     * @param size the size for the text
     * @param text the text to display
     * @param color the color of the text
     * @param horizontalAlignment the horizontal alignment
     * @param verticalAlignment the vertical alignment
     */
    public TextSymbol(float size, String text, int color, HorizontalAlignment horizontalAlignment,
            VerticalAlignment verticalAlignment) {
        // Colors and alignments are converted to their core forms before construction; the size is
        // passed as given, with no range check on this side.
        this(new CoreTextSymbol(text, CoreConverter.toCoreColor(color), size,
                CoreConverter.convertEnum(horizontalAlignment, com.esri.arcgisruntime.internal.jni.HorizontalAlignment.class),
                CoreConverter.convertEnum(verticalAlignment, com.esri.arcgisruntime.internal.jni.VerticalAlignment.class)));
    }

    @Override
    public CoreTextSymbol getInternal() {
        // Returns the same core symbol passed to the superclass, so callers handing it to other
        // core calls act on this symbol rather than on a copy.
        return mCoreTextSymbol;
    }

    /**
     * Constructs a new text symbol wrapping the given CoreTextSymbol.
     * 
     * @param symbol the internal symbol, may be null
     * @return a new text symbol, or null if symbol is null
     */
    public static TextSymbol createFromInternal(CoreTextSymbol symbol) {
        // A null core symbol gives a null wrapper rather than an exception, so callers converting
        // optional core values must check the result for null.
        return (symbol != null) ? new TextSymbol(symbol) : null;
    }

    /**
     * The same core object goes both to the superclass and to this field; setting them from
     * different objects would let inherited marker properties and text properties drift apart.
     */
    private TextSymbol(CoreTextSymbol coreTextSymbol) {
        super(coreTextSymbol);
        mCoreTextSymbol = coreTextSymbol;
    }

    /**
     * Returns the color of the symbol used as a background.
     * 
     * @return the color of the symbol used as a background
     */
    public int getBackgroundColor() {
        // Colors cross the boundary as converted values, so each getter converts back to the int
        // form the setters accept.
        return CoreConverter.toColorInt(mCoreTextSymbol.getBackgroundColor());
    }

    /**
     * Returns the color of the symbol.
     * 
     * @return the color of the symbol
     */
    public int getColor() {
        return CoreConverter.toColorInt(mCoreTextSymbol.getColor());
    }

    /**
     * Returns the {@link FontDecoration}.
     * 
     * @return the font's decoration
     */
    public FontDecoration getFontDecoration() {
        return CoreConverter.convertEnum(mCoreTextSymbol.getFontDecoration(), com.esri.arcgisruntime.symbology.TextSymbol.FontDecoration.class);
    }

    /**
     * Returns the font family.
     * 
     * @return the font family
     */
    public String getFontFamily() {
        // Font family, text and the widths are passed through unconverted, unlike colors and
        // enums.
        return mCoreTextSymbol.getFontFamily();
    }

    /**
     * Returns the {@link FontStyle}.
     * 
     * @return the font style
     */
    public FontStyle getFontStyle() {
        return CoreConverter.convertEnum(mCoreTextSymbol.getFontStyle(), com.esri.arcgisruntime.symbology.TextSymbol.FontStyle.class);
    }

    /**
     * Returns the {@link FontWeight}.
     * 
     * @return the font weight
     */
    public FontWeight getFontWeight() {
        return CoreConverter.convertEnum(mCoreTextSymbol.getFontWeight(), com.esri.arcgisruntime.symbology.TextSymbol.FontWeight.class);
    }

    /**
     * Returns the color of the halo surrounding the text.
     * 
     * @return the color of the halo surrounding the text
     */
    public int getHaloColor() {
        return CoreConverter.toColorInt(mCoreTextSymbol.getHaloColor());
    }

    /**
     * Returns the halo width.
     * 
     * @return halo width
     */
    public float getHaloWidth() {
        return mCoreTextSymbol.getHaloWidth();
    }

    /**
     * Returns the horizontal alignment of this symbol (this dictates how the render position of this symbol relates to
     * the symbolized geometry).
     * 
     * @return the horizontal alignment of this symbol
     */
    public HorizontalAlignment getHorizontalAlignment() {
        return CoreConverter.convertEnum(mCoreTextSymbol.getHorizontalAlignment(), com.esri.arcgisruntime.symbology.TextSymbol.HorizontalAlignment.class);
    }

    /**
     * Returns the color of the outline.
     * 
     * @return the color of the outline
     */
    public int getOutlineColor() {
        return CoreConverter.toColorInt(mCoreTextSymbol.getOutlineColor());
    }

    /**
     * Returns the width of the outline.
     * 
     * @return the outline width
     */
    public float getOutlineWidth() {
        return mCoreTextSymbol.getOutlineWidth();
    }

    /**
     * Returns the size of the text characters.
     * 
     * @return the size of the text characters
     */
    public float getSize() {
        return mCoreTextSymbol.getSize();
    }

    /**
     * Returns the display text.
     * 
     * @return the display text
     */
    public String getText() {
        return mCoreTextSymbol.getText();
    }

    /**
     * Returns the vertical alignment of this symbol (this dictates how the render position of this symbol relates to the
     * symbolized geometry).
     * 
     * @return the vertical alignment of this symbol
     */
    public VerticalAlignment getVerticalAlignment() {
        return CoreConverter.convertEnum(mCoreTextSymbol.getVerticalAlignment(), com.esri.arcgisruntime.symbology.TextSymbol.VerticalAlignment.class);
    }

    /**
     * Sets the color of the symbol used as a background.
     * 
     * @param backgroundColor the color of the symbol used as a background
     */
    public void setBackgroundColor(int backgroundColor) {
        // Each setter writes straight to the core symbol with no cached copy here, so there is
        // nothing on this side to keep in step.
        mCoreTextSymbol.setBackgroundColor(CoreConverter.toCoreColor(backgroundColor));
    }

    /**
     * Sets the color of the symbol.
     * 
     * @param color the color of the symbol
     */
    public void setColor(int color) {
        mCoreTextSymbol.setColor(CoreConverter.toCoreColor(color));
    }

    /**
     * Sets the font decoration.
     * 
     * @param fontDecoration the font decoration
     */
    public void setFontDecoration(FontDecoration fontDecoration) {
        mCoreTextSymbol.setFontDecoration(CoreConverter.convertEnum(fontDecoration, com.esri.arcgisruntime.internal.jni.FontDecoration.class));
    }

    /**
     * Sets the font family.
     * 
     * @param fontFamily the font family
     */
    public void setFontFamily(String fontFamily) {
        // The string is passed on as given; any handling of null or empty names is left to the
        // core symbol.
        mCoreTextSymbol.setFontFamily(fontFamily);
    }

    /**
     * Sets the font style.
     * 
     * @param fontStyle the font style
     */
    public void setFontStyle(FontStyle fontStyle) {
        mCoreTextSymbol.setFontStyle(CoreConverter.convertEnum(fontStyle, com.esri.arcgisruntime.internal.jni.FontStyle.class));
    }

    /**
     * Sets the font weight.
     * 
     * @param fontWeight the font weight
     */
    public void setFontWeight(FontWeight fontWeight) {
        mCoreTextSymbol.setFontWeight(CoreConverter.convertEnum(fontWeight, com.esri.arcgisruntime.internal.jni.FontWeight.class));
    }

    /**
     * Sets the color of the halo surrounding the text.
     * 
     * @param haloColor the color of the halo surrounding the text
     */
    public void setHaloColor(int haloColor) {
        mCoreTextSymbol.setHaloColor(CoreConverter.toCoreColor(haloColor));
    }

    /**
     * Sets the halo width.
     * 
     * @param haloWidth the halo width
     */
    public void setHaloWidth(float haloWidth) {
        mCoreTextSymbol.setHaloWidth(haloWidth);
    }

    /**
     * Sets the horizontal alignment of this symbol, how the symbol is drawn in relation to the symbolized geometry's
     * render position.
     * 
     * @param horizontalAlignment the horizontal alignment of this symbol
     */
    public void setHorizontalAlignment(HorizontalAlignment horizontalAlignment) {
        mCoreTextSymbol.setHorizontalAlignment(CoreConverter.convertEnum(horizontalAlignment, com.esri.arcgisruntime.internal.jni.HorizontalAlignment.class));
    }

    /**
     * Sets the color of the outline.
     * 
     * @param outlineColor the color of the outline
     */
    public void setOutlineColor(int outlineColor) {
        mCoreTextSymbol.setOutlineColor(CoreConverter.toCoreColor(outlineColor));
    }

    /**
     * Sets the width of the outline.
     * 
     * @param outlineWidth the width of the outline
     */
    public void setOutlineWidth(float outlineWidth) {
        mCoreTextSymbol.setOutlineWidth(outlineWidth);
    }

    /**
     * Sets the size of the text.
     * 
     * @param fontSize the size of the text
     */
    public void setSize(float fontSize) {
        mCoreTextSymbol.setSize(fontSize);
    }

    /**
     * Sets the actual text to be displayed with the current font settings.
     * 
     * @param text the actual text to be displayed with the current font settings
     */
    public void setText(String text) {
        // The text is stored only in the core symbol; getText reads it back from there rather than
        // from a field.
        mCoreTextSymbol.setText(text);
    }

    /**
     * Sets the vertical alignment of this symbol, how the symbol is drawn in relation to the symbolized geometry's
     * render position.
     * 
     * @param verticalAlignment the vertical alignment of this symbol
     */
    public void setVerticalAlignment(VerticalAlignment verticalAlignment) {
        mCoreTextSymbol.setVerticalAlignment(CoreConverter.convertEnum(verticalAlignment, com.esri.arcgisruntime.internal.jni.VerticalAlignment.class));
    }
}
