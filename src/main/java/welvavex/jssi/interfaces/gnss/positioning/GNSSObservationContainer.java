package welvavex.jssi.interfaces.gnss.positioning;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Looks up observations by comparing type markers by reference. The first match in insertion order
 * wins, so a second observation added with the same type stays hidden.
 */
public class GNSSObservationContainer {
	
	private List<IGNSSObservation> observations;
	
	public GNSSObservationContainer() {
		observations = new ArrayList<>();
	}
	
	public GNSSObservationContainer(Collection<IGNSSObservation> observations) {
		// Copies the given collection, so later changes to the argument do not affect the
		// container. A null argument throws NullPointerException.
		this.observations = new ArrayList<>(observations);
	}
	
	public IGNSSObservation getObservation(GNSSObservationType observationType) {
		for(IGNSSObservation oneObs : observations) {
			if (oneObs.getType() == observationType) {
				return oneObs;
			}
		}
		return null;
	}
	
	public boolean hasObservation(GNSSObservationType observationType) {
		for(IGNSSObservation oneObs : observations) {
			if (oneObs.getType() == observationType) {
				return true;
			}
		}
		return false;
	}
	
	public <T extends IGNSSObservation> T getObservation(GNSSObservationTypeGeneric<T> observationType) {
        for (IGNSSObservation oneObs : observations) {
            // The marker's type parameter fixes T. The unchecked cast holds only if each
            // observation reports the marker that matches its own interface.
            if (oneObs.getType() == observationType) {
            	@SuppressWarnings("unchecked")
				T castedObs = (T) oneObs;
                return castedObs;
            }
        }
        return null;
    }

	
	/**
	 * Add {@link IGNSSObservation} to the container, observation if already paresent is not removed !
	 * @param anObservation
	 */
	public void add(IGNSSObservation anObservation) {
		observations.add(anObservation);
	}
	
	/**
	 * Merge the input list in the collection; observations of the same type already present are replaced.
	 * @param listToMerge : observations to merge.
	 */
	public void merge(List<IGNSSObservation> listToMerge) {
		for (IGNSSObservation newObs : listToMerge) {
			// Only the first observation of this type is removed, so older duplicates remain. Two
			// entries of one type in listToMerge leave only the later one.
			IGNSSObservation oldObs = getObservation(newObs.getType());
			if (oldObs!=null) {
				observations.remove(oldObs);
			}
			observations.add(newObs);
		}
	}
	
	public List<IGNSSObservation> getObservations() {
		// Returns the live list, not a copy, so callers' changes alter the container.
		return observations;
	}
}
