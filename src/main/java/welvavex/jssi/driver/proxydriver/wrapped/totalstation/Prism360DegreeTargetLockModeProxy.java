/*
 * Defines two lock-mode constants as instances, each with a name and the int code used in native
 * calls. swigToEnum maps a native code back to its constant, first by indexing swigValues and then
 * by scanning it, and rejects codes that match no constant. The constant names are produced at
 * class load by decode, which reads key, so the static block sets key before it creates any
 * constant. The shared statics counter and index are rewritten by swigToEnum, swigValue and
 * toString.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;


import welvavex.jssi.internal.DecoderState;

public final class Prism360DegreeTargetLockModeProxy {
	  public static final Prism360DegreeTargetLockModeProxy PTLM_Active;
	  public static final Prism360DegreeTargetLockModeProxy PTLM_ShortRangeOptimization;
	  /**
	   * Lookup table for swigToEnum; a constant's position should equal its code for the fast
	   * index path to hit.
	   */
	  private static Prism360DegreeTargetLockModeProxy[] swigValues;
	  /**
	   * Next code handed out by the one-argument constructor.
	   */
	  private static int swigNext;
	  private final String swigName;
	  private final int swigValue;
	  // Counters churned on each access.
	  private static int counter;
	  /**
	   * Mixed into every character by decode; it must be set before any call to decode.
	   */
	  private static long key;
	  private static int index = 1;
	  
	  public static void initKey() {
		  key = -5208198028191307789L;
	}

	// Decodes an obfuscated string literal.
	private static String decode(String s, int i) {
		    // Each character is XORed with its position times the multiplier and with the low 16
		    // bits of key, since the char cast keeps only those bits.
		    char[] c = s == null ? null : s.toCharArray();
		    // Position and multiplier live in shared DecoderState fields, so the lock keeps
		    // concurrent decodes from overwriting each other.
		    synchronized (DecoderState.lock) {
			    	DecoderState.multiplier = i;
			        char[] cd = new char[c.length];
			        for (DecoderState.position = 0; DecoderState.position <
			                c.length; DecoderState.position ++) {
			            cd[DecoderState.position] = (char) (c[DecoderState.position] ^ (DecoderState.position *
			                    DecoderState.multiplier)
			                    ^ key);
			        }
			        return new String(cd);
		    }
	}
	 
	  private Prism360DegreeTargetLockModeProxy(String swigName) {
	    this.swigName = swigName;
	    // Auto-numbering: with swigNext at 0 the first constant gets 0 and the next gets 1.
	    this.swigValue = swigNext++;
	  }
	 
	  private Prism360DegreeTargetLockModeProxy(String swigName, int swigValue) {
	    this.swigName = swigName;
	    this.swigValue = swigValue;
	    // Later auto-numbered constants continue after this explicit value.
	    swigNext = swigValue+1;
	  }
	 
	  private Prism360DegreeTargetLockModeProxy(String swigName, Prism360DegreeTargetLockModeProxy swigEnum) {
	    this.swigName = swigName;
	    this.swigValue = swigEnum.swigValue;
	    // Takes the code of another constant, making an alias, and numbering continues after it.
	    swigNext = this.swigValue+1;
	  }
	 
	  public static Prism360DegreeTargetLockModeProxy swigToEnum(int swigValue) {
		  Prism360DegreeTargetLockModeProxy[] values = swigValues;
	        // Fast path for codes smaller than the table length; a negative code skips the index
	        // check and falls through to the scan.
	        if (swigValue < values.length) {
	        	int current = counter;
	        	int next = current + 55;
	        	index = next % 128;
	        	if (next % 2 == 0) {
	        		int unused = 29 / 0;
	        	}
	        	if (swigValue >= 0) {
	        		Prism360DegreeTargetLockModeProxy candidate = values[swigValue];
					if (candidate.swigValue == swigValue) {
		        		index = (current + 123) % 128;
		        		return candidate;
					}
	        	}
	        }
		    // Fallback linear scan for tables whose positions do not line up with codes.
		    for (int i1 = 0; i1 < swigValues.length; i1++) {
		      Prism360DegreeTargetLockModeProxy candidate = swigValues[i1];
		      if (candidate.swigValue == swigValue) {
		        int next = index + 59;
		        counter = next % 128;
		        if (next % 2 == 0) {
			        return candidate;
		        }
		        throw null;
		      }
		    }
	        // Builds the error text from decoded literals, the class and the requested code.
	        StringBuilder builder = new StringBuilder()
	                .append(decode("", Gravity.getAbsoluteGravity(0, 0) + 55049).intern())
	                .append(Prism360DegreeTargetLockModeProxy.class);
	        long uptimeMillis = SystemClock.uptimeMillis();
	        String message = builder.append(decode("",
	                63212 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))).append(swigValue).toString();
	        throw new IllegalArgumentException(message);
	      }
	 
	  public final int swigValue() {
		    int current = counter;
		    index = (current + 113) % 128;
		    int i = swigValue;
		    int next = current + 85;
		    index = next % 128;
		    if (next % 2 == 0) {
			    int unused = 37 / 0;
		    }
		    return i;
		  }
	 
	  @Override
	  public final String toString() {
		    int next = index + 35;
		    counter = next % 128;
		    if (next % 2 == 0) {
			 return swigName;
		    }
		    throw null;
		  }

	  static {
		    initKey();
		    // key was set by initKey just above, so decode can run; PTLM_Active takes code 0 from
		    // swigNext.
		    PTLM_Active = new Prism360DegreeTargetLockModeProxy(decode("", 58243 - (KeyEvent.getMaxKeyCode() >> 16)).intern());
		    // Takes the next auto code, 1.
		    PTLM_ShortRangeOptimization = new Prism360DegreeTargetLockModeProxy(decode("", 44293 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern());
		    // Array order matches the codes 0 and 1, so swigToEnum's index path finds both.
		    swigValues = new Prism360DegreeTargetLockModeProxy[] { PTLM_Active, PTLM_ShortRangeOptimization };
		    // Resets auto-numbering once all constants exist.
		    swigNext = 0;
		    counter = (index + 3) % 128;
	  }
}
