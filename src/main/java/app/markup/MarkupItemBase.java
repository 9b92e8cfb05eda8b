/*
 * Base for markup list entries: a display title plus a visibility LiveData that starts as false.
 */
package app.markup;

import androidx.lifecycle.MutableLiveData;

public abstract class MarkupItemBase {
   public final String title;
   public final MutableLiveData<Boolean> isVisible;
    public MarkupItemBase(String title) {
      super();
      this.title = title;
      this.isVisible = new MutableLiveData<>(Boolean.FALSE);
   }
}
