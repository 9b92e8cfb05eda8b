/*
 * Abstract binding for a searchable picker layout with a close button, error and subtitle texts, a
 * results list, a search field and a separator. The constructor stores these six views as final
 * fields and registers three observed local fields with the base. The picker view model sits in a
 * nullable field that subclasses fill through setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.velmeza.PopupValuePickerViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class SearchLayoutBinding extends ViewDataBinding {

  public static final int DEFAULT_FLAG = 0;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final View separator;

  @Nullable
  public PopupValuePickerViewModel viewModel;

  public SearchLayoutBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
      @NonNull final MaterialButton closeButton,
      @NonNull final TextView errorText, @NonNull final TextView subtitleText,
      @NonNull final RecyclerView resultsList, @NonNull final SearchView searchView,
      @NonNull final View separator) {
    // Three observed fields means a subclass may use local field ids 0 to 2 only.
    super(_bindingComponent, _root, 3);
    this.closeButton = closeButton;
    this.errorText = errorText;
    this.subtitleText = subtitleText;
    this.resultsList = resultsList;
    this.searchView = searchView;
    this.separator = separator;
  }

  public abstract void setViewModel(@Nullable final PopupValuePickerViewModel viewModel);
}
