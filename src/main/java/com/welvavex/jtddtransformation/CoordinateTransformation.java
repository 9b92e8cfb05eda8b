/*
 * Exposes a coordinate transformer to Java by holding one wrapped CoordinateTransformationProxy
 * and delegating every operation to it. Inputs such as ReferenceFrameDefinition, TectonicPlate and
 * Coordinates are turned into proxy objects before each call, and proxy results are copied back
 * into this package's own types. Static MappingTable instances translate enum values in each
 * direction. The proxy is the only per-instance state: the constructors create it, and
 * setSourceAndTargetReferenceFrames and setGeoid pass new settings to it. The three-argument
 * constructor sets no frames or plate, and setSourceAndTargetReferenceFrames supplies them.
 */
package com.welvavex.jtddtransformation;

import com.welvavex.jtddtransformation.util.MappingTable;
import com.welvavex.jtddtransformation.wrapped.CoordinateTransformationProxy;
import com.welvavex.jtddtransformation.wrapped.KinematicDatumProxy;
import com.welvavex.jtddtransformation.wrapped.KinematicDatumPtrVector;
import com.welvavex.jtddtransformation.wrapped.ReferenceFrameDefinitionProxy;
import com.welvavex.jtddtransformation.wrapped.RefrenceFrameEpochProxy;
import com.welvavex.jtddtransformation.wrapped.TDDTCoordinatesProxy;
import com.welvavex.jtddtransformation.wrapped.TDDTectonicPlateVector;
import com.welvavex.jtddtransformation.wrapped.TDDTransformationErrorProxy;
import com.welvavex.jtddtransformation.wrapped.TransformationParametersProxy;
import com.welvavex.jtddtransformation.wrapped.TransformationResultProxy;
import welvavex.jssi.interfaces.gnss.Coordinates;

import java.util.ArrayList;
import java.util.List;

public class CoordinateTransformation {
	/**
	 * Builds a proxy for each frame and translates the plate through TectonicPlateMap before
	 * constructing the wrapped object. Source and target must be non-null, because
	 * createProxyReferenceFrameDef reads their getters straight away.
	 */
	public CoordinateTransformation(	
			ReferenceFrameDefinition source,
			ReferenceFrameDefinition target,
			TectonicPlate tectonicPlate,
			String geoidModel,
			String kinematicMotionDatabaseVersion,
			String approximateTransformationDatabaseVersion){
		ReferenceFrameDefinitionProxy sourceProxy = createProxyReferenceFrameDef(source);
		ReferenceFrameDefinitionProxy targetProxy = createProxyReferenceFrameDef(target);
		proxy  = new CoordinateTransformationProxy(sourceProxy,targetProxy, TectonicPlateMap.Map.mapKeyToValue(tectonicPlate), geoidModel, kinematicMotionDatabaseVersion, approximateTransformationDatabaseVersion);
	}
	 /**
	  * Creates the wrapped object from the geoid name and the two database versions only, with no
	  * frames or plate.
	  */
	 public CoordinateTransformation(String geoidModel,String kinematicDatabaseVersion,String approximateTransformationDatabaseVersion){
		 proxy = new CoordinateTransformationProxy(geoidModel,kinematicDatabaseVersion,approximateTransformationDatabaseVersion);
	}
	 /**
	  * Copies the system id, epoch mode and epoch into a fresh proxy. The epoch mode goes through
	  * referenceFrameMap, so RefrenceFrameEpoch.Current becomes RFE_Current. A null def fails with
	  * a NullPointerException at the first getter.
	  */
	 private static ReferenceFrameDefinitionProxy createProxyReferenceFrameDef(ReferenceFrameDefinition def){
		 ReferenceFrameDefinitionProxy proxy  =  new ReferenceFrameDefinitionProxy();
		 proxy.setSystemId(def.getSystemId());
		 proxy.setReferenceEpoch(referenceFrameMap.mapKeyToValue(def.getReferenceEpoch()));
		 proxy.setEpoch(def.getEpoch());
		 return proxy;
	 }
	/**
	 * Static table pairing each of the three RefrenceFrameEpoch constants with its proxy constant.
	 * This class uses it only in the key-to-value direction, when building frame proxies.
	 */
	private static MappingTable<RefrenceFrameEpoch, RefrenceFrameEpochProxy> referenceFrameMap  = new MappingTable<RefrenceFrameEpoch, RefrenceFrameEpochProxy>() {
		public void fill(){
			add(RefrenceFrameEpoch.Current,RefrenceFrameEpochProxy.RFE_Current);
			add(RefrenceFrameEpoch.Reference,RefrenceFrameEpochProxy.RFE_Reference);
			add(RefrenceFrameEpoch.UserInput,RefrenceFrameEpochProxy.RFE_UserInput);
		}
	};
	/**
	 * Static table pairing each of the seven TDDTransformationError constants with a proxy error
	 * constant. transform uses it in the value-to-key direction to turn the proxy's error into the
	 * public enum.
	 */
	private static MappingTable<TDDTransformationError,TDDTransformationErrorProxy> tddTransformationErrorMap = new MappingTable<TDDTransformationError, TDDTransformationErrorProxy>() {
		@Override
		public void fill() {
			add(TDDTransformationError.CreateTransformer,TDDTransformationErrorProxy.TDDTransformationError_CreateTransformer);
			add(TDDTransformationError.Success,TDDTransformationErrorProxy.TDDTransformationError_Success);
			add(TDDTransformationError.TDTD,TDDTransformationErrorProxy.TDDTransformationError_TDTD);
			add(TDDTransformationError.TransformError,TDDTransformationErrorProxy.TDDTransformationError_TransformError);
			add(TDDTransformationError.UnknownSourceframe,TDDTransformationErrorProxy.TDDTransformationError_UnknownSourceframe);
			add(TDDTransformationError.UnknownTargetframe,TDDTransformationErrorProxy.TDDTransformationError_UnknownTargetframe);
			add(TDDTransformationError.Empty,TDDTransformationErrorProxy.TDDTransformationError_Empty);
		}
	};
	/**
	 * The single wrapped object that every method delegates to; only the constructors assign it.
	 */
	private CoordinateTransformationProxy proxy;
	public String getCoordinateSystemDatabaseVersion(){
		return proxy.getCoordinateSystemDatabaseVersion();
	}
	/**
	 * Copies each entry of the proxy's datum vector into a new KinematicDatum, keeping the proxy's
	 * order. The result is a new ArrayList, so changes to it do not reach the proxy, and an empty
	 * vector gives an empty list.
	 */
	public List<KinematicDatum> getDatumList(){
		ArrayList<KinematicDatum> list = new ArrayList<KinematicDatum>();
		KinematicDatumPtrVector datums =  proxy.getDatumList();
		for (int i = 0;i<datums.size();i++){
			KinematicDatumProxy datum= datums.get(i);
			list.add(new KinematicDatum(datum.getName(), datum.getSystemId(), datum.getEPSGId(), datum.getISOId()));
		}
		return list;
	}
	
