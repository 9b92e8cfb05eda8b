/*
 * Runtime exception carrying an integer error code and an optional operation description;
 * getMessage builds its text by filling a format string that decode recovers from packed int
 * arrays. Decoding runs a sixteen-round Feistel pass over each pair of ints, using a copy of
 * keyTable and the static fields of CipherState under CipherState.lock. The static counter and
 * lastIndex fields are rewritten modulo 128 by getErrorCode and by some getMessage calls.
 */
package welvavex.jssi.interfaces;

import android.media.AudioTrack;
import android.view.KeyEvent;

import welvavex.jssi.internal.CipherState;

public class SsiException extends RuntimeException
{
  private static int counter = 1;
private static final long serialVersionUID = 1L;
  private static int lastIndex;
/**
 * Leaves the operation description null, so a nonzero code gets the two-value format in
 * getMessage.
 */
public SsiException(String message, int errorCode)
  {
    super(message);
    _errorCode = errorCode;
  }
  
  public SsiException(String message, int errorCode, Exception innerException)
  {
    super(message, innerException);
    _errorCode = errorCode;
  }

  /**
   * Only constructor that sets an operation description; with a nonzero code getMessage then uses
   * the three-value format.
   */
  public SsiException(String operationDescription, String message, int errorCode)
  {
    super(message);
    _operationDescription = operationDescription;
    _errorCode = errorCode;
  }
  
  /**
   * Returns the stored code while advancing counter by 104 modulo 128. For example, counter 1
   * gives i 80, lastIndex 80, i3 105 and counter 105; 105 is odd, so the code is returned.
   */
  public int getErrorCode()
  {
    // obfuscation counters; an even step throws a NullPointerException
    int i = counter + 79;
    int i1 = lastIndex = i % 128;
    int i2 = i % 2;
    int errorCode = this._errorCode;
    int i3 = i1 + 25;
    counter = i3 % 128;
    if ((i3 % 2 == 0 ? 37 : 99) == 99) {
      return errorCode;
    }
    throw null;
  }
  
  @Override
  public String getMessage()
  {
    // A zero code skips formatting, and the superclass message is returned as is, possibly null.
    if (this._errorCode != 0)
    {
      if (this._operationDescription != null) {
        // getMaxKeyCode() >> 16 is 0 for any maximum below 65536, so the length is 12, all of the
        // 12 chars decoded from 6 ints.
        String str1 = decode(new int[] { -1995928937, 1035171396, -1995928937, 1035171396, -173681930, 1087173803 }, 12 - (KeyEvent.getMaxKeyCode() >> 16)).intern();
        
        Object[] arrayOfObject = new Object[3];
        arrayOfObject[0] = this._operationDescription;
        String str2;
        // A null superclass message becomes an empty string, so the format never prints "null".
        if (super.getMessage() == null)
        {
          str2 = "";
          int i = lastIndex + 69;
          counter = i % 128;
          if (i % 2 == 0)
          {
            int w = 92 / 0;
          }
        }
        else
        {
          str2 = super.getMessage();
        }
        arrayOfObject[1] = str2;
        arrayOfObject[2] = Integer.valueOf(this._errorCode);
        return String.format(str1, arrayOfObject);
      }
      // The sign of the minimum volume gives -1, 0 or 1, added to 7; a zero minimum keeps 7 of the
      // 8 chars decoded from 4 ints.
      float minVolume = AudioTrack.getMinVolume();
      String str1 = decode(new int[] { -1995928937, 1035171396, 1393330077, -1740138736 }, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 7).intern();
      
      Object[] arrayOfObject = new Object[2];
      String str2;
      if (super.getMessage() == null)
      {
        str2 = "";
        int i = lastIndex + 43;
        counter = i % 128;
        int q = i % 2;
      }
      else
      {
        str2 = super.getMessage();
      }
      arrayOfObject[0] = str2;
      arrayOfObject[1] = Integer.valueOf(this._errorCode);
      return String.format(str1, arrayOfObject);
    }
    return super.getMessage();
  }

  private String _operationDescription;
  private int _errorCode;
  
  /**
   * decode works on a clone of this table, so mixKey changes never reach the shared array.
   */
  private static int[] keyTable = new int[18]; // placeholder key
  
  /**
   * Each pair of ints is one 64-bit block split into 32-bit halves and written back as four chars,
   * two per int. The input length must be even, and paramInt must not exceed twice that length.
   */
  private static String decode(int[] paramArrayOfInt, int paramInt)
  {
    // CipherState fields are static scratch values, and the lock keeps another thread from
    // overwriting them mid-block.
    synchronized (CipherState.lock) {
      char[] arrayOfChar1 = new char[4];
      char[] arrayOfChar2 = new char[paramArrayOfInt.length << 1];
      int[] arrayOfInt = (int[])keyTable.clone();
      CipherState.index = 0;
      while (CipherState.index < paramArrayOfInt.length)
      {
        arrayOfChar1[0] = ((char)(paramArrayOfInt[CipherState.index] >> 16));
        arrayOfChar1[1] = ((char)paramArrayOfInt[CipherState.index]);
        arrayOfChar1[2] = ((char)(paramArrayOfInt[(CipherState.index + 1)] >> 16));
        arrayOfChar1[3] = ((char)paramArrayOfInt[(CipherState.index + 1)]);
        CipherState.left = ((arrayOfChar1[0] << 16) + arrayOfChar1[1]);
        CipherState.right = ((arrayOfChar1[2] << 16) + arrayOfChar1[3]);
        CipherState.mixKey(arrayOfInt);
        // Each round XORs left with subkey i, feeds it through roundFunction into right, then
        // swaps the halves.
        for (int i = 0; i < 16; i++)
        {
          CipherState.right = CipherState.roundFunction(CipherState.left ^= arrayOfInt[i]) ^ CipherState.right;
          int j = CipherState.left;
          CipherState.left = CipherState.right;
          CipherState.right = j;
        }
        // Undoes the last round's swap before key words 16 and 17 are applied.
        int j = CipherState.left;
        CipherState.left = CipherState.right;
        CipherState.right = j;
        CipherState.right ^= arrayOfInt[16];
        CipherState.left ^= arrayOfInt[17];
        arrayOfChar1[0] = ((char)(CipherState.left >>> 16));
        arrayOfChar1[1] = ((char)CipherState.left);
        arrayOfChar1[2] = ((char)(CipherState.right >>> 16));
        arrayOfChar1[3] = ((char)CipherState.right);
        CipherState.mixKey(arrayOfInt);
        int i = CipherState.index;
        arrayOfChar2[(i << 1)] = arrayOfChar1[0];
        arrayOfChar2[((i << 1) + 1)] = arrayOfChar1[1];
        arrayOfChar2[((i << 1) + 2)] = arrayOfChar1[2];
        arrayOfChar2[((i << 1) + 3)] = arrayOfChar1[3];
        // Moves on two ints per block; chars were written starting at twice the old index.
        CipherState.index = i + 2;
      }
      return new String(arrayOfChar2, 0, paramInt);
    }
  }
}
