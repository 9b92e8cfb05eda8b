/*
 * Builds the view model for the provider list from the Application given at construction.
 */
package app.profile;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final Application $app;

    public AppViewModelFactory(Application app) {
        this.$app = app;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is never checked: every request gets a new ProviderListViewModel, cast to the
        // requested type.
        return (T) new ProviderListViewModel(this.$app);
    }
}
