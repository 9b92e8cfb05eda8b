/*
 * Builds turn-to parameter objects whose concrete class is found through ClassResolver at run
 * time. Each one is then created by reflection with a zero value: a SphericalAngles of (0.0, 0.0)
 * or a double 0.0. Equality depends only on the runtime class name, and hashCode gives matching
 * codes, so equal objects hash alike. Builder failures leave through rethrow, which needs no
 * checked-exception declaration.
 */
package welvavex.jssi.interfaces.totalstation.servo;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;
import welvavex.jssi.interfaces.SphericalAngles;

public class TurnToParameterType
{
	public static TurnToParameterType BuildAngle()
	{
		try
		{
			SphericalAngles	param = new SphericalAngles(0.0, 0.0);
			Object[] _args = new Object[] {param};
			try
			{
				// the parameter subtype is resolved at run time
				Class<?> c = (Class<?>) ClassResolver.resolve(View.getDefaultSize(0, 0) + 230, 116 - TextUtils.getOffsetAfter("", 0), (char) TextUtils.getTrimmedLength(""));
				// The constructor is looked up by exact parameter types, so the resolved class
				// must declare a constructor taking a single SphericalAngles.
				return (TurnToParameterType) c.getDeclaredConstructor(new Class[] {SphericalAngles.class}).newInstance(_args);
			} catch (Throwable e)
			{
				// Reflection wraps a constructor's own exception in InvocationTargetException, so
				// throwing the cause hands the original error to the caller.
				Throwable cause = e.getCause();
				if (cause != null)
				{
					throw cause;
				}
				throw e;
			}
		} catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}
	public static TurnToParameterType BuildHorizontalAngle()
	{
		try
		{
			Object[] _args = new Object[] {(double)0};
			try
			{
				Class<?> c = (Class<?>) ClassResolver.resolve(346 - (ViewConfiguration.getKeyRepeatDelay() >> 16), View.combineMeasuredStates(0, 0) + 78, (char) (android.os.Process.getGidForName("") + 43289));
				return (TurnToParameterType) c.getDeclaredConstructor(new Class[] {double.class}).newInstance(_args);
			} catch (Throwable e)
			{
				Throwable cause = e.getCause();
				if (cause != null)
				{
					throw cause;
				}
				throw e;
			}
		} catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}
	public static TurnToParameterType BuildVerticalAngle()
	{
		try
		{
			Object[] _args = new Object[] {(double)0};
			try
			{
				Class<?> c = (Class<?>) ClassResolver.resolve(424 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), (ViewConfiguration.getWindowTouchSlop() >> 8) + 88, (char) (ViewConfiguration.getScrollDefaultDelay() >> 16));
				return (TurnToParameterType) c.getDeclaredConstructor(new Class[] {double.class}).newInstance(_args);
			} catch (Throwable e)
			{
				Throwable cause = e.getCause();
				if (cause != null)
				{
					throw cause;
				}
				throw e;
			}
		} catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null)
		{
			return false;
		}
		// A non-null argument that is not a TurnToParameterType makes this cast throw
		// ClassCastException.
		TurnToParameterType other = (TurnToParameterType) obj;
		// Instances are equal whenever their runtime class names match, whatever values their
		// constructors received.
		if (this.getClass().getName().equals(other.getClass().getName()) == false)
		{
			return false;
		}
		return true;
	}
	@Override
	public int hashCode()
	{
		Object obj = this;
		// one code per resolved parameter subtype
		if (((Class<?>) ClassResolver.resolve(230 - (ViewConfiguration.getEdgeSlop() >> 16), ExpandableListView.getPackedPositionChild(0L) + 117, (char) (TextUtils.indexOf("", '0', 0) + 1))).isInstance(obj))
		{
			return 1;
		}
		float minVolume = AudioTrack.getMinVolume();
		if (((Class<?>) ClassResolver.resolve(424 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 88 - View.MeasureSpec.makeMeasureSpec(0, 0), (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16))).isInstance(obj))
		{
			return 2;
		}
		int first = 345 - TextUtils.indexOf("", '0');
		float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		if (((Class<?>) ClassResolver.resolve(first, (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 78, (char) (43288 - (ViewConfiguration.getFadingEdgeLength() >> 16)))).isInstance(obj))
		{
			return 3;
		}
		// Any class not matched above shares code 0, which still agrees with equals because equals
		// compares class names only.
		return 0;
	}
	/**
	 * Lets any Throwable be thrown unchecked. Callers write "throw rethrow(...)" only so the
	 * compiler sees a terminating statement, since this method never returns normally.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
