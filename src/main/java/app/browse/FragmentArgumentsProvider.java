package app.browse;

import android.os.Bundle;

import androidx.appcompat.widget.e1_2;
import androidx.fragment.app.Fragment;
import com.esri.browse.MapListFragment;
import ce.Lambda;
import be.Function0;

/**
 * Supplies the fragment's arguments when invoked.
 */
public final class FragmentArgumentsProvider extends Lambda implements Function0<Bundle>
{
    public final Fragment fragment;
    
    public FragmentArgumentsProvider(final MapListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @Override
    public final Bundle invoke() {
        final Fragment fragment = this.fragment;
        final Bundle arguments = fragment.f_3;
        // The arguments are read when invoked, not when this provider is built, so they only need
        // to be set by then.
        if (arguments != null) {
            return arguments;
        }
        // The message names the fragment, for example "Fragment MapListFragment{...} has null
        // arguments".
        throw new IllegalStateException(e1_2.c("Fragment ", fragment, " has null arguments"));
    }
}
