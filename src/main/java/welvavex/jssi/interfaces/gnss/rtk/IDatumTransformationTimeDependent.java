package welvavex.jssi.interfaces.gnss.rtk;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.gnss.Coordinates;
import com.welvavex.jtddtransformation.RefrenceFrameEpoch;
import com.welvavex.jtddtransformation.TectonicPlate;

/// Defines an time dependent datum transformation for RTK.
public interface IDatumTransformationTimeDependent extends	IDatumTransformation {
	/**
	 * Gets the source frame
	 * @return The source frame
	 */
	IReferenceFrameDefinition getSourceFrame();

	/**
     * Gets the target frame.
     * @return The target frame.
     */
	IReferenceFrameDefinition getTargetFrame();

	/**
     * Gets the tectonic plate.
     * @return The tectonic plate.
     */
	TectonicPlate getTectonicPlate();

	/**
     * Sets the tectonic plate.
     * @param value The tectonic plate.
     */
	void setTectonicPlate(TectonicPlate value);

	/**
     * Gets the tectonic plates for the specified horizontal coordinates.
     * @param coordinates The horizontal coordinates for which the tectonic plates are requested.
     * @return The supported <see cref="TectonicPlate"/> for the provided horizontal coordinates.
     */
	Collection<TectonicPlate> getTectonicPlates(Coordinates coordinates);
    
    /**
     * Asynchronous method for querying the tectonic plates for the specified horizontal coordinates.
     * @param coordinates The horizontal coordinates for which the tectonic plates are requested.
     * @param cb Result callback function.
     * @param clientData Client data used to match asynchronous commands.
     * @see getTectonicPlates
     */
	void beginGetTectonicPlates(Coordinates coordinates, AsyncCallback cb, Object clientData);
	
	/**
	 * Asynchronous method for querying the tectonic plates for the specified horizontal coordinates.
	 * @param coordinates The horizontal coordinates for which the tectonic plates are requested.
	 * @param cb Result callback function.
	 * @see getTectonicPlates
	 */
	void beginGetTectonicPlates(Coordinates coordinates, AsyncCallback cb);
	
	/**
	 * Check if the specified reference frame epoch is supported.
	 * @param referenceFrameAndEpoch Reference frame epoch to be checked.
	 * @return {@code true} if the specified reference frame epoch is supported, otherwise {@code false}
	 */
	boolean isSupported(RefrenceFrameEpoch referenceFrameAndEpoch);
	
	/// <summary>
    /// Gets the supported reference frame epochs.
    /// </summary>
    /// <returns>The supported reference frame epochs or an empty collection if none supported.</returns>
	Collection<RefrenceFrameEpoch> listSupportedReferenceFrameEpochs();
}
