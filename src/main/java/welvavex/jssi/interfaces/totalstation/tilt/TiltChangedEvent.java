package welvavex.jssi.interfaces.totalstation.tilt;

import java.util.EventObject;

/**
 * This event is thrown when the tilt changes.
 */
public class TiltChangedEvent extends EventObject
    {
    public TiltChangedEvent(Object source, LevelTilt tilt)
        {
        super(source);

        this.tilt = tilt;
        }

    private static final long   serialVersionUID = 1L;

    private LevelTilt     tilt;

    /**
     * The measured tilt.
     * 
     */
    public LevelTilt getTilt()
        {
        return tilt;
        }
    }
