package welvavex.jssi.interfaces.totalstation.serviceinfo;

/**
 * Whether the instrument requires a service, as ISsiServiceInfo reads it.
 */
public interface IServiceRequiredInfo extends IValuedServiceInfo
{
}
