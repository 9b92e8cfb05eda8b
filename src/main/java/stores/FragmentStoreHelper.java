package stores;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared one-line helpers of the fragments and view models: the hosting activity's
 * ViewModelStore (view models shared at activity scope), a view model's string resource, and
 * three-part string joins. The message names the expression checked for null.
 */
public final class FragmentStoreHelper {

    private FragmentStoreHelper() {
    }

    /** The store of the fragment's activity. */
    public static ViewModelStore activityViewModelStore(Fragment fragment, String message) {
        ViewModelStore store = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, message);
        return store;
    }

    /** The view model's application resources' string id. */
    public static String getString(AndroidViewModel viewModel, int id, String message) {
        String string = viewModel.getApplication().getResources().getString(id);
        Intrinsics.checkNotNullExpressionValue(string, message);
        return string;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
