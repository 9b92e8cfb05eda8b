/*
 * Holds what initializeTimeDependentTransformation returns: three ReferenceSystem sections plus a
 * plate. The fields are package-private, so CoordinateTransformation fills them directly, while
 * code outside the package can only read them through the getters.
 */
package com.welvavex.jtddtransformation;

/**
 Transformation parameters describing the time-dependent transformation between two reference systems.
 */
public class TransformationParameters {
	TectonicPlate tectonicPlate;
	ReferenceSystem source;
	ReferenceSystem target;
	ReferenceSystem sourceGlobal;
	/**
	 * All three sections are created here, so the section getters never return null. tectonicPlate
	 * stays null until it is assigned.
	 */
	public TransformationParameters(){
		source = new ReferenceSystem();
		target = new ReferenceSystem();
		sourceGlobal = new ReferenceSystem();
	}
	 /**
	  * Non-static inner class, so each instance is tied to the TransformationParameters that
	  * created it.
	  */
	 public class ReferenceSystem {
		 double referenceEpoch;
		 int referenceFrameId;
		 String referenceFrameName;
		 int referenceGlobalEpsgId;
		 int referenceISOId;
		public double getReferenceEpoch() {
			return referenceEpoch;
		}
		public int getReferenceFrameId() {
			return referenceFrameId;
		}
		public String getReferenceFrameName() {
			return referenceFrameName;
		}
		public int getReferenceGlobalEpsgId() {
			return referenceGlobalEpsgId;
		}
		public int getReferenceISOId() {
			return referenceISOId;
		}
	
	}

	public ReferenceSystem getSource() {
		return source;
	}
	public ReferenceSystem getSourceGlobal() {
		return sourceGlobal;
	}
	public ReferenceSystem getTarget() {
		return target;
	}
	public TectonicPlate getTectonicPlate() {
		return tectonicPlate;
	}
}
