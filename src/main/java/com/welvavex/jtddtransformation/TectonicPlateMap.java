/*
 * Translates between the public TectonicPlate enum and the wrapped TDDTTectonicPlateProxy enum
 * through one shared table. fill registers one pair per plate with add. CoordinateTransformation
 * uses the shared Map instance in both directions: key-to-value when it passes a plate into the
 * proxy, and value-to-key when it reads plates back in getTectonicPlate,
 * getTectonicPlateNeighbours and initializeTimeDependentTransformation. The class is
 * package-private, so only code in this package reaches it.
 */
package com.welvavex.jtddtransformation;

import com.welvavex.jtddtransformation.util.MappingTable;
import com.welvavex.jtddtransformation.wrapped.TDDTTectonicPlateProxy;

class TectonicPlateMap extends MappingTable<TectonicPlate, TDDTTectonicPlateProxy>{
	/**
	 * Shared instance used by every plate conversion. Because it is static and final, all
	 * CoordinateTransformation objects read the same table.
	 */
	public static final TectonicPlateMap Map = new TectonicPlateMap();
	/**
	 * Does no work itself; every entry is registered in fill.
	 */
	public TectonicPlateMap(){
		
	}
	/**
	 * Registers 57 pairs, each linking a TectonicPlate constant to the proxy constant with the
	 * same name and a TectonicPlate_ prefix, for example Amur to TectonicPlate_Amur. No key or
	 * value appears twice, so the reverse lookup has exactly one key for each proxy plate. A new
	 * plate on either enum needs its own add line here, or conversions in CoordinateTransformation
	 * will find no entry for it.
	 */
	public void fill(){
		add(TectonicPlate.AegeanSea,TDDTTectonicPlateProxy.TectonicPlate_AegeanSea);
		add(TectonicPlate.Altiplano,TDDTTectonicPlateProxy.TectonicPlate_Altiplano);
		add(TectonicPlate.Amur,TDDTTectonicPlateProxy.TectonicPlate_Amur);
		add(TectonicPlate.Anatolia,TDDTTectonicPlateProxy.TectonicPlate_Anatolia);
		add(TectonicPlate.Antarctica,TDDTTectonicPlateProxy.TectonicPlate_Antarctica);
		add(TectonicPlate.Arabia,TDDTTectonicPlateProxy.TectonicPlate_Arabia);
		add(TectonicPlate.Australia,TDDTTectonicPlateProxy.TectonicPlate_Australia);
		add(TectonicPlate.BalmoralReef,TDDTTectonicPlateProxy.TectonicPlate_BalmoralReef);
		add(TectonicPlate.BandaSea,TDDTTectonicPlateProxy.TectonicPlate_BandaSea);
		add(TectonicPlate.BirdsHead,TDDTTectonicPlateProxy.TectonicPlate_BirdsHead);
		add(TectonicPlate.Burma,TDDTTectonicPlateProxy.TectonicPlate_Burma);
		add(TectonicPlate.Capricorn,TDDTTectonicPlateProxy.TectonicPlate_Capricorn);
		add(TectonicPlate.Caribbean,TDDTTectonicPlateProxy.TectonicPlate_Caribbean);
		add(TectonicPlate.Caroline,TDDTTectonicPlateProxy.TectonicPlate_Caroline);
		add(TectonicPlate.Cocos,TDDTTectonicPlateProxy.TectonicPlate_Cocos);
		add(TectonicPlate.ConwayReef,TDDTTectonicPlateProxy.TectonicPlate_ConwayReef);
		add(TectonicPlate.Easter,TDDTTectonicPlateProxy.TectonicPlate_Easter);
		add(TectonicPlate.Eurasia,TDDTTectonicPlateProxy.TectonicPlate_Eurasia);
		add(TectonicPlate.Futuna,TDDTTectonicPlateProxy.TectonicPlate_Futuna);
		add(TectonicPlate.Galapagos,TDDTTectonicPlateProxy.TectonicPlate_Galapagos);
		add(TectonicPlate.India,TDDTTectonicPlateProxy.TectonicPlate_India);
		add(TectonicPlate.JuanDeFuca,TDDTTectonicPlateProxy.TectonicPlate_JuanDeFuca);
		add(TectonicPlate.JuanFernandez,TDDTTectonicPlateProxy.TectonicPlate_JuanFernandez);
		add(TectonicPlate.Kermadec,TDDTTectonicPlateProxy.TectonicPlate_Kermadec);
		add(TectonicPlate.Lwandle,TDDTTectonicPlateProxy.TectonicPlate_Lwandle);
		add(TectonicPlate.Macquarie,TDDTTectonicPlateProxy.TectonicPlate_Macquarie);
		add(TectonicPlate.Manus,TDDTTectonicPlateProxy.TectonicPlate_Manus);
		add(TectonicPlate.Maoke,TDDTTectonicPlateProxy.TectonicPlate_Maoke);
		add(TectonicPlate.Mariana,TDDTTectonicPlateProxy.TectonicPlate_Mariana);
		add(TectonicPlate.MoluccaSea,TDDTTectonicPlateProxy.TectonicPlate_MoluccaSea);
		add(TectonicPlate.Nazca,TDDTTectonicPlateProxy.TectonicPlate_Nazca);
		add(TectonicPlate.NewHebrides,TDDTTectonicPlateProxy.TectonicPlate_NewHebrides);
		add(TectonicPlate.Niuafoou,TDDTTectonicPlateProxy.TectonicPlate_Niuafoou);
		add(TectonicPlate.NorthAmerica,TDDTTectonicPlateProxy.TectonicPlate_NorthAmerica);
		add(TectonicPlate.NorthAndes,TDDTTectonicPlateProxy.TectonicPlate_NorthAndes);
		add(TectonicPlate.NorthBismarck,TDDTTectonicPlateProxy.TectonicPlate_NorthBismarck);
		add(TectonicPlate.Nubian,TDDTTectonicPlateProxy.TectonicPlate_Nubian);
		add(TectonicPlate.Okhotsk,TDDTTectonicPlateProxy.TectonicPlate_Okhotsk);
		add(TectonicPlate.Okinawa,TDDTTectonicPlateProxy.TectonicPlate_Okinawa);
		add(TectonicPlate.Pacific,TDDTTectonicPlateProxy.TectonicPlate_Pacific);
		add(TectonicPlate.Panama,TDDTTectonicPlateProxy.TectonicPlate_Panama);
		add(TectonicPlate.PhilippineSea,TDDTTectonicPlateProxy.TectonicPlate_PhilippineSea);
		add(TectonicPlate.Rivera,TDDTTectonicPlateProxy.TectonicPlate_Rivera);
		add(TectonicPlate.Sandwich,TDDTTectonicPlateProxy.TectonicPlate_Sandwich);
		add(TectonicPlate.Scotia,TDDTTectonicPlateProxy.TectonicPlate_Scotia);
		add(TectonicPlate.Shetland,TDDTTectonicPlateProxy.TectonicPlate_Shetland);
		add(TectonicPlate.SolomonSea,TDDTTectonicPlateProxy.TectonicPlate_SolomonSea);
		add(TectonicPlate.Somalia,TDDTTectonicPlateProxy.TectonicPlate_Somalia);
		add(TectonicPlate.SouthAmerica,TDDTTectonicPlateProxy.TectonicPlate_SouthAmerica);
		add(TectonicPlate.SouthBismarck,TDDTTectonicPlateProxy.TectonicPlate_SouthBismarck);
		add(TectonicPlate.Sunda,TDDTTectonicPlateProxy.TectonicPlate_Sunda);
		add(TectonicPlate.Sur,TDDTTectonicPlateProxy.TectonicPlate_Sur);
		add(TectonicPlate.Timor,TDDTTectonicPlateProxy.TectonicPlate_Timor);
		add(TectonicPlate.Tonga,TDDTTectonicPlateProxy.TectonicPlate_Tonga);
		// Unknown is mapped like any other plate, so a proxy result of TectonicPlate_Unknown comes
		// back as TectonicPlate.Unknown instead of lacking an entry. The entries are in
		// alphabetical order, which places it between Tonga and Woodlark.
		add(TectonicPlate.Unknown,TDDTTectonicPlateProxy.TectonicPlate_Unknown);
		add(TectonicPlate.Woodlark,TDDTTectonicPlateProxy.TectonicPlate_Woodlark);
		add(TectonicPlate.Yangtze,TDDTTectonicPlateProxy.TectonicPlate_Yangtze);

	}
}
