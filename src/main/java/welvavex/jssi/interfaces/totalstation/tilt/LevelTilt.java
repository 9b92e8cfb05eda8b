package welvavex.jssi.interfaces.totalstation.tilt;

/**
 * A tilt reading of the instrument: the tilt corrector's state and the tilt along the trunnion axis and along the
 * line of sight.
 */
public class LevelTilt
    {
    public LevelTilt(TiltState tiltState, double trunnion, double sighting)
        {
        this.tiltState = tiltState;
        this.trunnion = trunnion;
        this.sighting = sighting;
        }

    private final TiltState tiltState;
    private final double    trunnion;
    private final double    sighting;

    public TiltState getTiltState()
        {
        return tiltState;
        }

    public double getTrunnion()
        {
        return trunnion;
        }

    public double getSighting()
        {
        return sighting;
        }
    }
