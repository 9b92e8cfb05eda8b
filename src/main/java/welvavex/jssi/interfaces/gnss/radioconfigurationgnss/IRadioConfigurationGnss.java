package welvavex.jssi.interfaces.gnss.radioconfigurationgnss;

/**
 * A configuration of the receiver's internal radio for one radio protocol, which ISsiRadioConfigurationGnss creates, reads and sets. No code in this tree calls a member of it.
 */
public interface IRadioConfigurationGnss
{
}
