/*
 * Abstract base for bindings whose layout holds a RecyclerView. It keeps that view in a final
 * field and requires subclasses to implement updateList.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerBinding extends ViewDataBinding {
     public BaseRecyclerBinding(Object component, View root, RecyclerView recyclerView) {
         // The 0 passed on is the count of observed local fields.
         super(component, root, 0);
         this.recyclerView = recyclerView;
     }

     public abstract void updateList();

     public static final int VERSION = 0;

     public final RecyclerView recyclerView;
}
