package welvavex.jssi.interfaces.totalstation.serviceinfo;

/**
 * A service information of the instrument that ISsiServiceInfo reads, each kind by its own interface.
 */
public interface IServiceInfo
{
}
