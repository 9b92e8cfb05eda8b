package app.popup2;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.auth.AuthSettings;

public final class ListSizeViewModel extends ViewModel {
  public final MutableLiveData liveItems;
  public final MediatorLiveData multipleItemsFlag;

  public ListSizeViewModel() {
    this.liveItems = new MutableLiveData<>();
    // The flag is derived from the live list, true once it holds two or more items.
    this.multipleItemsFlag = AuthSettings.map(this.liveItems, new ListSizePredicate<>());
  }
}
