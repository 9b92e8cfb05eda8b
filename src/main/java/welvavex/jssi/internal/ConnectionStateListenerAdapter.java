/*
 * Forwards connection state changes from a communicator to a proxy listener, translating each
 * state through CommunicatorWrapper.stateMap(). If the delegate throws, the exception is caught
 * and logged. The tag and prefix of that log line come from decode, which maps input values
 * through the static alphabet table while holding DecoderState.LOCK. Each event also updates the
 * static counterState field.
 */
package welvavex.jssi.internal;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import welvavex.jssi.connection.ConnectionStateChangedEvent;
import welvavex.jssi.connection.IConnectionStateChangedListener;
import welvavex.jssi.driver.proxydriver.wrapped.ConnectionStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionStateChangedListenerProxy;
import android.util.Log;

final class ConnectionStateListenerAdapter implements IConnectionStateChangedListener {
   private static int counterBase = 1;
   private static boolean decodeFromBytes = true;
   private static int counterState;
   private static char[] alphabet = {};
   private static int alphabetShift = 6;
   private static boolean decodeFromChars = true;
   private IConnectionStateChangedListenerProxy delegate;

   public ConnectionStateListenerAdapter(IConnectionStateChangedListenerProxy delegate) {
      this.delegate = delegate;
   }

   // Maps the given codes in reverse order through the alphabet table.
   private static String decode(String byteSource, int[] codes, String charSource, int offset) {
      // Output is built in reverse: for three inputs, result[0] comes from the last input and
      // result[2] from the first. Byte inputs add offset to the table index, while char and code
      // inputs subtract it. Then shift is subtracted from the table value.
      try {
         char[] chars = charSource != null ? charSource.toCharArray() : null;
         byte[] bytes = byteSource != null ? byteSource.getBytes("") : null;
         // DecoderState.index and length are shared static fields, so the lock stops concurrent
         // decode calls from overwriting each other's loop counters.
         synchronized (DecoderState.LOCK) {
            char[] table = alphabet;
            int shift = alphabetShift;
            // decodeFromBytes starts true and is not changed here, so the byte path is taken.
            if (decodeFromBytes) {
               char[] result = new char[DecoderState.length = bytes.length];
               DecoderState.index = 0;
               while (DecoderState.index < DecoderState.length) {
                  int current = DecoderState.index;
                  result[current] = (char) (table[bytes[DecoderState.length - 1 - current] + offset] - shift);
                  DecoderState.index = current + 1;
               }
               return new String(result);
            }
            if (decodeFromChars) {
               char[] result = new char[DecoderState.length = chars.length];
               DecoderState.index = 0;
               while (DecoderState.index < DecoderState.length) {
                  int current = DecoderState.index;
                  result[current] = (char) (table[chars[DecoderState.length - 1 - current] - offset] - shift);
                  DecoderState.index = current + 1;
               }
               return new String(result);
            }
            char[] result = new char[DecoderState.length = codes.length];
            DecoderState.index = 0;
            while (DecoderState.index < DecoderState.length) {
               int current = DecoderState.index;
               result[current] = (char) (table[codes[DecoderState.length - 1 - current] - offset] - shift);
               DecoderState.index = current + 1;
            }
            return new String(result);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void connectionStateChanged(ConnectionStateChangedEvent event) {
      // With counterBase at 1, step is 112, so counterState becomes 112 and oddStep is false.
      int step = counterBase + 111;
      counterState = step % 128;
      boolean oddStep = step % 2 != 0;
      try {
         // The cast is needed because stateMap returns a raw MappingTable.
         this.delegate.onConnectionStateChanged((ConnectionStateProxy)CommunicatorWrapper.stateMap().mapKeyToValue(event.getConnectionState()));
         if (oddStep) {
            throw null;
         }
      } catch (Exception ex) {
         // Catches anything the delegate throws, including the NullPointerException from throw
         // null. A null message is replaced with an empty string so the word null is not appended.
         Log.e(decode("", null, null, (ViewConfiguration.getPressedStateDuration() >> 16) + 127).intern(),
               decode("", null, null, 126 - TextUtils.lastIndexOf("", '0')).intern()
                     + (ex.getMessage() != null ? ex.getMessage() : ""));
         return;
      }
      // 1 + 25 gives 26, which is even, so the method returns normally.
      int nextStep = counterBase + 25;
      counterState = nextStep % 128;
      if (nextStep % 2 == 0) {
         return;
      }
      throw null;
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast to T is erased, so a checked exception passes out without being
      // declared. The RuntimeException return type lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
