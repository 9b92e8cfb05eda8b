package welvavex.jssi.interfaces.totalstation.serviceinfo;

/**
 * The date of the instrument's next service, as ISsiServiceInfo reads it.
 */
public interface INextServiceDateInfo extends IValuedServiceInfo
{
}
