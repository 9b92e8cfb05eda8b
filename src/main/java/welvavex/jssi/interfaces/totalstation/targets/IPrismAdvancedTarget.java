package welvavex.jssi.interfaces.totalstation.targets;

/**
 * A prism target with advanced settings.
 */
public interface IPrismAdvancedTarget extends ITarget
{
}
