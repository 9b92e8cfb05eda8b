/*
 * Lazily yields the arguments Bundle of the given map list fragment, failing loudly when none were
 * set.
 */
package app.browse;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import com.esri.browse.MapListFragment;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FragmentArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle>
{
    public final Fragment fragment;
    
    public FragmentArgumentsProvider(final MapListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @Override
    public final Bundle invoke() {
        final Fragment fragment = this.fragment;
        final Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        // getArguments returns null when no arguments were set; instead of passing null on, this
        // throws IllegalStateException naming the fragment.
        throw new IllegalStateException("Fragment " + fragment + " has null arguments");
    }
}
