/*
 * Defines a fixed set of tectonic plate constants as a type-safe enum, where each constant holds a
 * name and an integer value that native calls exchange. Each constant takes its value from the
 * shared counter swigNext as it is built, so the values follow declaration order starting at 0.
 * The swigValues array lists the same constants in the same order. That lets swigToEnum map an
 * integer back to its constant by direct index, with a linear scan as fallback.
 */
package com.welvavex.jtddtransformation.wrapped;

/**
  List of tectonic plates.
*/
public final class TDDTTectonicPlateProxy {
	/**
	 * Built first, with the one-argument constructor, so it takes value 0. Each following constant
	 * takes the next integer, ending with TectonicPlate_Yangtze at 56 across the 57 constants.
	 * Adding, removing or reordering a constant shifts the integer of every constant after it.
	 */
	public final static TDDTTectonicPlateProxy TectonicPlate_Unknown = new TDDTTectonicPlateProxy(
			"TectonicPlate_Unknown");
	public final static TDDTTectonicPlateProxy TectonicPlate_AegeanSea = new TDDTTectonicPlateProxy(
			"TectonicPlate_AegeanSea");
	public final static TDDTTectonicPlateProxy TectonicPlate_Altiplano = new TDDTTectonicPlateProxy(
			"TectonicPlate_Altiplano");
	public final static TDDTTectonicPlateProxy TectonicPlate_Amur = new TDDTTectonicPlateProxy(
			"TectonicPlate_Amur");
	public final static TDDTTectonicPlateProxy TectonicPlate_Anatolia = new TDDTTectonicPlateProxy(
			"TectonicPlate_Anatolia");
	public final static TDDTTectonicPlateProxy TectonicPlate_Antarctica = new TDDTTectonicPlateProxy(
			"TectonicPlate_Antarctica");
	public final static TDDTTectonicPlateProxy TectonicPlate_Arabia = new TDDTTectonicPlateProxy(
			"TectonicPlate_Arabia");
	public final static TDDTTectonicPlateProxy TectonicPlate_Australia = new TDDTTectonicPlateProxy(
			"TectonicPlate_Australia");
	public final static TDDTTectonicPlateProxy TectonicPlate_BalmoralReef = new TDDTTectonicPlateProxy(
			"TectonicPlate_BalmoralReef");
	public final static TDDTTectonicPlateProxy TectonicPlate_BandaSea = new TDDTTectonicPlateProxy(
			"TectonicPlate_BandaSea");
	public final static TDDTTectonicPlateProxy TectonicPlate_BirdsHead = new TDDTTectonicPlateProxy(
			"TectonicPlate_BirdsHead");
	public final static TDDTTectonicPlateProxy TectonicPlate_Burma = new TDDTTectonicPlateProxy(
			"TectonicPlate_Burma");
	public final static TDDTTectonicPlateProxy TectonicPlate_Capricorn = new TDDTTectonicPlateProxy(
			"TectonicPlate_Capricorn");
	public final static TDDTTectonicPlateProxy TectonicPlate_Caribbean = new TDDTTectonicPlateProxy(
			"TectonicPlate_Caribbean");
	public final static TDDTTectonicPlateProxy TectonicPlate_Caroline = new TDDTTectonicPlateProxy(
			"TectonicPlate_Caroline");
	public final static TDDTTectonicPlateProxy TectonicPlate_Cocos = new TDDTTectonicPlateProxy(
			"TectonicPlate_Cocos");
	public final static TDDTTectonicPlateProxy TectonicPlate_ConwayReef = new TDDTTectonicPlateProxy(
			"TectonicPlate_ConwayReef");
	public final static TDDTTectonicPlateProxy TectonicPlate_Easter = new TDDTTectonicPlateProxy(
			"TectonicPlate_Easter");
	public final static TDDTTectonicPlateProxy TectonicPlate_Eurasia = new TDDTTectonicPlateProxy(
			"TectonicPlate_Eurasia");
	public final static TDDTTectonicPlateProxy TectonicPlate_Futuna = new TDDTTectonicPlateProxy(
			"TectonicPlate_Futuna");
	public final static TDDTTectonicPlateProxy TectonicPlate_Galapagos = new TDDTTectonicPlateProxy(
			"TectonicPlate_Galapagos");
	public final static TDDTTectonicPlateProxy TectonicPlate_India = new TDDTTectonicPlateProxy(
			"TectonicPlate_India");
	public final static TDDTTectonicPlateProxy TectonicPlate_JuanDeFuca = new TDDTTectonicPlateProxy(
			"TectonicPlate_JuanDeFuca");
	public final static TDDTTectonicPlateProxy TectonicPlate_JuanFernandez = new TDDTTectonicPlateProxy(
			"TectonicPlate_JuanFernandez");
	public final static TDDTTectonicPlateProxy TectonicPlate_Kermadec = new TDDTTectonicPlateProxy(
			"TectonicPlate_Kermadec");
	public final static TDDTTectonicPlateProxy TectonicPlate_Lwandle = new TDDTTectonicPlateProxy(
			"TectonicPlate_Lwandle");
	public final static TDDTTectonicPlateProxy TectonicPlate_Macquarie = new TDDTTectonicPlateProxy(
			"TectonicPlate_Macquarie");
	public final static TDDTTectonicPlateProxy TectonicPlate_Manus = new TDDTTectonicPlateProxy(
			"TectonicPlate_Manus");
	public final static TDDTTectonicPlateProxy TectonicPlate_Maoke = new TDDTTectonicPlateProxy(
			"TectonicPlate_Maoke");
	public final static TDDTTectonicPlateProxy TectonicPlate_Mariana = new TDDTTectonicPlateProxy(
			"TectonicPlate_Mariana");
	public final static TDDTTectonicPlateProxy TectonicPlate_MoluccaSea = new TDDTTectonicPlateProxy(
			"TectonicPlate_MoluccaSea");
	public final static TDDTTectonicPlateProxy TectonicPlate_Nazca = new TDDTTectonicPlateProxy(
			"TectonicPlate_Nazca");
	public final static TDDTTectonicPlateProxy TectonicPlate_NewHebrides = new TDDTTectonicPlateProxy(
			"TectonicPlate_NewHebrides");
	public final static TDDTTectonicPlateProxy TectonicPlate_Niuafoou = new TDDTTectonicPlateProxy(
			"TectonicPlate_Niuafoou");
	public final static TDDTTectonicPlateProxy TectonicPlate_NorthAmerica = new TDDTTectonicPlateProxy(
			"TectonicPlate_NorthAmerica");
	public final static TDDTTectonicPlateProxy TectonicPlate_NorthAndes = new TDDTTectonicPlateProxy(
			"TectonicPlate_NorthAndes");
	public final static TDDTTectonicPlateProxy TectonicPlate_NorthBismarck = new TDDTTectonicPlateProxy(
			"TectonicPlate_NorthBismarck");
	public final static TDDTTectonicPlateProxy TectonicPlate_Nubian = new TDDTTectonicPlateProxy(
			"TectonicPlate_Nubian");
	public final static TDDTTectonicPlateProxy TectonicPlate_Okhotsk = new TDDTTectonicPlateProxy(
			"TectonicPlate_Okhotsk");
	public final static TDDTTectonicPlateProxy TectonicPlate_Okinawa = new TDDTTectonicPlateProxy(
			"TectonicPlate_Okinawa");
	public final static TDDTTectonicPlateProxy TectonicPlate_Pacific = new TDDTTectonicPlateProxy(
			"TectonicPlate_Pacific");
	public final static TDDTTectonicPlateProxy TectonicPlate_Panama = new TDDTTectonicPlateProxy(
			"TectonicPlate_Panama");
	public final static TDDTTectonicPlateProxy TectonicPlate_PhilippineSea = new TDDTTectonicPlateProxy(
			"TectonicPlate_PhilippineSea");
	public final static TDDTTectonicPlateProxy TectonicPlate_Rivera = new TDDTTectonicPlateProxy(
			"TectonicPlate_Rivera");
	public final static TDDTTectonicPlateProxy TectonicPlate_Sandwich = new TDDTTectonicPlateProxy(
			"TectonicPlate_Sandwich");
	public final static TDDTTectonicPlateProxy TectonicPlate_Scotia = new TDDTTectonicPlateProxy(
			"TectonicPlate_Scotia");
	public final static TDDTTectonicPlateProxy TectonicPlate_Shetland = new TDDTTectonicPlateProxy(
			"TectonicPlate_Shetland");
	public final static TDDTTectonicPlateProxy TectonicPlate_SolomonSea = new TDDTTectonicPlateProxy(
			"TectonicPlate_SolomonSea");
	public final static TDDTTectonicPlateProxy TectonicPlate_Somalia = new TDDTTectonicPlateProxy(
			"TectonicPlate_Somalia");
	public final static TDDTTectonicPlateProxy TectonicPlate_SouthAmerica = new TDDTTectonicPlateProxy(
			"TectonicPlate_SouthAmerica");
	public final static TDDTTectonicPlateProxy TectonicPlate_SouthBismarck = new TDDTTectonicPlateProxy(
			"TectonicPlate_SouthBismarck");
	public final static TDDTTectonicPlateProxy TectonicPlate_Sunda = new TDDTTectonicPlateProxy(
			"TectonicPlate_Sunda");
	public final static TDDTTectonicPlateProxy TectonicPlate_Sur = new TDDTTectonicPlateProxy(
			"TectonicPlate_Sur");
	public final static TDDTTectonicPlateProxy TectonicPlate_Timor = new TDDTTectonicPlateProxy(
			"TectonicPlate_Timor");
	public final static TDDTTectonicPlateProxy TectonicPlate_Tonga = new TDDTTectonicPlateProxy(
			"TectonicPlate_Tonga");
	public final static TDDTTectonicPlateProxy TectonicPlate_Woodlark = new TDDTTectonicPlateProxy(
			"TectonicPlate_Woodlark");
	public final static TDDTTectonicPlateProxy TectonicPlate_Yangtze = new TDDTTectonicPlateProxy(
			"TectonicPlate_Yangtze");

