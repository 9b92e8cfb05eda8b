package app.velmeza;

import androidx.lifecycle.y0_2;

/**
 * Holds the callback that receives picker actions and the field they are for.
 */
public final class FormActionHandler extends y0_2 {
    public be.l_2<? super FormAction, rd.o_2> onAction;
    public AttributePopupField formViewModel;
}
