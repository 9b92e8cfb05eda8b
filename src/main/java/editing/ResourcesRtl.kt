package editing

import android.content.res.Resources
import android.view.View

/** True when the resources' layout direction is right to left. */
fun Resources.isRtl(): Boolean = configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
