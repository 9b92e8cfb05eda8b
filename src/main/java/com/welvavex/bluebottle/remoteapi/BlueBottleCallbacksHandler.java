/*
 * Receives serialized callback messages over Binder, parses each one as a protocol buffer
 * CallBackMessage, and forwards its contents to the single listener given at construction. The
 * callback method ID selects one switch case. That case first checks that the matching sub-message
 * is present and otherwise drops the call silently. Positions are converted to degrees before
 * delivery and satellite records are copied into a new list; most other fields pass through
 * unchanged. The Binder return value is always null, whether the payload is handled, ignored or
 * fails to parse.
 */
package com.welvavex.bluebottle.remoteapi;

import com.google.protobuf.InvalidProtocolBufferException;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottleCallBack;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottleCallBack.BlueBottlePosition;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottleCallBack.BytesTransferred;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottleCallBack.CallBackMessage;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottleCallBack.CallBackMethodID;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottleCallBack.MountPointRecord;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottleCallBack.OnLicenseCheckComplete;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottleCallBack.OnRegistrationStatusChanged;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottleCallBack.OnRtkConnectionStatusReceived;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottleCallBack.RegistrationStatus;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottleCallBack.SatelliteData;

import java.util.ArrayList;
import java.util.List;

/**
 * As an IBlueBottleCallback.Stub, an instance can be passed as the callback of
 * IBlueBottleService.registerBlueBottleCallback. Its onBlueBottleCallBackReceived runs when
 * transaction 1 reaches the Stub's onTransact, so for calls from another process the listener
 * methods run on a Binder thread.
 */
public class BlueBottleCallbacksHandler extends IBlueBottleCallback.Stub {
	
	/**
	 * Receiver for the decoded callbacks. Each method matches one CallBackMethodID case below and
	 * is called only when that case's sub-message is present.
	 */
	public static interface IBlueBottleCallBackListener{
		public void bytesTransferred(long gnssBytesTransferred, long mssBytesTransferred, int freeBufs, int gnssTagJumps,
				int mssTagJumps);
		
		public void onBlueBottleSensorPropertiesReceived(BlueBottleCallBack.OnSensorPropertiesReceived onSensorPropertyReceived);
		public void onUsbTransferFailure();
		public void onUsbBufferOverFlow();
		public void onLBandCNoUpdate(float cno, int beam, int total, int nodigi, float azm, float elevation);
		public void onTimeLimitReached(double elapsedTime);
		public void onLocationReceived(BlueBottlePosition bbPos1, BlueBottlePosition bbPos2);
		public void onSatelliteDataReceived(List<SatelliteData> bbSatelliteDataList, boolean isIonoValid, boolean isUTCValid);
		public void onMountPointTableDownloaded(List<MountPointRecord> bbCallBackObj);
		public void onUSBDetached();
		public void onLicenseCheckComplete(long fromTime, long toTime);
		public void onRTKStatusReceived(String status, long cmrBytesRcvd);
		public void onUsbDataOutOfSync();
		public void onLowBattery();
		public void onRegistrationStatus(RegistrationStatus registrationStatus);
		public void onUsbLowSpeed();
		public void onLicenseExpired();
	}
	/**
	 * Set only by the constructor; while it is null, every payload is discarded before parsing.
	 */
	private IBlueBottleCallBackListener bbCallBackListener = null;
	
