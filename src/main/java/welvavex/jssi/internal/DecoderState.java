package welvavex.jssi.internal;

public final class DecoderState {
   public static final Object LOCK = new Object();
   public static int index;
   public static int length;
}
