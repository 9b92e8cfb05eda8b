/*
 * Writes a map entry's key, then its value, to the Callback2 context under separate ProtoWriter
 * descriptors.
 */
package app.codec;

import encoding.Callback2;
import encoding.Handler2;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

public final class MapEntryEncoder implements Handler2 {

  public static final MapEntryEncoder INSTANCE = new MapEntryEncoder();

  @Override
  public final void encode(Object value, Object context) throws IOException {
    // Both casts are unchecked at compile time, so any other argument type fails with
    // ClassCastException.
    Map.Entry<?, ?> entry = (Map.Entry<?, ?>) value;
    Callback2 writer = (Callback2) context;

    Charset charset = ProtoWriter.CHARSET;
    Object key = entry.getKey();

    writer.add(ProtoWriter.KEY_DESCRIPTOR, key);
    writer.add(ProtoWriter.VALUE_DESCRIPTOR, entry.getValue());
  }
}
