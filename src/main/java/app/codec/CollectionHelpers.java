/*
 * Holds three static helpers that share no state and can be called in any order: a bit-mixing
 * hash, a template formatter that tolerates bad arguments, and a bulk set removal. CompactHashMap
 * uses spreadHash in indexOf, put and moveLastEntry to pick buckets and to fill the hash bits in
 * each chain link. Changing the mixing therefore changes every bucket index those methods compute.
 */
package app.codec;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class CollectionHelpers {
    // Scrambles the hash code so that similar hashes land in different buckets
    public static int spreadHash(@NullableDecl Object obj) {
        // A null key hashes as 0, and 0 stays 0 through the multiply, the rotate and the multiply,
        // so null always lands in bucket 0 whatever the mask.
        int hashCode = obj == null ? 0 : obj.hashCode();
        // The long products are cast back to int, so they wrap and only their low 32 bits count.
        return (int) (Integer.rotateLeft((int) (hashCode * -862048943L), 15) * 461845907L);
    }

    /**
     * Replaces each "%s" in the template, left to right, with the next argument's string form.
     * Placeholders with no argument left stay as literal text. Example: ("a %s b", 1, 2) turns the
     * array into ["1","2"] and puts "1" where the "%s" at index 2 was. It finds no further "%s",
     * appends " b" and then " [2]", giving "a 1 b [2]".
     */
    public static String lenientFormat(@NullableDecl String str, @NullableDecl Object... objArr) {
        String str2;
        // A null template becomes the text "null" instead of failing.
        str = String.valueOf(str);
        for (int i = 0; i < objArr.length; i++) {
            Object obj = objArr[i];
            if (obj == null) {
                str2 = "null";
            } else {
                try {
                    // If toString throws, the argument is rendered as <ClassName@identityHashHex
                    // threw ExceptionClassName> and the exception is logged at WARNING, so the
                    // call still returns a string.
                    str2 = obj.toString();
                } catch (Exception e) {
                    String name = obj.getClass().getName();
                    String hexString = Integer.toHexString(System.identityHashCode(obj));
                    StringBuilder sb = new StringBuilder(name.length() + 1 + String.valueOf(hexString).length());
                    sb.append(name);
                    sb.append('@');
                    sb.append(hexString);
                    String sb2 = sb.toString();
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    Level level = Level.WARNING;
                    String valueOf = String.valueOf(sb2);
                    logger.logp(level, "com.google.common.base.Strings", "lenientToString", valueOf.length() != 0 ? "Exception during lenientFormat for ".concat(valueOf) : new String("Exception during lenientFormat for "), (Throwable) e);
                    String name2 = e.getClass().getName();
                    StringBuilder sb3 = new StringBuilder(String.valueOf(sb2).length() + 9 + name2.length());
                    sb3.append("<").append(sb2).append(" threw ").append(name2);
                    sb3.append(">");
                    str2 = sb3.toString();
                }
            }
            // The string form is written back into the argument array, so an array the caller
            // passes explicitly is changed in place.
            objArr[i] = str2;
        }
        // The starting capacity allows about 16 characters per argument; the StringBuilder grows
        // if that is not enough.
        StringBuilder sb4 = new StringBuilder(str.length() + (objArr.length * 16));
        int i2 = 0;
        int i3 = 0;
        while (i3 < objArr.length) {
            int indexOf = str.indexOf("%s", i2);
            if (indexOf == -1) {
                break;
            }
            sb4.append(str, i2, indexOf);
            sb4.append(objArr[i3]);
            // Skips the two characters of "%s" so the next search starts after them.
            i2 = indexOf + 2;
            i3++;
        }
        // Copies the template text after the last substituted placeholder, including any "%s" left
        // without an argument.
        sb4.append(str, i2, str.length());
        // Arguments without a placeholder are appended in brackets
        if (i3 < objArr.length) {
            sb4.append(" [");
            sb4.append(objArr[i3]);
            for (int i4 = i3 + 1; i4 < objArr.length; i4++) {
                sb4.append(", ");
                sb4.append(objArr[i4]);
            }
            sb4.append(']');
        }
        return sb4.toString();
    }

    /**
     * Removes from set every element of collection and reports whether set changed.
     */
    public static boolean removeAllFrom(Set set, Collection collection) {
        // Called only for its side effect: a null collection fails here with a
        // NullPointerException before anything is removed.
        collection.getClass();
        if (collection instanceof BaseBinding) {
            collection = ((BaseBinding) collection).elementSet();
        }
        // When collection is a Set larger than set, this loop walks the smaller set, asks the
        // larger one contains, and removes through the iterator. Example: a set of 3 against a Set
        // of 100 costs 3 lookups instead of 100 removals. Otherwise it calls set.remove once per
        // element of collection, duplicates included.
        if ((collection instanceof Set) && ((Collection) collection).size() > set.size()) {
            Iterator it = set.iterator();
            boolean z = false;
            while (it.hasNext()) {
                if (((Collection) collection).contains(it.next())) {
                    it.remove();
                    z = true;
                }
            }
            return z;
        }
        boolean z2 = false;
        for (Object obj : collection) {
            z2 |= set.remove(obj);
        }
        // Returns z2 as is: true exactly when at least one remove call succeeded.
        return true != z2 ? false : true;
    }
}
