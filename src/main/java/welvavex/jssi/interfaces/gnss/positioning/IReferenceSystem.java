package welvavex.jssi.interfaces.gnss.positioning;

import com.welvavex.jtddtransformation.TectonicPlate;

/**
 * Describes a reference system by name, several integer identifiers, epoch and tectonic plate.
 * getGlobalEpsgId returns its EPSG code.
 */
public interface IReferenceSystem
{

	/**
	 * Gets the name of ReferenceSystem.
	 * @return The ReferenceSystem name.
	 */
	String getName();

	/**
	 * Gets the ID of ReferenceSystem
	 * @return The ID.
	 */
	int getId();

	/**
	 * Gets the Epoch of ReferenceSystem
	 * @return The Epoch.
	 */
	double getEpoch();

	/**
	 * Gets the tectonic plate of ReferenceSystem
	 * @return The tectonic plate.
	 */
	TectonicPlate getTectonicPlate();

	/**
	 * Gets the ISOId of ReferenceSystem
	 * @return The ISOId.
	 */
	int getISOId();

	/**
	 * Gets the EPSG value of ReferenceSystem
	 * @return The EPSG value.
	 */
	int getGlobalEpsgId();
}