	public String getGeoidModelName(){
		return proxy.getGeoidModelName();
	}
	public int getISOId(int index){
		return proxy.getISOId(index);
	}

	public double getReferenceFrameEpoch(int index){
		return proxy.getReferenceEpoch(index);
	}
	public int getReferenceFrameIDFromGlobalEpsgId(int id){
		return  proxy.getReferenceFrameIDFromGlobalEpsgId(id);
	}
	/** 
	 	Gets a KinematicDatum system identifier from ISO id
	 
	@return id representing system
	@param isoId of system to get info of
	**/
	public int getReferenceFrameIDFromISOId(int isoId){
		return proxy.getReferenceFrameIDFromISOId(isoId);
	}
	/**
	 Finds KinematicDatum from name.
	 @param name of system to get info of
	 @return id representing system
	 * **/

	public int getReferenceFrameIdFromName(String name){
		return  proxy.getReferenceFrameIdFromName(name);
	}
	public String getReferenceFrameName(int id){
		return proxy.getReferenceFrameNameFromSystemId(id);
	}
	/**
	 * Calls the same proxy method as getReferenceFrameName, so both return the same name for the
	 * same id.
	 */
	public String getReferenceName(int id){
		return proxy.getReferenceFrameNameFromSystemId(id);
	}
	/**
	 * The global EPSG id for a given kinematicDatum.
	 * 
	 * @param systemId The system for which the EPSG id is extracted.
	 * @return global EPSG id requested.
	 */
	public int getTargetGlobalEpsgId (int systemId){
		return proxy.getGlobalEpsgId(systemId);
	}
	/**
	 * Splits coords into latitude, longitude and height for the proxy, passes dataBase through
	 * unchanged, and maps the returned proxy plate back through TectonicPlateMap.
	 */
	public TectonicPlate getTectonicPlate(Coordinates coords, String dataBase){
		return TectonicPlateMap.Map.mapValueToKey(proxy.getTectonicPlate(new TDDTCoordinatesProxy(coords.getLatitude(), coords.getLongitude(), coords.getHeight()),dataBase));
	}
	/**
	 * Maps each neighbour plate in the proxy's order; an empty vector yields an empty list.
	 */
	public List<TectonicPlate> getTectonicPlateNeighbours(Coordinates coords){
		ArrayList<TectonicPlate> list = new ArrayList<TectonicPlate>();
		TDDTectonicPlateVector neighbours = proxy.getTectonicPlateNeighbours(new TDDTCoordinatesProxy(coords.getLatitude(), coords.getLongitude(), coords.getHeight()));
		for (int i = 0;i<neighbours.size();i++){
			TectonicPlate mappedPlate = TectonicPlateMap.Map.mapValueToKey(neighbours.get(i));
			list.add(mappedPlate);
		}
		return list;
	}
	public String getTimeDependentTransformationDatabaseVersion(){
		return proxy.getTimeDependentTransformationDatabaseVersion();
	}
	public String getVersion(){
		return proxy.getVersion();
	}
	/**
	 * Returns null when the proxy returns null. Otherwise it copies each of source, target and
	 * sourceGlobal only when that section's reference frame id is non-zero. A skipped section
	 * keeps the defaults of a new ReferenceSystem: zero ids, epoch 0.0 and a null name. For
	 * example, a target id of 0 leaves par.target all zeros while source is still filled.
	 */
	public TransformationParameters initializeTimeDependentTransformation(double sourceEpoch, double targetEpoch){
		TransformationParametersProxy params = proxy.initializeTimeDependentTransformation(sourceEpoch, targetEpoch);
		if (params==null)
			return null;
		TransformationParameters par = new TransformationParameters();
		if (params.getSource().getReferenceFrameId()!=0){
			par.source.referenceFrameId = params.getSource().getReferenceFrameId();
			par.source.referenceFrameName = params.getSource().getReferenceFrameName();
			par.source.referenceGlobalEpsgId = params.getSource().getReferenceGlobalEpsgId();
			par.source.referenceISOId = params.getSource().getReferenceISOId();
			par.source.referenceEpoch = params.getSource().getReferenceEpoch();
		}
		if (params.getTarget().getReferenceFrameId()!=0){
			par.target.referenceFrameId = params.getTarget().getReferenceFrameId();
			par.target.referenceFrameName = params.getTarget().getReferenceFrameName();
			par.target.referenceGlobalEpsgId = params.getTarget().getReferenceGlobalEpsgId();
			par.target.referenceISOId = params.getTarget().getReferenceISOId();
			par.target.referenceEpoch = params.getTarget().getReferenceEpoch();
		}
		if (params.getSourceGlobal().getReferenceFrameId()!=0){
			par.sourceGlobal.referenceFrameId = params.getSourceGlobal().getReferenceFrameId();
			par.sourceGlobal.referenceFrameName = params.getSourceGlobal().getReferenceFrameName();
			par.sourceGlobal.referenceGlobalEpsgId = params.getSourceGlobal().getReferenceGlobalEpsgId();
			par.sourceGlobal.referenceISOId = params.getSourceGlobal().getReferenceISOId();
			par.sourceGlobal.referenceEpoch = params.getSourceGlobal().getReferenceEpoch();
		}
		// The plate is mapped back whatever the three frame ids were, so it is set even when every
		// section was skipped.
		par.tectonicPlate = TectonicPlateMap.Map.mapValueToKey(params.getTectonicPlate());
		return par;
	}
	public boolean isGeoidModelWGS84Based(){
		return proxy.isGeoidModelWGS84Based();
	}
	public boolean setGeoid(String geoidModel){
		return proxy.setGeoid(geoidModel);
	}
	/**
	 * Applies the same conversions as the first constructor, but to the existing wrapped object
	 * instead of a new one.
	 */
	public void setSourceAndTargetReferenceFrames(ReferenceFrameDefinition source,ReferenceFrameDefinition target,TectonicPlate plate){
		ReferenceFrameDefinitionProxy sProxy = createProxyReferenceFrameDef(source);
		ReferenceFrameDefinitionProxy tProxy = createProxyReferenceFrameDef(target);
		proxy.setSourceAndTargetReferenceFrames(sProxy, tProxy,TectonicPlateMap.Map.mapKeyToValue(plate));
	}
	/**
	 * Converts coords and target into proxies, calls the proxy once, then copies each optional
	 * part only when its has-flag is set. Absent coordinates, epochs or undulation are therefore
	 * left unset on the result, while the error is always copied.
	 */
	public TransformationResult transform(Coordinates coords,ReferenceFrameDefinition target,long epoch){
		TransformationResultProxy result = proxy.transform(new TDDTCoordinatesProxy(coords.getLatitude(), coords.getLongitude(), coords.getHeight()),createProxyReferenceFrameDef(target),epoch);
		TransformationResult trans = new TransformationResult();
		trans.setHasTransformedCoordinates(result.getHasTransformedCoordinates());
		if (trans.hasTransformedCoordinates()){
			// Builds a new Coordinates from the proxy's latitude, longitude and height, so the
			// result holds no proxy object.
			trans.setCoordinates(new Coordinates(result.getCoordinates().getLatitude(),result.getCoordinates().getLongitude(),result.getCoordinates().getHeight()));
		}
		// This flag comes from getHasTargetReferenceFrame, so the target epoch is copied only when
		// the target frame is present.
		trans.setHasReferenceSystem(result.getHasTargetReferenceFrame());
		if (trans.hasReferenceSystem())
			trans.setEpoch(result.getTargetReferenceEpoch());
		// The source epoch is copied only when the result reports a source frame.
		trans.setHasSourceReference(result.getHasSourceReferenceFrame());
		if (trans.hasSourceReference())
			trans.setSourceReferenceFrameEpoch(result.getSourceReferenceEpoch());
		trans.setHasGeoidUndulation(result.getHasGeoidUndulation());
		if (trans.hasGeoidUndulation())
			trans.setGeoidUndulation(result.getGeoidUndulation());
		// Translated in the value-to-key direction and set even when no other part is present.
		trans.setError(tddTransformationErrorMap.mapValueToKey(result.getError()));
		return trans;
	}
}
