package welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo;

/*
 * Class lookup of the drivers' string-hiding helper: the class whose hidden name the arguments select (its name's
 * length, its offset in the helper's table and the key, in the order each caller passes them). The helper and its
 * tables are not part of this tree; the lookup is not reconstructed here, so it refuses and the hidden names stay
 * hidden.
 */
public final class ClassResolver
{
	private ClassResolver()
	{
	}

	public static Object resolve(int length, int offset, char key)
	{
		throw new UnsupportedOperationException();
	}

	public static Object resolve(int length, char key, int offset)
	{
		throw new UnsupportedOperationException();
	}

	public static Object resolve(char key, int length, int offset)
	{
		throw new UnsupportedOperationException();
	}
}
