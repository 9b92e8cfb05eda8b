/*
 * Wraps a fragment as a one-argument function that removes the given favorite from the current
 * user's favorites and then pops the parent fragment manager's back stack. A signed-in user is
 * required. With no user it throws IllegalArgumentException before anything is removed or popped.
 */
package app.favorites;

import androidx.fragment.app.Fragment;

import app.account.UserService;
import app.extensions.FragmentNavigationKt;
import app.favorites2.FavoriteItem;
import app.favorites2.FavoritesManager;

import com.esri.account.User;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

public final class RemoveFavoriteHandler extends FunctionReferenceImpl implements Function1 {
    public RemoveFavoriteHandler(Object receiver) {
        super(1, receiver, FavoritesManager.class, "removeFavorite",
                "removeFavorite(Landroidx/fragment/app/Fragment;Lcom/esri/account/favorites/FavoriteItem;)V", 1);
    }

    @Override
    public final Object invoke(Object value) {
        FavoriteItem favoriteItem = (FavoriteItem) value;
        // The fragment is the receiver passed to the constructor, and a receiver that is not a
        // Fragment fails this cast.
        Fragment fragment = (Fragment) this.receiver;
        User user = UserService.getCurrentUser();
        if (user == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // The favorite is removed through the current user's favorites manager.
        user.favoritesManager.removeFavorite(favoriteItem);
        // The details of the removed favorite close after the removal, so the change shows right away.
        fragment.getParentFragmentManager().popBackStack();
        return Unit.INSTANCE;
    }
}
