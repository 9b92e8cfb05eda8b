/*
 * Holds the outcome of one coordinate transformation: the coordinates, a geoid undulation, an
 * error object and two epochs, plus four boolean flags that say which parts were filled in. Every
 * member is a plain getter or setter with no checks, so nothing ties a flag to its value, and
 * whoever fills the result must set both. A new instance has null coordinates and error, 0.0 in
 * each double and false in each flag.
 */
package com.welvavex.jtddtransformation;

import welvavex.jssi.interfaces.gnss.Coordinates;

public class TransformationResult
{
    private Coordinates coordinates;

    private double geoidUndulation;

    /**
     * Needed because getGeoidUndulation returns 0.0 when nothing was set, which cannot be told
     * apart from a real undulation of zero.
     */
    private boolean hasGeoidUndulation;

    /**
     * Null until setError is called.
     */
    private TDDTransformationError Error;

    private double epoch;

    private double sourceReferenceFrameEpoch;

    /**
     * Like the other three flags, false by default and changed only through its setter.
     */
    private boolean hasTransformedCoordinates;

    private boolean hasReferenceSystem;

    private boolean hasSourceReference;

    public TransformationResult()
    {
    }

    public Coordinates getCoordinates()
    {
        return coordinates;
    }

    public double getEpoch()
    {
        return epoch;
    }

    public TDDTransformationError getError()
    {
        return Error;
    }

    public double getGeoidUndulation()
    {
        return geoidUndulation;
    }

    public double getSourceReferenceFrameEpoch()
    {
        return sourceReferenceFrameEpoch;
    }

    public boolean hasGeoidUndulation()
    {
        return hasGeoidUndulation;
    }

    public boolean hasReferenceSystem()
    {
        return hasReferenceSystem;
    }

    public boolean hasSourceReference()
    {
        return hasSourceReference;
    }

    public boolean hasTransformedCoordinates()
    {
        return hasTransformedCoordinates;
    }

    public void setCoordinates(Coordinates coordinates)
    {
        this.coordinates = coordinates;
    }

    public void setEpoch(double epoch)
    {
        this.epoch = epoch;
    }

    public void setError(TDDTransformationError error)
    {
        Error = error;
    }

    public void setGeoidUndulation(double geoidUndulation)
    {
        this.geoidUndulation = geoidUndulation;
    }

    public void setHasGeoidUndulation(boolean hasGeoidUndulation)
    {
        this.hasGeoidUndulation = hasGeoidUndulation;
    }

    public void setHasReferenceSystem(boolean hasReferenceSystem)
    {
        this.hasReferenceSystem = hasReferenceSystem;
    }

    public void setHasSourceReference(boolean hasSourceReference)
    {
        this.hasSourceReference = hasSourceReference;
    }

    public void setHasTransformedCoordinates(boolean hasTransformedCoordinates)
    {
        this.hasTransformedCoordinates = hasTransformedCoordinates;
    }

    public void setSourceReferenceFrameEpoch(double sourceReferenceFrameEpoch)
    {
        this.sourceReferenceFrameEpoch = sourceReferenceFrameEpoch;
    }

}
