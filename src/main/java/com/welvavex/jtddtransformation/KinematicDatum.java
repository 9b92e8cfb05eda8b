/*
 * Immutable record of one datum as listed by the wrapped transformer: a name plus system, EPSG and
 * ISO ids, all fixed at construction and read through getters.
 */
package com.welvavex.jtddtransformation;

/** 
 
Resource available for a given KinematicDatum.  
**/
public class KinematicDatum {
	public KinematicDatum(String name, int systemId, int epsgId, int isoId) {
		this.name = name;
		this.systemId = systemId;
		this.epsgId = epsgId;
		this.isoId = isoId;
	}
	public int getEPSGId(){
		return this.epsgId;
	}
	public int getISOId(){
		return this.isoId;
	}
	public String getName(){
		return this.name;
	}
	public int getSystemId(){
		return this.systemId;
	}
	private final String name;
	private final int systemId;
	private final int epsgId;
	private final int isoId;
	
}
