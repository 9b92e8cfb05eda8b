package welvavex.jssi.interfaces.totalstation.tilt;

import java.util.EventObject;

/**
 * This event is thrown when the tilt corrector state changes.
 */
public class TiltStateChangedEvent extends EventObject
    {
    public TiltStateChangedEvent(Object source, TiltState tiltState)
        {
        super(source);

        this.tiltState = tiltState;
        }

    private static final long   serialVersionUID = 1L;

    private TiltState     tiltState;

    /**
     * The new tilt state.
     * 
     */
    public TiltState getTiltState()
        {
        return tiltState;
        }
    }