	@Override
	public byte[] onBlueBottleCallBackReceived(byte[] callBackPayLoad)
			 {
		
		// Without a listener there is nowhere to deliver, so the payload is not even parsed.
		if(bbCallBackListener == null){
			return null;
		}
		
		byte[] returnValue = null;
		
		if(callBackPayLoad == null){
			return returnValue;
		}
		
		CallBackMessage.Builder callBackMsgBuilder = BlueBottleCallBack.CallBackMessage.newBuilder();
		
		try {
			// mergeFrom throws InvalidProtocolBufferException on bytes that are not a valid
			// CallBackMessage, and the catch below turns that into a null return with no listener
			// call.
			callBackMsgBuilder.mergeFrom(callBackPayLoad);
			CallBackMethodID  method = callBackMsgBuilder.getCallBackMethodID();
			
			
			// Example: a payload whose ID is BLUEBOTTLEPLUS_ONLOWBATTERY but whose onLowBattery
			// field is not set breaks out without calling onLowBattery. An ID not listed here
			// falls to default and is ignored.
			switch(method){
			case BLUEBOTTLEPLUS_BYTES_TRANSFERED:
				if(!callBackMsgBuilder.hasBytesTransferred()) break;
				
				BytesTransferred bytesTransfered = callBackMsgBuilder.getBytesTransferred();
				bbCallBackListener.bytesTransferred(bytesTransfered.getGnssBytesTransferred(), bytesTransfered.getMssBytesTransferred(), 
						bytesTransfered.getNumFreeBufs(), bytesTransfered.getGnssTagJumps(), bytesTransfered.getMssTagJumps());
				break;
			case BLUEBOTTLEPLUS_ONLOCATIONRECEIVED:
				if(!callBackMsgBuilder.hasOnLocationReceived() )break;
				// An empty position list drops the whole callback, so the listener never receives
				// a null first position.
				if(callBackMsgBuilder.getOnLocationReceived().getBluebottlePositionCount() == 0) break;
				
				// Position 0 becomes the listener's first argument and position 1, when present, its second (else null).
				BlueBottlePosition.Builder blueBottlePosition = callBackMsgBuilder.getOnLocationReceived().getBluebottlePosition(0).toBuilder();
				
				// Math.toDegrees treats the stored lat and lon as radians; for example, a latitude
				// of 0.5 becomes about 28.65. Only these two fields change, and the rest of the
				// position is passed on as received.
				if (blueBottlePosition != null) {
					blueBottlePosition.setLat(Math
							.toDegrees(blueBottlePosition.getLat()));
					blueBottlePosition.setLon(Math
							.toDegrees(blueBottlePosition.getLon()));
				}

				// Positions beyond index 1 are ignored, and the second one gets the same
				// radian-to-degree conversion as the first.
				BlueBottlePosition.Builder fixedBbPos = callBackMsgBuilder
						.getOnLocationReceived().getBluebottlePositionCount() > 1 ? callBackMsgBuilder
						.getOnLocationReceived().getBluebottlePosition(1)
						.toBuilder() : null;

				if (fixedBbPos != null) {
					fixedBbPos.setLat(Math.toDegrees(fixedBbPos.getLat()));
					fixedBbPos.setLon(Math.toDegrees(fixedBbPos.getLon()));
				}
				bbCallBackListener.onLocationReceived(blueBottlePosition.build(), fixedBbPos != null ? fixedBbPos.build() : null);
				break;
				
				case BLUEBOTTLEPLUS_ONLBANDCNOUPDATE:
					if(!callBackMsgBuilder.hasOnLBandCNoUpdate())break;
					// Arguments map by position: the total Viterbi symbol count fills the
					// listener's total parameter, and the bad Viterbi symbol count fills the one
					// named nodigi.
					bbCallBackListener.onLBandCNoUpdate(callBackMsgBuilder.getOnLBandCNoUpdate().getCno(), callBackMsgBuilder.getOnLBandCNoUpdate().getBeam(),
							callBackMsgBuilder.getOnLBandCNoUpdate().getTotalViterbiSyms(), callBackMsgBuilder.getOnLBandCNoUpdate().getBadViterbiSyms(), 
							callBackMsgBuilder.getOnLBandCNoUpdate().getAzimuth(), callBackMsgBuilder.getOnLBandCNoUpdate().getElevation());
					break;
				case BLUEBOTTLEPLUS_ONMOUNTPOINTTABLEDOWNLOADED:
					if(!callBackMsgBuilder.hasOnMountPointTableDownloaded())break;
					// The listener receives the message's own record list, not a copy.
					List<MountPointRecord> bbMntPoints= callBackMsgBuilder.getOnMountPointTableDownloaded().getMountPointRecordList();
					bbCallBackListener.onMountPointTableDownloaded(bbMntPoints);
					break;
				case BLUEBOTTLEPLUS_ONSATELLITEDATARECEIVED:
					if(!callBackMsgBuilder.hasOnSatelliteDataReceived())break;
					if(callBackMsgBuilder.getOnSatelliteDataReceived().getSatelliteDataCount() == 0)break;
					List<SatelliteData> satelliteDataList = callBackMsgBuilder.getOnSatelliteDataReceived().getSatelliteDataList();
					// Copying into a new ArrayList gives the listener a list separate from the
					// message's own list.
					ArrayList<SatelliteData> satelliteData = new ArrayList<SatelliteData>();
					satelliteData.addAll(satelliteDataList);
					bbCallBackListener.onSatelliteDataReceived(satelliteData, 
							callBackMsgBuilder.getOnSatelliteDataReceived().getIsIonoValid(), callBackMsgBuilder.getOnSatelliteDataReceived().getIsUTCValid());
					break;
				case BLUEBOTTLEPLUS_ONTIMELIMITREACHED:
					if(!callBackMsgBuilder.hasOnTimeLimitReached())break;
					// The listener's elapsedTime parameter receives the message's utc field
					// unchanged.
					bbCallBackListener.onTimeLimitReached(callBackMsgBuilder.getOnTimeLimitReached().getUtc());
					break;
				case BLUEBOTTLEPLUS_ONUSBBUFFEROVERFLOW:
					if(!callBackMsgBuilder.hasOnUsbBufferOverFlow())break;
					bbCallBackListener.onUsbBufferOverFlow();
					
					break;
				case BLUEBOTTLEPLUS_ONUSBTRANSFERFAILURE:
					if(!callBackMsgBuilder.hasOnUsbTransferFailure())break;
					bbCallBackListener.onUsbTransferFailure();
					break;
				case BLUEBOTTLEPLUS_ONSENSORPROPERTYRECEIVED:
					if(!callBackMsgBuilder.hasOnSensorPropertiesReceived())break;
					bbCallBackListener.onBlueBottleSensorPropertiesReceived(callBackMsgBuilder.getOnSensorPropertiesReceived());
					break;
				case BLUEBOTTLEPLUS_ONUSBDETACHED:
					if(!callBackMsgBuilder.hasOnUSBDetached())break;
					bbCallBackListener.onUSBDetached();
					break;
				case BLUEBOTTLEPLUS_ONLICENSECHECKRESULT:
					if(!callBackMsgBuilder.hasOnLicenseCheckComplete())break;
					OnLicenseCheckComplete licenseCheckenResult = callBackMsgBuilder.getOnLicenseCheckComplete();
					// Both bounds are forwarded as the message's millisecond values, with no
					// conversion.
					bbCallBackListener.onLicenseCheckComplete(licenseCheckenResult.getLicenseValidFromTimeMs(), licenseCheckenResult.getLicenseValidTillTimeMs());
					break;
				case BLUEBOTTLEPLUS_RTK_STATUS_RECEIVED:
					if(!callBackMsgBuilder.hasOnRtkConnectionStatusReceived())break;
					OnRtkConnectionStatusReceived rtkStatus = callBackMsgBuilder.getOnRtkConnectionStatusReceived();
					// The message's cmrx byte count fills the listener's cmrBytesRcvd parameter.
					bbCallBackListener.onRTKStatusReceived(rtkStatus.getStatus(),rtkStatus.getCmrxBytes());
					break;
				case BLUEBOTTLEPLUS_ONUSBDATAOUTOFSYNC:
					if(!callBackMsgBuilder.hasOnUsbDataOutOfSync())break;
					bbCallBackListener.onUsbDataOutOfSync();
					break;
				case BLUEBOTTLEPLUS_ONUSBLOWSPEED:
					if(!callBackMsgBuilder.hasOnUsbLowSpeed())break;
					bbCallBackListener.onUsbLowSpeed();
					break;
				case BLUEBOTTLEPLUS_ONLOWBATTERY:
					if(!callBackMsgBuilder.hasOnLowBattery())break;
					bbCallBackListener.onLowBattery();
					break;
				case BLUEBOTTLEPLUS_ON_REGISTRATION_STATUS_CHANGED:
					if(!callBackMsgBuilder.hasOnRegistrationStatusChanged())break;
					OnRegistrationStatusChanged registrationChanged = callBackMsgBuilder.getOnRegistrationStatusChanged();
					bbCallBackListener.onRegistrationStatus(registrationChanged.getRegistrationStatus());
					break;
				case BLUEBOTTLEPLUS_ONLICENSE_EXPIRED:
					if(!callBackMsgBuilder.hasOnLicenseExpired())break;
					bbCallBackListener.onLicenseExpired();
					break;
				default:
					break;
				}
			} catch (InvalidProtocolBufferException e) {
				// A parse failure is only printed, so the sender receives the same null reply it
				// would get for a handled payload.
				e.printStackTrace();
				return returnValue;
			}
			
		// returnValue is never reassigned, so every path returns null and the Binder reply carries
		// a null byte array.
		return returnValue;
				
	}
	
	/**
	 * The listener passed here is the only one this handler ever calls; passing null makes the
	 * handler discard every payload.
	 */
	public BlueBottleCallbacksHandler(IBlueBottleCallBackListener bbCallBackListener){
		this.bbCallBackListener = bbCallBackListener;
	}
}
