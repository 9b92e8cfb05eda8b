package app.identify2;

/**
 * Content types are a primitive way to divide unique identify results from one another.
 * This allows us to order the types of geoElement data from one another.
 */

public abstract class ContentType {
  /**
   * Sections sort by ascending code, so lower codes are shown first.
   */
  public final int code;

  public ContentType(int code) {
    this.code = code;
  }

  public static final class OtherType extends ContentType {
    public OtherType() {
      super(0);
    }

    /**
     * The argument is ignored; this constructor always sets code 200, while the no-argument one
     * sets 0.
     */
    public OtherType(int code) {
      super(200);
    }
  }

  public static final class AudioType extends ContentType {
    public static final AudioType INSTANCE = new AudioType();

    /**
     * Code 100 places audio after other content with code 0 and before images (300), documents
     * (400) and video (500).
     */
    public AudioType() {
      super(100);
    }
  }

  public static final class VideoType extends ContentType {
    public static final VideoType INSTANCE = new VideoType();

    public VideoType() {
      super(500);
    }
  }


  public static final class DocumentType extends ContentType {
    public static final DocumentType INSTANCE = new DocumentType();

    public DocumentType() {
      super(400);
    }
  }

  public static final class ImageType extends ContentType {
    public static final ImageType INSTANCE = new ImageType();

    public ImageType() {
      super(300);
    }
  }

}
