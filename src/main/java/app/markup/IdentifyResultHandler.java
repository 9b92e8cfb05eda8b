/*
 * Turns an identify result into the markup element that was touched, and stores it with its
 * graphic in the shared reference. A single result checks only its own section, while multiple
 * results scan their sections in list order. The stored pair is null when no graphic is found, or
 * when the graphic found belongs to no markup element.
 */
package app.markup;

import app.identify2.IdentifySection;
import app.identify2.IdentifyState;
import app.markup2.MarkupElement;

import com.esri.arcgisruntime.mapping.view.Graphic;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class IdentifyResultHandler extends Lambda implements Function1 {
    public final MarkupOnTouchListener owner;
    /**
     * Output slot written on every invocation, replacing any earlier pair, with null as well.
     */
    public final Ref.ObjectRef<ElementGraphicPair> resultRef;

    public IdentifyResultHandler(MarkupOnTouchListener owner, Ref.ObjectRef<ElementGraphicPair> resultRef) {
        super(1);
        this.owner = owner;
        this.resultRef = resultRef;
    }

    @Override
    public final Object invoke(Object p1) {
        IdentifyState r = (IdentifyState) p1;
        MarkupOnTouchListener owner = this.owner;
        Graphic graphic = null;
        // Any other state skips both branches with graphic still null, so the stored pair ends up
        // null.
        if (r instanceof IdentifyState.SingleResult) {
            graphic = MarkupOnTouchListener.firstGraphic(
                    ((IdentifyState.SingleResult) r).section.identifyResult.getElements());
        } else if (r instanceof IdentifyState.MultipleResults) {
            // the first section that yields a graphic wins
            List sections = (List) ((IdentifyState.MultipleResults) r).results.sections.getValue();
            // A null sections value is handled like an empty list and leaves graphic null.
            if (sections != null) {
                for (Object section : (Iterable) sections) {
                    graphic = MarkupOnTouchListener.firstGraphic(
                            ((IdentifySection) section).identifyResult.getElements());
                    if (graphic != null) {
                        break;
                    }
                }
            }
        }

        ElementGraphicPair pair = null;
        if (graphic != null) {
            MarkupElement element = owner.getMarkupState().findElement(graphic);
            if (element != null) {
                pair = new ElementGraphicPair(element, graphic);
            }
        }

        this.resultRef.element = pair;
        return Unit.INSTANCE;
    }
}
