/*
 * Classifies files as tile packages by file-name extension. hasExtension isolates the text after
 * the last dot and compares it with a given extension, ignoring case. isTpkFile and isVtpkFile
 * return true when any extension in their list matches.
 */
package app.extensions;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public final class MapFileTypesKt {
    public static final List<String> TPK_EXTENSIONS = kotlin.collections.CollectionsKt.listOf(new String[]{"tpk", "tpkx"});
    public static final List<String> VTPK_EXTENSIONS = kotlin.collections.CollectionsKt.listOf("vtpk");

    public static final boolean hasExtension(File file, String pathExtension) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(pathExtension, "pathExtension");
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "name");
        // Example: "map.TPKX" yields "TPKX", which matches "tpkx", and "pack.tpk.zip" yields
        // "zip". A name with no dot yields "" and matches no listed extension.
        return StringsKt.equals(StringsKt.substringAfterLast(name, '.', ""), pathExtension, true);
    }

    public static final boolean isTpkFile(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        Iterator<String> it = TPK_EXTENSIONS.iterator();
        String str;
        while (true) {
            if (!it.hasNext()) {
                // str stays null only when no listed extension matched, so the null test below is
                // the match result.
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
     * A null file is rejected by the non-null check inside hasExtension.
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
