/*
 * Shows the soft keyboard one second after a view gains focus, first rechecking that the fragment
 * is still added, because requireContext throws once the fragment is detached.
 */
package app.auth;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.extensions.ContextUtilsKt;

public final class PromptFocusListener implements View.OnFocusChangeListener {
  public final Fragment fragment;

  public PromptFocusListener(Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    if (hasFocus) {
      view.postDelayed(() -> {
        if (fragment.isAdded()) {
          ContextUtilsKt.getInputMethodManager(fragment.requireContext()).showSoftInput(view, 1);
        }
      }, 1000L);
    }
  }
}
