package welvavex.jssi.interfaces.totalstation.observations;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** 
 *  Container for pushed tracking observations.
**/

public class TSObservationContainer
{
	private List<ITSObservation> observations;

	 /** @return the observation specified by the type
		@param type ITSObservation type
	**/

	public <T extends ITSObservation> T getObservation(TSObservationTypeGeneric<T> type)
	{
		for (ITSObservation observation : observations)
		{
			if (observation.getType() == type)
			{
				return (T) observation;
			}
		}
		return null;
	}
	
	 /** @return the observation specified by the type
		@param type ITSObservation type
	**/
	public ITSObservation getObservation(TSObservationType type)
	{
		for (ITSObservation observation : observations)
		{
			if (observation.getType() == type)
			{
				return observation;
			}
		}
		return null;
	}

	public TSObservationContainer(Collection<ITSObservation> observations)
	{
		this.observations = new ArrayList<ITSObservation>(observations);
	}

	/**
	 * @param type
	 * @return true if the specified observation type is present in the container
	 */
	public boolean hasObservation(TSObservationType type)
	{
		for (ITSObservation observation : observations)
		{
			if (observation.getType() == type)
				return true;
		}
		return false;
	}

}
