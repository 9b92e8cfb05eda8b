/*
 * Adapts a driver state-change listener proxy to the connection-level listener interface. Each
 * event's ConnectionState is looked up in the state table shared by SerialCommunicatorWrapper, and
 * the result is forwarded to the proxy as a ConnectionStateProxy. Exceptions from the lookup or
 * from the proxy are caught and logged, so they never reach the code that fired the event. The log
 * tag and message prefix come from decrypt, which reads static fields set in the static block and
 * guards its shared scratch state with a lock.
 */
package welvavex.jssi.internal;

import android.graphics.Color;
import android.text.TextUtils;

import welvavex.jssi.connection.ConnectionStateChangedEvent;
import welvavex.jssi.connection.IConnectionStateChangedListener;
import welvavex.jssi.driver.proxydriver.wrapped.ConnectionStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionStateChangedListenerProxy;
import android.util.Log;

final class ConnectionStateAdapter implements IConnectionStateChangedListener{

	private IConnectionStateChangedListenerProxy proxy;
	public ConnectionStateAdapter(IConnectionStateChangedListenerProxy proxy) {
		this.proxy = proxy;
	}

	@Override
	public void connectionStateChanged(ConnectionStateChangedEvent event) {
		// step counters used by the obfuscated control flow
		int step = counter + 17;
		sequence = step % 128;
		try {
			// The cast assumes the table's values are ConnectionStateProxy instances, which is
			// what SerialCommunicatorWrapper fills it with.
			proxy.onConnectionStateChanged((ConnectionStateProxy)SerialCommunicatorWrapper.getStateMap().mapKeyToValue(event.getConnectionState()));
		} catch (Exception e) {
			String message = "";
			String tag = decrypt("", null, null, TextUtils.indexOf("", '0') + 128).intern();
			StringBuilder builder = new StringBuilder().append(decrypt("", null, null, Color.green(0) + 127).intern());
			// A message is appended only when the exception has one; otherwise the builder gets
			// the initial empty string and the log line holds just the prefix.
			if (e.getMessage() != null) {
				message = e.getMessage();
				int next = sequence + 89;
				counter = next % 128;
			}
    		Log.e(tag, builder.append(message).toString());
		}
	}

    private static int counter;
    private static int sequence;
    private static boolean useBytes;
    private static char[] alphabet;
    private static int mask;
    private static boolean useChars;

    /**
     * Reads the chosen source from its last element to its first. Each element, offset by shift,
     * is used as an index into alphabet, and mask is subtracted from the char found there. The
     * shift is added for bytes but subtracted for chars and ints. The useBytes flag is checked
     * first, then useChars; if neither is set, intSource is used. For a two-element source {a, b},
     * output position 0 comes from b and position 1 from a.
     */
    private static String decrypt(String bytesSource, int[] intSource, String charSource, int shift)
    {
        try {
            char[] chars = charSource != null ? charSource.toCharArray() : null;
            byte[] bytes = bytesSource != null ? bytesSource.getBytes("") : null;

            // The loop index and length live in DecoderState statics shared by every call, so the
            // lock keeps concurrent calls from overwriting each other's position.
            synchronized (DecoderState.lock) 
            {
                char[] letters = alphabet;
                int mask = ConnectionStateAdapter.mask;
                if(useBytes)
                {
                    DecoderState.length = bytes.length;
                    char[] decrypted = new char[DecoderState.length];
                    for(DecoderState.index = 0; DecoderState.index < DecoderState.length; 
                    	DecoderState.index++)
                    {
                        decrypted[DecoderState.index] = (char)(letters[bytes[(DecoderState.length - 1) - DecoderState.index] + shift] - mask);
                    }
                    return new String(decrypted);
                }
                
                if(useChars)
                {
                    DecoderState.length = chars.length;
                    char[] decrypted = new char[DecoderState.length];
                    for(DecoderState.index = 0; DecoderState.index < DecoderState.length; 
                    	DecoderState.index++)
                    {
                        decrypted[DecoderState.index] = (char)(letters[chars[(DecoderState.length - 1) - DecoderState.index] - shift] - mask);
                    }
                    return new String(decrypted);
                }
                
                DecoderState.length = intSource.length;
                char[] decrypted = new char[DecoderState.length];
                for(DecoderState.index = 0; DecoderState.index < DecoderState.length; DecoderState.index++)
                {
                    decrypted[DecoderState.index] = (char)(letters[intSource[(DecoderState.length - 1) - DecoderState.index] - shift] - mask);
                }
                return new String(decrypted);
            }
        } catch (Throwable thrown) {
            // Because sneakyThrow's generic cast is erased, the original throwable escapes
            // unchanged, including checked ones such as those getBytes declares, without being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Runs once at class load, before any decrypt call can read the flags, table and mask it sets.
     */
    static 
    {
        counter = 0;
        sequence = 1;
        ConnectionStateAdapter.useBytes = true;
        ConnectionStateAdapter.alphabet = new char[0];
        ConnectionStateAdapter.mask = 159;
        ConnectionStateAdapter.useChars = true;
    }
}
