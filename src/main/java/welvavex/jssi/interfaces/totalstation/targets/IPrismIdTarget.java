package welvavex.jssi.interfaces.totalstation.targets;

/**
 * A prism target that identifies itself by an id.
 */
public interface IPrismIdTarget extends ITarget
{
}
