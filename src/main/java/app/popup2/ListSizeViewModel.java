package app.popup2;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.auth.AuthSettings;

public final class ListSizeViewModel extends ViewModel {
  public final MediatorLiveData multipleItemsFlag;

  public ListSizeViewModel() {
    new MutableLiveData<>();
    // The flag is derived from a fresh live list, true once it holds two or more items.
    this.multipleItemsFlag = AuthSettings.map(new MutableLiveData<>(), new ListSizePredicate<>());
  }
}
