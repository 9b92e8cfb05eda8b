package j2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared one-line helpers of the fragments: the hosting activity's default view model factory
 * (view models shared at activity scope), and a four-part StringBuilder append. The message names
 * the expression checked for null.
 */
public final class FragmentViewModelHelper {

    private FragmentViewModelHelper() {
    }

    /** The default factory of the fragment's activity. */
    public static ViewModelProvider.Factory requireActivityFactory(Fragment fragment, String message) {
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, message);
        return factory;
    }

    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }
}
