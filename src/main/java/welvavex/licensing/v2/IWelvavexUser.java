package welvavex.licensing.v2;

/**
 * A user signed in to the licensing service.
 */
public interface IWelvavexUser
{
}
