package welvavex.jssi.interfaces.gnss.radioconfigurationgnss;

/**
 * Radio protocol of the receiver's internal radio (the protocols the driver's proxy names).
 */
public enum RadioProtocolType
{
	RP_Satel,
	RP_Transparent,
	RP_TransparentFST,
	RP_TrimMark2,
	RP_TrimMark3,
	RP_TrimTalk450S,
	RP_TT450S_HW,
	RP_TrimComm900
}
