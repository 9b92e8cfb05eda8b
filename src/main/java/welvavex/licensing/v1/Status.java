/*
 * Maps each status constant to a fixed integer code and back again; toStatus scans every constant
 * in declaration order and returns the first whose code matches.
 */
package welvavex.licensing.v1;

public enum Status
{

    S_OK(0x0),
    E_FAIL(0x80004005),
    E_INVALIDARG(0x80070057),
    E_LICENSEFILE_NOTFOUND (0x80040201),
    E_LICENSEFILE_INVALID(0x80040202),
    E_LICENSEFILE_INVALIDSIGNATURE(0x80040203),
    E_LICENSEFILE_INVALIDSERIALNUMBER(0x80040204);

    private int statusCode;

    private Status(int value) {
        this.statusCode = value;
    }

    public static Status toStatus(int value)
    {
        for (Status status : Status.values())
        {
            if (status.statusCode == value)
            {
                return status;
            }
        }
        // A code that matches no constant yields null, so callers must check the result; for
        // example, toStatus(1) returns null.
        return null;
    }

    public final int getStatusCode()
    {
        return statusCode;
    }
}
