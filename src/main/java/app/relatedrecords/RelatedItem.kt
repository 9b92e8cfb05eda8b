package app.relatedrecords

/** A row of the related records list: the layout it is shown with. */
interface RelatedItem {
    fun getLayoutResId(): Int
}
