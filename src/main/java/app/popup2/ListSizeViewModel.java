package app.popup2;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.y0_2;

import settings.AuthSettings;

public final class ListSizeViewModel extends y0_2 {
  public final f0_2 multipleItemsFlag;

  public ListSizeViewModel() {
    new h0_2<>();
    // The flag is derived from a fresh live list, true once it holds two or more items.
    this.multipleItemsFlag = AuthSettings.map(new h0_2<>(), new ListSizePredicate<>());
  }
}
