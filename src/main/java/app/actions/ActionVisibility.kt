package app.actions

/** Whether an action is always shown, only where there is a place for it, or never (only in the overflow). */
enum class ActionVisibility { Always, IfPresent, None }