	/**
	 * Returns the integer used with native calls, such as the one TDDTectonicPlateVector.add
	 * passes when adding a plate.
	 */
	public final int swigValue() {
		return swigValue;
	}

	/**
	 * Returns the constant's field name, for example "TectonicPlate_Amur", not a display name.
	 */
	public String toString() {
		return swigName;
	}

	/**
	 * Converts an integer back to its constant. The fast path trusts swigValues[i] to hold value
	 * i, which is true here because values follow array order: swigToEnum(3) reads swigValues[3],
	 * finds TectonicPlate_Amur with value 3, and returns it.
	 */
	public static TDDTTectonicPlateProxy swigToEnum(int swigValue) {
		if (swigValue < swigValues.length && swigValue >= 0
				&& swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		// Fallback for when the index and value disagree or the index is out of range. It scans
		// every entry for a matching value, so inputs such as -1 or 57 find nothing and reach the
		// throw below.
		for (int i = 0; i < swigValues.length; i++)
			if (swigValues[i].swigValue == swigValue)
				return swigValues[i];
		// No constant carries this value; TDDTectonicPlateVector.get passes this exception on to
		// its caller.
		throw new IllegalArgumentException("No enum "
				+ TDDTTectonicPlateProxy.class + " with value " + swigValue);
	}

	/**
	 * Used by every constant here. It takes its value from the shared counter, which works because
	 * class initialization builds the constants one by one in declaration order.
	 */
	private TDDTTectonicPlateProxy(String swigName) {
		this.swigName = swigName;
		// Post-increment: the constant gets the current count and the counter moves on, so
		// TectonicPlate_AegeanSea gets 1 after TectonicPlate_Unknown took 0.
		swigValue = swigNext++;
	}

	/**
	 * Gives an explicit value and restarts numbering after it, so a one-argument constant declared
	 * next would get swigValue + 1.
	 */
	private TDDTTectonicPlateProxy(String swigName, int swigValue) {
		this.swigName = swigName;
		this.swigValue = swigValue;
		swigNext = swigValue + 1;
	}

	/**
	 * Makes an alias that shares the value of an existing constant, with numbering continuing
	 * after that shared value.
	 */
	private TDDTTectonicPlateProxy(String swigName, TDDTTectonicPlateProxy swigEnum) {
		this.swigName = swigName;
		swigValue = swigEnum.swigValue;
		swigNext = swigValue + 1;
	}

	/**
	 * Built after all constants, in the same order as their declarations. The direct index lookup
	 * in swigToEnum depends on position i holding the constant with value i, so this order must
	 * match the declaration order.
	 */
	private static TDDTTectonicPlateProxy[] swigValues = {
			TectonicPlate_Unknown, TectonicPlate_AegeanSea,
			TectonicPlate_Altiplano, TectonicPlate_Amur,
			TectonicPlate_Anatolia, TectonicPlate_Antarctica,
			TectonicPlate_Arabia, TectonicPlate_Australia,
			TectonicPlate_BalmoralReef, TectonicPlate_BandaSea,
			TectonicPlate_BirdsHead, TectonicPlate_Burma,
			TectonicPlate_Capricorn, TectonicPlate_Caribbean,
			TectonicPlate_Caroline, TectonicPlate_Cocos,
			TectonicPlate_ConwayReef, TectonicPlate_Easter,
			TectonicPlate_Eurasia, TectonicPlate_Futuna,
			TectonicPlate_Galapagos, TectonicPlate_India,
			TectonicPlate_JuanDeFuca, TectonicPlate_JuanFernandez,
			TectonicPlate_Kermadec, TectonicPlate_Lwandle,
			TectonicPlate_Macquarie, TectonicPlate_Manus,
			TectonicPlate_Maoke, TectonicPlate_Mariana,
			TectonicPlate_MoluccaSea, TectonicPlate_Nazca,
			TectonicPlate_NewHebrides, TectonicPlate_Niuafoou,
			TectonicPlate_NorthAmerica, TectonicPlate_NorthAndes,
			TectonicPlate_NorthBismarck, TectonicPlate_Nubian,
			TectonicPlate_Okhotsk, TectonicPlate_Okinawa,
			TectonicPlate_Pacific, TectonicPlate_Panama,
			TectonicPlate_PhilippineSea, TectonicPlate_Rivera,
			TectonicPlate_Sandwich, TectonicPlate_Scotia,
			TectonicPlate_Shetland, TectonicPlate_SolomonSea,
			TectonicPlate_Somalia, TectonicPlate_SouthAmerica,
			TectonicPlate_SouthBismarck, TectonicPlate_Sunda,
			TectonicPlate_Sur, TectonicPlate_Timor, TectonicPlate_Tonga,
			TectonicPlate_Woodlark, TectonicPlate_Yangtze };
	/**
	 * The constants above are created before this initializer runs, so they count up from the
	 * default 0 of an int field. This assignment then sets the counter back to 0 after all 57 have
	 * been numbered.
	 */
	private static int swigNext = 0;

	/**
	 * Fixed at construction; it is the value matched in swigToEnum and returned by swigValue.
	 */
	private final int swigValue;
	private final String swigName;
}
