package app.velmeza

class TextBoxValueUpdater(private val textBoxListItem: TextBoxListItem, private val attributePopupField: AttributePopupField) {
    suspend fun update(value: String) {
        with(attributePopupField) {
            // An item flagged as edited has its flag cleared and the value skipped, and so does an
            // item whose text-input flag is not true, null included.
            if (textBoxListItem.edited || textBoxListItem.isTextInput.value != true) {
                textBoxListItem.edited = false
                return
            }
            // Unchanged text causes no write and no event.
            if (value == displayValue()) return
            updateValueState(true)
            // Numeric inputs are parsed into a field value; other inputs keep the raw string.
            val fieldValue: Any? = if (inputKind().isNumeric) {
                textBoxListItem.parseValue(value)
            } else {
                value
            }
            commitValue(fieldValue, true)
        }
    }
}
