/*
 * Named turn-to feature type keys, compared and hashed by name, with three shared instances built
 * in the static initializer from text passed through decodeText. The static counter is rewritten
 * by equals and toString, and each write keeps it odd. An odd counter selects the returning branch
 * in equals, hashCode and toString. decodeText uses the shared DecodeState, so it runs under
 * DecodeState.lock.
 */
package welvavex.jssi.interfaces.totalstation.servo;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import welvavex.jssi.internal.DecodeState;

public class TurnToFeatureType
{
	static private int counter = 1;
	/**
	 * Must run before any decodeText call because the decoding rounds read these four keys, which
	 * is why the static block calls it first.
	 */
	public static void initKeys() {

	  keyA = '\u4dfa';
	  keyB = '\u25db';
	  keyC = '\udfef';
	  keyD = '\u71f7';
	}
	private static char keyA;
	private static char keyB;
	private static char keyC;
	private static char keyD;

	private static int index;

	static public TurnToFeatureTypeGeneric<ITurnToFeatureSpeed> Speed;
	static public TurnToFeatureTypeGeneric<ITurnToFeatureDualSpeed> DualSpeed;
	static public TurnToFeatureTypeGeneric<ITurnToFeatureServoFocus> ServoFocus;

	static
	{
		initKeys();
		Speed = new TurnToFeatureTypeGeneric<ITurnToFeatureSpeed>(decodeText("", KeyEvent.normalizeMetaState(0) + 5).intern());
		DualSpeed = new TurnToFeatureTypeGeneric<ITurnToFeatureDualSpeed>(decodeText("", -16777205 - Color.rgb(0, 0, 0)).intern());
		ServoFocus = new TurnToFeatureTypeGeneric<ITurnToFeatureServoFocus>(decodeText("", (ViewConfiguration.getEdgeSlop() >> 16) + 11).intern());
		// counter starts at 1, so step is 2 and the branch below is not taken.
		int step = counter + 1;
		index = step % 128;
		if (step % 2 != 0)
		{
			try
			{
				throw null;
			} catch (Throwable e)
			{
				throw e;
			}
		}
	}
	
	private String name;
	public TurnToFeatureType(String name)
	{
		super();
		this.name = name;
	}
	
	@Override
	public boolean equals(Object obj)
	{
		int step = counter + 59;
		int next = step % 128;
		index = next;
		// Worked case with counter 1: next is 60, then 87, so counter becomes 87 and true is
		// returned.
		if (this == obj)
		{
			next += 27;
			counter = next % 128;
			return next % 2 != 0;
		}
		if (obj == null)
		{
			index = (counter + 45) % 128;
			return false;
		}
		// A non-null object of another type makes this cast throw ClassCastException instead of
		// returning false.
		TurnToFeatureType other = (TurnToFeatureType) obj;
		if (this.name == null)
		{
			if (other.name != null)
			{
				return false;
			}
		}
		else if (!this.name.equals(other.name))
		{
			return false;
		}
		return true;
	}
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int nameHash;
		if (this.name == null)
		{
			index = (counter + 11) % 128;
			nameHash = 0;
		}
		else
		{
			nameHash = this.name.hashCode();
		}
		int result = 1;
		result = prime * result + nameHash;
		int step = counter + 49;
		index = step % 128;
		// Because 49 is odd, step is even whenever counter is odd, so the hash is returned.
		if (step % 2 == 0)
		{
			return result;
		}
		try
		{
			throw null;
		} catch (Throwable e)
		{
			throw e;
		}
	}
	
	@Override
	public String toString()
	{
		int step = counter + 121;
		int next = step % 128;
		index = next;
		// Worked case with counter 87: step is 208, next is 80, then 89 is stored, so counter
		// stays odd.
		if (step % 2 == 0)
		{
			next += 9;
			counter = next % 128;
			return this.name;
		}
		try
		{
			throw null;
		} catch (Throwable e)
		{
			throw e;
		}
	}

	private static String decodeText(String text, int size)
	{
		// Characters are read two at a time, so the input length must be even. In each round the
		// second char is updated from the first, then the first from the new second, so these two
		// lines must stay in order.
		char[] code = (text != null) ? text.toCharArray() : null;

		synchronized (DecodeState.lock)
		{
			char [] buffer = new char[code.length];
			// position is shared static state, so it is reset and advanced only inside the lock.
			DecodeState.position = 0;

			char [] c2Chars = new char[2];
			while (DecodeState.position < code.length)
			{
				int loc = DecodeState.position;
				// take a pair of chars
				c2Chars[0] = code[loc];
				c2Chars[1] = code[loc + 1];
				// init start sum value
				int sum = 58224;
				for (int i = 0; i < 16; i++)
				{
					// decrypt
					c2Chars[1] -= (c2Chars[0] + sum) ^ ((c2Chars[0] << 4) + keyA) ^ ((c2Chars[0] >>> 5) + keyB);
					c2Chars[0] -= (c2Chars[1] + sum) ^ ((c2Chars[1] << 4) + keyC) ^ ((c2Chars[1] >>> 5) + keyD);
					sum -= 40503;
				}
				// save results to output buffer
				buffer[DecodeState.position] = c2Chars[0];
				buffer[DecodeState.position + 1] = c2Chars[1]; 
				DecodeState.position += 2;
			}
			return new String(buffer, 0, size);
		}
	}
}
