package welvavex.jssi.interfaces.totalstation.targets;

/**
 * Lock modes of a 360 degree prism target.
 */
public enum Prism360DegreeTargetLockMode {
    Active,
    ShortRangeOptimization
}
