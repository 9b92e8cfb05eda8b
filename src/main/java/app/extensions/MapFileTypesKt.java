package app.extensions;

import cb.g6_2;

import ce.j_2;
import ke.n_2;
import ke.q_2;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * Classifies map files by file name extension.
 */
public final class MapFileTypesKt {
    public static final List<String> TPK_EXTENSIONS = g6_2.H(new String[]{"tpk", "tpkx"});
    public static final List<String> VTPK_EXTENSIONS = g6_2.G("vtpk");

    public static final boolean hasExtension(File file, String pathExtension) {
        j_2.e(file, "<this>");
        j_2.e(pathExtension, "pathExtension");
        String name = file.getName();
        j_2.d(name, "name");
        // Compares the part after the last dot with pathExtension; a name without a dot yields "".
        return n_2.c1(q_2.z1(name, ""), pathExtension);
    }

    /**
     * True if the name ends in any of TPK_EXTENSIONS, e.g. "a.tpkx".
     */
    public static final boolean isTpkFile(File file) {
        j_2.e(file, "<this>");
        Iterator<String> it = TPK_EXTENSIONS.iterator();
        String str;
        while (true) {
            if (!it.hasNext()) {
                str = null;
                break;
            }
            str = it.next();
            if (hasExtension(file, str)) {
                break;
            }
        }
        return str != null;
    }

    /**
     * Unlike isTpkFile, file is not null-checked here.
     */
    public static final boolean isVtpkFile(File file) {
        Iterator<String> it = VTPK_EXTENSIONS.iterator();
        String str;
        while (true) {
            if (!it.hasNext()) {
                str = null;
                break;
            }
            str = it.next();
            if (hasExtension(file, str)) {
                break;
            }
        }
        return str != null;
    }
}
