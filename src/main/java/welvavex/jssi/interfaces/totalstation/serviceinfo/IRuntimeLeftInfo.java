package welvavex.jssi.interfaces.totalstation.serviceinfo;

/**
 * The run time left until the instrument's next service, as ISsiServiceInfo reads it.
 */
public interface IRuntimeLeftInfo extends IValuedServiceInfo
{
}
