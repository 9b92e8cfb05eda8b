package welvavex.jssi.interfaces.gnss.rtk;

/// Defines a datum transformation for RTK; IDatumTransformationTimeDependent is its time dependent kind.
public interface IDatumTransformation {
}
