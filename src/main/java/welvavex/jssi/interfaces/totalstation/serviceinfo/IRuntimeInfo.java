package welvavex.jssi.interfaces.totalstation.serviceinfo;

/**
 * The instrument's run time, as ISsiServiceInfo reads it.
 */
public interface IRuntimeInfo extends IValuedServiceInfo
{
}
