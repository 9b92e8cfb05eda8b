/*
 * A ViewModel that holds the selected favorite item, the main view model and a pending flag as
 * mutable public fields, with no logic of its own.
 */
package app.favorites;

import androidx.lifecycle.ViewModel;

import app.favorites2.FavoriteItem;

import com.esri.fieldmaps.MainViewModel;

public final class FavoriteItemState extends ViewModel {
    public FavoriteItem favoriteItem;
    public MainViewModel mainViewModel;
    public boolean pending;
}
