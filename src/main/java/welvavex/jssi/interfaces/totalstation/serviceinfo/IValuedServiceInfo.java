package welvavex.jssi.interfaces.totalstation.serviceinfo;

/**
 * A service information with a value; ISsiServiceInfo reports one without a value (null) as absent.
 */
public interface IValuedServiceInfo extends IServiceInfo
{
	Object getValue();
}
