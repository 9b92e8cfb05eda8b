/*
 * Renders a fixed list of ListItem rows by choosing a data-binding layout from the item's type.
 * SelectableItem rows use the selectable item layout and TitleListItem rows use the title layout;
 * any other type throws. A recycled view is reused only when a binding of the needed class can be
 * recovered from it. Otherwise a new binding is inflated, then given the item as its view model.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import app.binding.AbstractIconBinding;
import app.binding.AbstractImageTextBinding;

import kotlin.jvm.internal.Intrinsics;

import com.esri.fieldmaps.R;

import java.security.InvalidParameterException;
import java.util.List;

public final class ListItemAdapter extends BaseAdapter {
    public final List<ListItem> items;
    
    public ListItemAdapter(List<? extends ListItem> items) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = (List)items;
    }
    
    @Override
    public int getCount() {
        return this.items.size();
    }
    
    @Override
    public Object getItem(int i) {
        return this.items.get(i);
    }
    
    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id stays tied to an item only while the list order
        // is unchanged.
        return i;
    }
    
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        final ListItem item = this.items.get(i);
        if (item instanceof SelectableItem) {
            AbstractIconBinding bi = null;
            if (view != null) {
                // A recycled row of the other type holds a binding of the wrong class. The cast
                // then fails, and the catch turns that into null, so a fresh row is inflated
                // instead; a view with no binding also ends up inflating.
                try {
                    bi = (AbstractIconBinding) DataBindingUtil.getBinding(view);
                } catch (Exception e) {
                    bi = null;
                }
            }
            if (bi == null) {
                // attachToRoot is false because the list view adds the returned row itself.
                bi = (AbstractIconBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.selectable_list_item, viewGroup, false);
            }
            Intrinsics.checkNotNullExpressionValue(bi, "convertView\n            …  false\n                )");
            bi.setViewModel((SelectableItem) item);
            // Applies the new view model at once, so a reused row never shows the previous item's
            // text or icon.
            bi.executePendingBindings();
            Intrinsics.checkNotNullExpressionValue(bi.getRoot(), "{\n                val bi\u2026inding.root\n            }");
            return bi.getRoot();
        } else if (item instanceof TitleListItem) {
            AbstractImageTextBinding bi = null;
            if (view != null) {
                try {
                    bi = (AbstractImageTextBinding) DataBindingUtil.getBinding(view);
                } catch (Exception e) {
                    bi = null;
                }
            }
            if (bi == null) {
                bi = (AbstractImageTextBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.selectable_list_title_item, viewGroup, false);
            }
            Intrinsics.checkNotNullExpressionValue(bi, "convertView\n            …  false\n                )");
            bi.setViewModel((TitleListItem) item);
            bi.executePendingBindings();
            Intrinsics.checkNotNullExpressionValue(bi.getRoot(), "{\n                val bi\u2026inding.root\n            }");
            return bi.getRoot();
        } else {
            throw new InvalidParameterException("Unknown item");
        }
    }
}
