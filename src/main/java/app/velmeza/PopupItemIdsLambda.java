/*
 * Deferred computation that gathers the field names of the attribute items in a list and looks
 * them up through the owner's VelmeZaManager. The list is read on every invoke, so later changes
 * to it are reflected.
 */
package app.velmeza;

import java.util.ArrayList;
import java.util.List;

public final class PopupItemIdsLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final VelmeZaGroupListItem owner;
    public final List items;

    public PopupItemIdsLambda(VelmeZaGroupListItem owner, List items) {
        super(0);
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        VelmeZaManager velmeZaManager = owner.velmeZa;
        ArrayList attributeItems = new ArrayList<>();
        for (Object element : (Iterable) items) {
            // Entries of other types are skipped and names keep list order, e.g. [attribute a,
            // other, attribute b] gives [a, b].
            if (element instanceof AttributeListItem) {
                attributeItems.add(element);
            }
        }

        ArrayList fieldNames = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(attributeItems, 10));
        for (AttributeListItem item : (ArrayList<AttributeListItem>) attributeItems) {
            fieldNames.add(item.controller.fieldName());
        }

        return velmeZaManager.forFieldNames(fieldNames);
    }
}
