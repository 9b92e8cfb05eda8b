package popup.details

/**
 * A row of the popup details list. The list adapter inflates the row from its view type, which
 * is the row's layout unless the item shows a different one in the list.
 */
interface PopupSectionItem {
    val layoutResId: Int

    val viewType: Int
        get() = layoutResId
}
