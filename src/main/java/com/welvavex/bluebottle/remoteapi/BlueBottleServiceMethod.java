package com.welvavex.bluebottle.remoteapi;

import android.os.RemoteException;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.AdvancedConfigurationParameter;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.CheckLicense;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.CloseFile;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.CompleteRtxInitialization;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.ConfigurationParameter;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.DeleteFile;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.DisableL2C;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.DownloadMountPointTable;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.EnableSbas;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.ForceRoving;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.GetCreatedTime;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.GetDefaultAdvancedConfigParameter;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.GetDopMask;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.GetFileLength;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.GetMinElevation;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.GetPid;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.GetServiceExpiryTime;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.GetVRSReferenceFrame;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.InitRtxReferencePosition;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.InputLoggingOptions;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.ListFiles;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.OpenFile;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.PutAdditionalPointInfo;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.PutPointInfo;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.PutRcvrRovingMode;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.PutRcvrStaticMode;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.PutSurveyStationInfo;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.RTKSettings;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.ReadFile;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.ResetRtk;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.RestartT0xLogging;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.SendNoise;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.ServiceMethod;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.ServiceMethodID;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.SetDopMask;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.SetMinElevation;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.SetPositionRate;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.SetSatelliteEnabled;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.SetSatelliteTypeEnabled;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.SetWetDrySubscription;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.StartGgkxLogging;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.StartGnss;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.StartObservation;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.StartRTKSession;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.StartRTXViaIP;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.StartRtxViaLband;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.StartT0xLogging;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.StopGnss;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.StopObservation;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.StopRtkSession;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.StopRtxViaIp;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.StopRtxViaLBand;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.StopT0xLogging;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.SupportsDataLogging;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.SupportsNtrip;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.SupportsRtxQuickStart;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.SupportsRtxViaIp;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.SupportsRtxViaLBand;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle.SupportsSBAS;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottleSatelliteType.SatelliteType;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottleStatus.ConnectionStatus;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottleStatus.ServiceMethodReturnVal;

import java.util.List;

/**
 * Client-side wrapper around the service binder. Each public method builds one ServiceMethod
 * request, sends it through call, and maps a missing reply to a fixed sentinel value. No method
 * here throws for a remote failure.
 */
public class BlueBottleServiceMethod {
	private IBlueBottleService mServiceBinder = null;

	/**
	 * Constructor
	 * 
	 * @param serviceBinder
	 */
	public BlueBottleServiceMethod(IBlueBottleService serviceBinder) {
		// A null binder is accepted. Every call then returns its failure value without contacting
		// the service.
		this.mServiceBinder = serviceBinder;
	}

	/**
	 * Sends one request to the service and parses the reply. The method ID is stamped onto the
	 * builder here, so callers only fill in the payload. Null is returned in four cases: no binder
	 * was given, the service replied with null, the remote call threw RemoteException, or the
	 * reply bytes could not be parsed. Callers cannot tell these cases apart. Each public method
	 * turns null into its own sentinel value.
	 */
	private ServiceMethodReturnVal call(ServiceMethod.Builder builder,
			ServiceMethodID methodId) {
		if (mServiceBinder == null) {
			return null;
		}

		// Set the methodID and call our service
		builder.setMethodID(methodId);
		// The builder is built at this point. Any nested builders attached to it are captured as
		// they are now, so later changes to them do not affect this request.
		byte methodCall[] = builder.build().toByteArray();
		try {
			byte response[] = mServiceBinder
					.BluebottleServiceFunction(methodCall);

			if (response == null) {
				return null;
			}

			// Response !=null so we proceed to parse.
			ServiceMethodReturnVal.Builder ret = ServiceMethodReturnVal
					.newBuilder();
			// Parsing starts from an empty ServiceMethodReturnVal, so only the fields the service
			// actually set will report as present through their has methods.
			ret.mergeFrom(response);

			return ret.build();
		} catch (RemoteException e2) {
			e2.printStackTrace();
		} catch (InvalidProtocolBufferException e2) {
			e2.printStackTrace();
		}

		// Reached only after an exception has been printed. No exception is thrown to the caller.
		return null;
	}

	/**
	 * Gets the default advanced config parameters.
	 * 
	 * @return the AdvancedConfigurationParameter object
	 */
	public AdvancedConfigurationParameter GetDefaultAdvancedConfigParameter() {
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();

		GetDefaultAdvancedConfigParameter.Builder gdacp = GetDefaultAdvancedConfigParameter
				.newBuilder();

		smb.setGetDefaultAdvancedConfigParameter(gdacp);

		ServiceMethodReturnVal r = call(smb,
				ServiceMethodID.METHOD_GET_DEFAULT_ADVANCED_CONFIG_PARAMETER);

		// Returns null when the call failed or the reply had no default-parameter result.
		if (r != null
				&& r.hasGetDefaultAdvancedConfigParameterReturnVal() == true) {
			return r.getGetDefaultAdvancedConfigParameterReturnVal()
					.getAdvancedConfigurationParameter();
		}
		return null;
	}

	/**
	 * Method for enabling/disabling notifications for specific Wet\Dry events.
	 * 
	 * @param wetDrySubscriptionMask
	 *            Integer Bit field for indicating the Wet/Dry events to be
	 *            enabled/disabled.
	 */
	public void SetWetDrySubscription(int wetDrySubscriptionMask) {
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();

		SetWetDrySubscription.Builder swds = SetWetDrySubscription.newBuilder();
		swds.setWetDrySubscriptionMask(wetDrySubscriptionMask);

		smb.setSetWetDrySubscription(swds);
		// No result is returned, so a failed call goes unnoticed by the caller.
		call(smb, ServiceMethodID.METHOD_SET_WET_DRY_SUBSCRIPTION);
	}

	/**
	 * Validates a given java web token (JWT).
	 * 
	 * @param jwt
	 *            The token that needs to be validated.
	 * 
	 */
	public void checkLicense(byte[] jwt) {
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		CheckLicense.Builder cl = CheckLicense.newBuilder();
		// ByteString.copyFrom copies the token bytes, so later changes to the caller's array do
		// not affect the request. A null array makes copyFrom throw before any call is made. No
		// result is returned, so the outcome of the check is not visible to the caller.
		cl.setJavaWebToken(ByteString.copyFrom(jwt));

		smb.setCheckLicense(cl);
		call(smb, ServiceMethodID.METHOD_CHECK_LICENSE);

	}

	/**
	 * Closes the file with the given file handle.
	 * 
	 * @param handle
	 * 
	 * @return Codes associated with service errors.
	 * 
	 */
	public int closeFile(int handle) {
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		CloseFile.Builder cf = CloseFile.newBuilder();
		cf.setHandle(handle);

		smb.setCloseFile(cf);

		ServiceMethodReturnVal r = call(smb,
				ServiceMethodID.METHOD_CLOSE_FILE);

		// On failure this returns 0, the same value a successful status could hold. A caller
		// cannot use 0 alone to detect an error here.
		if (r != null && r.hasCloseFileReturnVal() == true) {
			return r.getCloseFileReturnVal().getStatus();
		}

		return 0; // error
	}

	/**
	 * Completes the RTX initialization.
	 */
	public void completeRtxInitialization() {
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();

		CompleteRtxInitialization.Builder cri = CompleteRtxInitialization
				.newBuilder();

		smb.setCompleteRtxInitialization(cri);
		// No result is returned, so a failed call goes unnoticed by the caller.
		call(smb, ServiceMethodID.METHOD_COMPLETE_RTX_INITIALIZATION);
	}

	/**
	 * Deletes a file from flash storage with the given file name
	 * 
	 * @param fileName
	 * 
	 * @return Status returned by the service, or -1 on error.
	 * 
	 */
	public int deleteFile(String fileName) {
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		DeleteFile.Builder df = DeleteFile.newBuilder();
		df.setFileName(fileName);

		smb.setDeleteFile(df);

		ServiceMethodReturnVal r = call(smb,
				ServiceMethodID.METHOD_DELETE_FILE);

		// Unlike closeFile, failure here is reported as -1.
		if (r != null && r.hasDeleteFileReturnVal() == true) {
			return r.getDeleteFileReturnVal().getStatus();
		}
		return -1;
	}

	/**
	 * Enables or disables L2C signals
	 * 
	 * @param isL2CDisabled
	 */
	public void disableL2C(boolean isL2CDisabled) {
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		DisableL2C.Builder dl2c = DisableL2C.newBuilder();
		dl2c.setIsL2CDisabled(isL2CDisabled);

		smb.setDisableL2C(dl2c);
		// The flag is sent as given: true disables L2C and false enables it.
		call(smb, ServiceMethodID.METHOD_DISABLE_L2C);
	}
	
	/**
	 * Downloads a mount point table from a server with the given host name
	 * and port number.
	 * 
	 * @param fqdn
	 * @param port
	 */
	public void downloadMountPoint(String fqdn, int port) {
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		DownloadMountPointTable.Builder dmpt = DownloadMountPointTable
				.newBuilder();
		dmpt.setFqdn(fqdn);
		dmpt.setPort(port);

		smb.setDownloadMountPointTable(dmpt);
		// No result is returned, so a failed download request goes unnoticed by the caller.
		call(smb, ServiceMethodID.METHOD_DOWNLOAD_MOUNT_POINT_TABLE);
	}

	/**
	 * Enable Space Based Augmentation Service
	 * 
	 * @param enable
	 */
	public void enableSbas(boolean enable) {
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		EnableSbas.Builder es = EnableSbas.newBuilder();
		es.setEnableSbas(enable);

		smb.setEnableSbas(es);
		call(smb, ServiceMethodID.METHOD_ENABLE_SBAS);
	}

	/**
	 * Forces service to stay in roving mode.
	 */
	public boolean forceRoving() {
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		ForceRoving.Builder fr = ForceRoving.newBuilder();

		smb.setForceRoving(fr);
		ServiceMethodReturnVal r = call(smb,
				ServiceMethodID.METHOD_FORCE_ROVING);

		// Returns false both when the service reports failure and when the call itself fails.
		if (r != null && r.hasForceRovingReturnVal() == true) {
			return r.getForceRovingReturnVal().getStatus();
		}

		return false;
	}

	/**
	 * Gets the DOP mask value used for filtering Position calculations.
	 * 
	 * DOP measures the quality of a positon fix based on the relative POSITION
	 * of the satellites used in the fix. There are several types of DOP:
	 * Dilution of Precision (DOP) * Horizontal Dilution of Precision (HDOP) *
	 * Vertical Dilution of Precision (VDOP) * Position Dilution of Precision
	 * (PDOP) * Geometric Dilution of Precision (GDOP) Typically, GDOP = PDOP +
	 * TDOP (Time Dilution of Precision).
	 * 
	 * DOP will vary with the relative position of the satellites used in a
	 * position fix, how accurate the measured timing is, and user's altitude
	 * (effects the number of visible satellites).
	 * 
	 * @return Dop Mask
	 */
	public double getDopMask() {
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		GetDopMask.Builder gdm = GetDopMask.newBuilder();

		smb.setGetDopMask(gdm);

		ServiceMethodReturnVal r = call(smb, ServiceMethodID.METHOD_GET_DOP_MASK);
		// The value 0 is returned on failure, so a real mask of 0 cannot be told from a failed
		// call.
		if (r != null && r.hasGetDopMaskReturnVal() == true) {
			return r.getGetDopMaskReturnVal().getDopMask();
		}
		return 0;
	}

	/**
	 * Gets the creation time for an existing file.
	 * 
	 * @param fileName
	 * @return Unix time stamp of the creation, or -1 on error.
	 */
	public long getFileCreatedTime(String fileName) {
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		GetCreatedTime.Builder gct = GetCreatedTime.newBuilder();
		gct.setFileName(fileName);

		smb.setGetCreatedTime(gct);

		ServiceMethodReturnVal r = call(smb,
				ServiceMethodID.METHOD_GET_CREATED_TIME);

		// The timestamp is a long. The value -1 marks failure.
		if (r != null && r.hasGetCreatedTimeReturnVal() == true) {
			return r.getGetCreatedTimeReturnVal().getUnixTimeStamp();
		}

		return -1;
	}

	/**
	 * Gets the size of an existing file.
	 * 
	 * @param fileName
	 * @return The file length. Returns -1 for error.
	 */
	public int getFileSize(String fileName) {
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		GetFileLength.Builder gfl = GetFileLength.newBuilder();
		gfl.setFileName(fileName);

		smb.setGetFileLength(gfl);

		ServiceMethodReturnVal r = call(smb,
				ServiceMethodID.METHOD_GET_FILE_LENGTH);

		// The value -1 marks failure, so it cannot be confused with a zero-length file.
		if (r != null && r.hasGetFileLengthReturnVal() == true) {
			return r.getGetFileLengthReturnVal().getFileLength();
		}

		return -1;
	}

	/**
	 * GetMinElevation
	 * 
	 * @return mask Get the current Elevation Angle used to exclude signals from
	 *         low elevation satellite
	 */

	public double getMinElevation() {
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		GetMinElevation.Builder ge = GetMinElevation.newBuilder();

		smb.setGetMinElevation(ge);
		ServiceMethodReturnVal r = call(smb,
				ServiceMethodID.METHOD_GET_MIN_ELEVATION);

		// As with the DOP mask, 0 doubles as the failure value.
		if (r != null && r.hasGetMinElevationReturnVal() == true) {
			return r.getGetMinElevationReturnVal().getMinElevation();
		}

		return 0;
	}

	/**
	 * Returns the process ID of the service.
	 * 
	 * @return int of the process ID
	 */
	public int getPid() {
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		GetPid.Builder gp = GetPid.newBuilder();

		smb.setGetPid(gp);
		ServiceMethodReturnVal r = call(smb, ServiceMethodID.METHOD_GET_PID);

		// The value -1 marks failure. It is never a valid process ID.
		if (r != null && r.hasGetPidReturnVal() == true) {
			return r.getGetPidReturnVal().getPid();
		}

		return -1;
	}

	/**
	 * Gets the service expiry time
	 * 
	 * @return double value
	 */
	public double getServiceExpiryTime() {
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		GetServiceExpiryTime.Builder ste = GetServiceExpiryTime.newBuilder();

		smb.setGetServiceExpiryTime(ste);
		ServiceMethodReturnVal r = call(smb,
				ServiceMethodID.METHOD_GET_SERVICE_EXPIRY_TIME);

		// The value 0 is returned on failure, the same value as an expiry time of zero.
		if (r != null && r.hasGetServiceExpiryTimeReturnVal() == true) {
			return r.getGetServiceExpiryTimeReturnVal().getTimeToServiceExpiry();
		}

		return 0;
	}

	/**
	 * Gets the VRS Reference Frame.
	 * 
	 * @return String Reference Frame
	 */
	public String getVRSReferenceFrame() {
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		GetVRSReferenceFrame.Builder gvrs = GetVRSReferenceFrame.newBuilder();

		smb.setGetVRSReferenceFrame(gvrs);
		ServiceMethodReturnVal r = call(smb,
				ServiceMethodID.METHOD_GET_VRS_REFERENCE_FRAME);

		// Null means the call failed or the reply had no reference frame result.
		if (r != null && r.hasGetVRSReferenceFrameReturnVal() == true) {
			return r.getGetVRSReferenceFrameReturnVal().getReferenceFrame();
		}

		return null;
	}

	/**
	 * Initializes the RTX reference position.
	 */
	public void initRtxReferencePosition() {
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();

		InitRtxReferencePosition.Builder irrp = InitRtxReferencePosition
				.newBuilder();

		smb.setInitRtxReferencePosition(irrp);
		call(smb, ServiceMethodID.METHOD_INIT_RTX_REFERENCE_POS);
	}

	/**
	 * Returns the list of files.
	 * 
	 * @return List of file names
	 */
	public List<String> listFiles() {
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		ListFiles.Builder lf = ListFiles.newBuilder();

		smb.setListFiles(lf);
		ServiceMethodReturnVal r = call(smb, ServiceMethodID.METHOD_LIST_FILES);

		// The returned list comes straight from the parsed message. Null means the call failed,
		// which is distinct from an empty list of files.
		if (r != null && r.hasListFilesReturnVal() == true) {
			return r.getListFilesReturnVal().getFilesNamesListList();
		}

		return null;
	}

	/**
	 * Opens a file with the given file name
	 * 
	 * @param fileName
	 * @return handle
	 */
	public int openFile(String fileName) {
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		OpenFile.Builder of = OpenFile.newBuilder();
		of.setFileName(fileName);

		smb.setOpenFile(of);

		ServiceMethodReturnVal r = call(smb, ServiceMethodID.METHOD_OPEN_FILE);

		// On failure this returns 0, so a handle of 0 cannot be told apart from a failed open.
		if (r != null && r.hasOpenFileReturnVal() == true) {
			return r.getOpenFileReturnVal().getFileHandle();
		}

		return 0;
	}

	/**
	 * Stores additional information for a position.
	 * 
	 * @param stationId
	 * @param cogo
	 * @param remarks
	 * @return status returned by the service
	 */
	public boolean putAdditionalPointInfo(String stationId, String cogo,
			String remarks) {

		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		PutAdditionalPointInfo.Builder papi = PutAdditionalPointInfo
				.newBuilder();

		// Generated protobuf setters reject null strings, so every argument must be non-null.
		papi.setStationId(stationId);
		papi.setCogoCode(cogo);
		papi.setRemarks(remarks);

		smb.setPutAdditionalPointInfo(papi);
		ServiceMethodReturnVal r = call(smb,
				ServiceMethodID.METHOD_PUT_ADDITIONAL_POINT_INFO);
		// Returns false when the service reports failure or when there is no usable reply.
		if (r != null && r.hasPutAdditionalPointInfoReturnVal() == true) {
			return r.getPutAdditionalPointInfoReturnVal().getStatus();
		}

		return false;
	}

	/**
	 * Stores point information for a position.
	 * 
	 * @param antennaHeight
	 * @param heightCode
	 * @param stationId
	 * @param cogo
	 * @param remarks
	 * @return status returned by the service
	 */
	public boolean putPointInfo(double antennaHeight, char heightCode,
			String stationId, String cogo, String remarks) {

		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		PutPointInfo.Builder ppi = PutPointInfo.newBuilder();

		// The height code character and all three strings must be non-null for the setters.
		ppi.setAntHeight(antennaHeight);
		ppi.setHeightCodeAscii(heightCode);
		ppi.setStationId(stationId);
		ppi.setCogoCode(cogo);
		ppi.setRemarks(remarks);

		smb.setPutPointInfo(ppi);

		ServiceMethodReturnVal r = call(smb,
				ServiceMethodID.METHOD_PUT_POINT_INFO);

		// Returns false when the service reports failure or when there is no usable reply.
		if (r != null && r.hasPutPointInfoReturnVal() == true) {
			return r.getPutPointInfoReturnVal().getStatus();
		}

		return false;
	}

	/**
	 * Set the service to roving mode.
	 * 
	 * @return true if the command completed 
	 */
	public boolean putRcvrRovingMode() {
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		PutRcvrRovingMode.Builder prrm = PutRcvrRovingMode.newBuilder();
		smb.setPutRcvrRovingMode(prrm);
		ServiceMethodReturnVal r = call(smb,
				ServiceMethodID.METHOD_PUT_RCVR_ROVING_MODE);
		// Returns false when the service reports failure or when there is no usable reply.
		if (r != null && r.hasPutRcvrRovingModeReturnVal() == true) {
			return r.getPutRcvrRovingModeReturnVal().getStatus();
		} else {
			return false;
		}
	}

	/**
	 * Set the service to static mode.
	 * 
	 * @return true if the command completed
	 */
	public boolean putRcvrStaticMode() {
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		PutRcvrStaticMode.Builder prsm = PutRcvrStaticMode.newBuilder();
		smb.setPutRcvrStaticMode(prsm);
		ServiceMethodReturnVal r = call(smb,
				ServiceMethodID.METHOD_PUT_RCVR_STATIC_MODE);
		// Returns false when the service reports failure or when there is no usable reply.
		if (r != null && r.hasPutRcvrStaticModeReturnVal() == true) {
			return r.getPutRcvrStaticModeReturnVal().getStatus();
		} else {
			return false;
		}
	}

	/**
	 * Stores survey station information for a position.
	 * 
	 * @param stationName
	 * @param antennaHeight
	 * @param heightCode
	 * @param stationID
	 * @param cogo
	 * @param remarks
	 * @return status returned by the service
	 */
	public boolean putSurveyStationInfo(String stationName,
			String antennaHeight, char heightCode, String stationID,
			String cogo, String remarks) {

		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		PutSurveyStationInfo.Builder pssi = PutSurveyStationInfo.newBuilder();

		// The antenna height is sent as a string here, unlike putPointInfo, which takes a double.
		pssi.setStationName(stationName);
		pssi.setAntennaHeight(antennaHeight);
		pssi.setHeightCodeAscii(heightCode);
		pssi.setStationId(stationID);
		pssi.setCogoCode(cogo);
		pssi.setRemarks(remarks);

		smb.setPutSurveyStationInfo(pssi);

		ServiceMethodReturnVal r = call(smb,
				ServiceMethodID.METHOD_PUT_SURVEY_STATION_INFO);

		// Returns false when the service reports failure or when there is no usable reply.
		if (r != null && r.hasPutSurveyStationInfoReturnVal() == true) {
			return r.getPutSurveyStationInfoReturnVal().getStatus();
		}

		return false;
	}

	/**
	 * Reads the contents of the file with the given file handle.
	 * 
	 * @param handle
	 * @param offset
	 *            is the offset from the beginning of the file in order to locate
	 *            the first byte of data read.
	 * @param length
	 *            is the number of bytes of data to read.
	 * @return the bytes read, or null on error
	 */
	public byte[] readFile(int handle, int offset, int length) {
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		ReadFile.Builder rf = ReadFile.newBuilder();

		rf.setHandle(handle);
		rf.setOffset(offset);
		// The offset and length are passed through unchecked. Any range checking happens on the
		// service side.
		rf.setLength(length);

		smb.setReadFile(rf);

		ServiceMethodReturnVal r = call(smb, ServiceMethodID.METHOD_READ_FILE);

		// The contents are copied into a new array. If the reply has no contents field set, the
		// result is an empty array rather than null.
		if (r != null && r.hasReadFileReturnVal() == true) {
			return r.getReadFileReturnVal().getFileContents().toByteArray();
		}

		return null;
	}

	/**
	 * Resets the rtk session.
	 * 
	 */
	public void resetRtk() {
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		ResetRtk.Builder rr = ResetRtk.newBuilder();

		smb.setResetRtk(rr);

		call(smb, ServiceMethodID.METHOD_RESET_RTK);
	}

	/**
	 * Restarts logging and returns the T0X file path.
	 * 
	 * @return path
	 */
	public String restartT0XLogging() {
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		RestartT0xLogging.Builder rl = RestartT0xLogging.newBuilder();

		smb.setRestartT0XLogging(rl);

		ServiceMethodReturnVal r = call(smb,
				ServiceMethodID.METHOD_RESTART_T0X_LOGGING);
		// Null means no path could be obtained from the service.
		if (r != null && r.hasRestartT0XLoggingReturnVal() == true) {
			return r.getRestartT0XLoggingReturnVal().getT0XPath();
		}
		return null;
	}

	/**
	 * Enables or disables SendNoise.
	 * 
	 * @param isSendNoiseEnabled
	 */
	public void sendNoise(boolean isSendNoiseEnabled) {
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		SendNoise.Builder sn = SendNoise.newBuilder();

		sn.setIsSendNoiseEnabled(isSendNoiseEnabled);
		smb.setSendNoise(sn);
		call(smb, ServiceMethodID.METHOD_SEND_NOISE);
	}

	/***
	 * SetDopMask
	 * Set the threshold of maximum Dop used in calculating the new position.
	 * DOP measures the quality of a positon fix based on the relative POSITION
	 * of the satellites used in the fix. There are several types of DOP: *
	 * Dilution of Precision (DOP) * Horizontal Dilution of Precision (HDOP) *
	 * Vertical Dilution of Precision (VDOP) * Position Dilution of Precision
	 * (PDOP) * Geometric Dilution of Precision (GDOP) Typically, GDOP = PDOP +
	 * TDOP (Time Dilution of Precision).
	 * 
	 * DOP will vary with the relative position of the satellites used in a
	 * position fix, how accurate the measured timing is, and user's altitude
	 * (effects the number of visible satellites).
	 * 
	 * @param mask
	 *            The DOP mask.
	 */
	public void setDopMask(double mask) {
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		SetDopMask.Builder sdm = SetDopMask.newBuilder();
		sdm.setDopMask(mask);
		smb.setSetDopMask(sdm);
		call(smb, ServiceMethodID.METHOD_SET_DOP_MASK);
	}

	/**
	 * SetMinElevation Set the threshold of minimum elevation below
	 * which the signal from this satellite will not be used to calculate new
	 * position.
	 * 
	 * @param mask
	 *            The elevation mask.
	 */
	public void setMinElevation(double mask) {
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		SetMinElevation.Builder sme = SetMinElevation.newBuilder();
		sme.setElevationMask(mask);
		smb.setSetMinElevation(sme);
		call(smb, ServiceMethodID.METHOD_SET_MIN_ELEVATION);
	}

	/**
	 * Sets the position and measurement rates
	 * 
	 * @param positionRate
	 *            The position rate
	 * @param measurementRate
	 *            The measurement rate
	 * @return true if the rate was set
	 */
	public boolean setPositionRate(int positionRate, int measurementRate) {
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		SetPositionRate.Builder spr = SetPositionRate.newBuilder();
		spr.setPositionRate(positionRate);
		spr.setMeasurementRate(measurementRate);
		smb.setSetPositionRate(spr);
		ServiceMethodReturnVal r = call(smb,
				ServiceMethodID.METHOD_SET_POS_RATE);

		// Returns false when the service did not set the rate or when the call failed.
		if (r != null && r.hasSetPositionRateReturnVal() == true) {
			return r.getSetPositionRateReturnVal().getIsPositionRateSet();
		}

		return false;
	}

	/**
	 * Enable/Disable satellite tracking.
	 * 
	 * @param prnMask
	 *            The PRN mask
	 * @param enabled
	 *            true or false
	 * @param satelliteType
	 */
	public void setSatelliteEnabled(int prnMask, boolean enabled,
			SatelliteType satelliteType) {
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		SetSatelliteEnabled.Builder sse = SetSatelliteEnabled.newBuilder();
		// The mask and type are forwarded unchanged. No result is returned to the caller.
		sse.setPrn(prnMask);
		sse.setIsEnabled(enabled);
		sse.setBlueBottleSatelliteType(satelliteType);

		smb.setSetSatelliteEnabled(sse);
		call(smb, ServiceMethodID.METHOD_SET_SATELLITE_ENABLED);
	}

	/**
	 * Enables or disables a particular type of satellite for position
	 * calculations
	 * 
	 * @param satelliteType
	 *            The satellite type
	 * @param isEnabled
	 *            true - to enable the satellite, false - to disable the
	 *            satellite
	 * @return true if the satellite type was set
	 */
	public boolean setSatelliteTypeEnabled(SatelliteType satelliteType,
			boolean isEnabled) {
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		SetSatelliteTypeEnabled.Builder sste = SetSatelliteTypeEnabled
				.newBuilder();
		sste.setBlueBottleSatelliteType(satelliteType);
		sste.setIsEnabled(isEnabled);

		smb.setSetSatelliteTypeEnabled(sste);
		ServiceMethodReturnVal r = call(smb,
				ServiceMethodID.METHOD_SET_SATELLITE_TYPE);

		// Returns false when the service did not set the type or when the call failed.
		if (r != null && r.hasSetSatelliteTypeReturnVal() == true) {
			return r.getSetSatelliteTypeReturnVal().getIsSatelliteTypeSet();
		}

		return false;
	}

	/**
	 * Enables position/time data logging in the GGKX format.
	 * 
	 * @return file path for the open GGKX report
	 */
	public String startGgkxLogging() {
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		StartGgkxLogging.Builder sgl = StartGgkxLogging.newBuilder();

		smb.setStartGgkxLogging(sgl);
		ServiceMethodReturnVal r = call(smb,
				ServiceMethodID.METHOD_START_GGKX_LOGGING);
		// Null means the call failed or the reply had no GGKX result.
		if (r != null && r.hasStartGgkxLoggingReturnVal() == true) {
			return r.getStartGgkxLoggingReturnVal().getGgkxPath();
		}
		return null;
	}

	/**
	 * Starts the GNSS engine with given BB Parameter settings.
	 * 
	 * @param configurationParameter
	 *            The defined configuration parameter
	 * @param advancedConfigurationParameter
	 *            The defined advanced configuration parameter
	 * @return true if gnss engine starts successfully otherwise false
	 */
	public boolean startGnss(
			ConfigurationParameter.Builder configurationParameter,
			AdvancedConfigurationParameter.Builder advancedConfigurationParameter) {
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		StartGnss.Builder sg = StartGnss.newBuilder();

		// Both parameter builders are built when attached, so changes made to them after this
		// point are not sent. The method returns false when the reply is missing or carries no
		// StartGnss result.
		sg.setConfigurationParameter(configurationParameter);
		sg.setAdvancedConfigurationParameter(advancedConfigurationParameter);

		smb.setStartGnss(sg);
		ServiceMethodReturnVal r = call(smb, ServiceMethodID.METHOD_START_GNSS);
		if (r != null && r.hasStartGnssReturnVal() == true) {
			return r.getStartGnssReturnVal().getIsStartGnssSuccess();
		}
		return false;
	}

	/**
	 * StartObservation: starts a data collection.
	 * 
	 * @return true if successful
	 */
	public boolean startObservation() {
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		StartObservation.Builder so = StartObservation.newBuilder();
		smb.setStartObservation(so);
		ServiceMethodReturnVal r = call(smb,
				ServiceMethodID.METHOD_START_OBSERVATION);
		// Returns false when the service reports failure or when there is no usable reply.
		if (r != null && r.hasStartObservationReturnVal() == true) {
			return r.getStartObservationReturnVal().getStatus();
		} else {
			return false;
		}
	}

	/**
	 * Starts an rtk session with the given settings
	 * 
	 * @param rtkSettingsBuilder
	 *            instance of RTKSettings.Builder
	 * @return a ConnectionStatus
	 */
	public ConnectionStatus startRtkSession(
			RTKSettings.Builder rtkSettingsBuilder) {
		// The settings builder is built when it is attached to the request.
		// CONNECTION_STATUS_UNKNOWN is returned when there is no usable reply.
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		StartRTKSession.Builder starts = StartRTKSession.newBuilder();
		starts.setRtkSettings(rtkSettingsBuilder);
		// GGA sending is always requested for an RTK session. The caller's settings cannot turn it
		// off here.
		starts.setSendGGA(true);

		smb.setStartRTKSession(starts);
		ServiceMethodReturnVal r = call(smb,
				ServiceMethodID.METHOD_START_RTK);

		if (r != null && r.hasStartRTKReturnVal() == true) {
			return r.getStartRTKReturnVal().getConnectionStatus();
		}
		return ConnectionStatus.CONNECTION_STATUS_UNKNOWN;
	}

	/**
	 * Starts RTX via IP with the specified logging options.
	 * 
	 * @param rtxIpOptions
	 *            the input logging options
	 * @return a ConnectionStatus
	 */
	public ConnectionStatus startRtxViaIp(
			InputLoggingOptions rtxIpOptions) {
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		StartRTXViaIP.Builder start = StartRTXViaIP.newBuilder();

		// As in the L-band start, RTK logging is enabled when either ATL or Metis logging is on in
		// the options. The options are also forwarded unchanged to the service.
		final boolean isLoggingEnabled = rtxIpOptions.getIsAtlLoggingEnabled()
				|| rtxIpOptions.getIsMetisLoggingEnabled();
		start.setIsRtkLoggingEnabled(isLoggingEnabled);
		start.setInputLoggingOptions(rtxIpOptions);
		smb.setStartRtxViaIP(start);
		ServiceMethodReturnVal r = call(smb,
				ServiceMethodID.METHOD_START_RTX_VIA_IP);
		if (r != null && r.hasStartRtxViaIpReturnVal() == true) {
			return r.getStartRtxViaIpReturnVal().getConnectionStatus();
		}

		return ConnectionStatus.CONNECTION_STATUS_UNKNOWN;
	}

	/**
	 * Start a connection to the RTX service using Lband input.The specified logging options are also
	 * specified here.
	 * 
	 * @param latDegrees
	 *            latitude in degrees, converted to radians for the service
	 * @param lonDegrees
	 *            longitude in degrees, converted to radians for the service
	 * @param rtxLbandOptions
	 *            the input logging options
	 * @return a ConnectionStatus
	 */
	public ConnectionStatus startRtxViaLband(double latDegrees,
			double lonDegrees,
			InputLoggingOptions rtxLbandOptions) {
		// Starts an RTX connection over L-band. The support query below is a separate service
		// round trip made before this request is sent. If the query fails or reports no support,
		// the method returns CONNECTION_STATUS_UNKNOWN and the start request is never sent.
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();

		// A failed call inside supportsRtxViaLband yields false, so a missing binder or a remote
		// failure also ends here with CONNECTION_STATUS_UNKNOWN.
		if (supportsRtxViaLband() == false) {
			return ConnectionStatus.CONNECTION_STATUS_UNKNOWN;
		}

		StartRtxViaLband.Builder start = StartRtxViaLband.newBuilder();
		// The flag is true when either ATL or Metis logging is requested. For example, ATL off and
		// Metis on gives true. Both off gives false.
		final boolean isLoggingEnabled = rtxLbandOptions.getIsAtlLoggingEnabled()
				|| rtxLbandOptions.getIsMetisLoggingEnabled();
		start.setIsRtkLoggingEnabled(isLoggingEnabled);
		start.setInputLoggingOptions(rtxLbandOptions);
		// The service expects radians. For example, 45.0 degrees is sent as about 0.7854 and -90.0
		// degrees as about -1.5708.
		start.setLat(Math.toRadians(latDegrees));
		start.setLon(Math.toRadians(lonDegrees));
		smb.setStartRtxViaLband(start);
		ServiceMethodReturnVal r = call(smb,
				ServiceMethodID.METHOD_START_RTX_VIA_LBAND);
		if (r != null && r.hasStartRtxViaLBandReturnVal() == true) {
			return r.getStartRtxViaLBandReturnVal().getConnectionStatus();
		}
		return ConnectionStatus.CONNECTION_STATUS_UNKNOWN;
	}

	/**
	 * Starts T0X logging
	 * 
	 * @return file path
	 */
	public String startT0xLogging() {
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		StartT0xLogging.Builder sl = StartT0xLogging.newBuilder();

		smb.setStartT0XLogging(sl);
		ServiceMethodReturnVal r = call(smb,
				ServiceMethodID.METHOD_START_T0X_LOGGING);
		// Null means the call failed or the reply had no T0X start result.
		if (r != null && r.hasStartT0XLoggingReturnVal() == true) {
			return r.getStartT0XLoggingReturnVal().getT0XPath();
		}
		return null;
	}

	/**
	 * Stops the GNSS engine
	 */
	public void stopGnss() {
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		StopGnss.Builder sg = StopGnss.newBuilder();

		smb.setStopGnss(sg);
		call(smb, ServiceMethodID.METHOD_STOP_GNSS);
	}

	/**
	 * stops the current observation session and stores measurement data.
	 * 
	 * @param reservedAscii
	 * @param moveCodeAscii
	 * @param measCycles
	 * @param minTrkTime4Sv
	 * @param minTrkTime5Sv
	 * @param minTrkTime6Sv
	 * @param curTrkTime4Sv
	 * @param curTrkTime5Sv
	 * @param curTrkTime6Sv
	 * @param maxTrkTime4Sv
	 * @param maxTrkTime5Sv
	 * @param maxTrkTime6Sv
	 * @return status returned by the service
	 */
	public boolean stopObservation(char reservedAscii, char moveCodeAscii, String measCycles,
			String minTrkTime4Sv, String minTrkTime5Sv, String minTrkTime6Sv, String curTrkTime4Sv,
			String curTrkTime5Sv, String curTrkTime6Sv, String maxTrkTime4Sv, String maxTrkTime5Sv,
			String maxTrkTime6Sv) {

		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		StopObservation.Builder so = StopObservation.newBuilder();

		// Every string argument must be non-null for the generated setters.
		so.setReservedAscii(reservedAscii);
		so.setMoveCodeAscii(moveCodeAscii);
		so.setMeasCycles(measCycles);
		so.setMinTrkTime4Sv(minTrkTime4Sv);
		so.setMinTrkTime5Sv(minTrkTime5Sv);
		so.setMinTrkTime6Sv(minTrkTime6Sv);
		so.setCurTrkTime4Sv(curTrkTime4Sv);
		so.setCurTrkTime5Sv(curTrkTime5Sv);
		so.setCurTrkTime6Sv(curTrkTime6Sv);
		so.setMaxTrkTime4Sv(maxTrkTime4Sv);
		so.setMaxTrkTime5Sv(maxTrkTime5Sv);
		so.setMaxTrkTime6Sv(maxTrkTime6Sv);

		smb.setStopObservation(so);
		ServiceMethodReturnVal r = call(smb,
				ServiceMethodID.METHOD_STOP_OBSERVATION);
		// Returns false when the service reports failure or when there is no usable reply.
		if (r != null && r.hasStopObservationReturnVal() == true) {
			return r.getStopObservationReturnVal().getStatus();
		} else {
			return false;
		}
	}

	/**
	 * Stops the RTK session
	 */
	public void stopRtk() {
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		StopRtkSession.Builder sr = StopRtkSession.newBuilder();

		smb.setStopRtkSession(sr);

		// No result is returned, so a failed stop request goes unnoticed by the caller.
		call(smb, ServiceMethodID.METHOD_STOP_RTK_SESSION);
	}

	/**
	 * Stops the RTX via IP connection
	 */
	public void stopRtxViaIp() {
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		StopRtxViaIp.Builder sr = StopRtxViaIp.newBuilder();

		smb.setStopRtxViaIp(sr);

		call(smb, ServiceMethodID.METHOD_STOP_RTX_IP);
	}

	/**
	 * Stops the RTX via Lband connection
	 */
	public void stopRtxViaLband() {
		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		StopRtxViaLBand.Builder sr = StopRtxViaLBand.newBuilder();

		smb.setStopRtxViaLBand(sr);

		call(smb, ServiceMethodID.METHOD_STOP_RTX_LBAND);
	}

	/**
	 * Stops T0X logging
	 * 
	 * @return IsStopT0xLoggingSuccess
	 */
	public boolean stopT0xLogging() {
		// Stays false unless the service explicitly reports success.
		boolean isStopT0xLoggingSuccess = false;

		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		StopT0xLogging.Builder sl = StopT0xLogging.newBuilder();

		smb.setStopT0XLogging(sl);
		ServiceMethodReturnVal r = call(smb,
				ServiceMethodID.METHOD_STOP_T0X_LOGGING);

		if (r != null && r.hasStopT0XLoggingReturnVal() == true) {
			isStopT0xLoggingSuccess = r.getStopT0XLoggingReturnVal()
					.getIsStopT0XLoggingSuccess();
		}

		return isStopT0xLoggingSuccess;
	}

	/**
	 * Queries whether the GNSS module supports data logging.
	 * 
	 * @return true if supported
	 */
	public boolean supportDataLogging() {
		// Defaults to false, so a failed query reads as not supported.
		boolean isDataLoggingSupported = false;

		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();

		SupportsDataLogging.Builder sdl = SupportsDataLogging.newBuilder();

		smb.setSupportsDataLogging(sdl);
		ServiceMethodReturnVal r = call(smb,
				ServiceMethodID.METHOD_SUPPORTS_DATA_LOGGING);

		if (r != null && r.hasSupportsDataLoggingReturnVal() == true) {
			isDataLoggingSupported = r.getSupportsDataLoggingReturnVal()
					.getIsDataLoggingSupported();
		}

		return isDataLoggingSupported;
	}

	/**
	 * Queries whether the GNSS module supports NTRIP.
	 * 
	 * @return IsNtripSupported
	 */
	public boolean supportNtrip() {
		// Defaults to false, so a failed query reads as not supported.
		boolean isSupportNtrip = false;

		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		SupportsNtrip.Builder snt = SupportsNtrip.newBuilder();

		smb.setSupportsNtrip(snt);
		ServiceMethodReturnVal r = call(smb,
				ServiceMethodID.METHOD_SUPPORTS_NTRIP);

		if (r != null && r.hasSupportsNtripReturnVal() == true) {
			isSupportNtrip = r.getSupportsNtripReturnVal()
					.getIsNtripSupported();
		}

		return isSupportNtrip;
	}

	/**
	 * Queries whether the GNSS module supports RTX via IP.
	 * 
	 * @return IsRtxViaIpSupported
	 */
	public boolean supportRtxIp() {
		// Defaults to false, so a failed query reads as not supported.
		boolean isRtkViaIPSupport = false;

		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		SupportsRtxViaIp.Builder sri = SupportsRtxViaIp.newBuilder();

		smb.setSupportsRtxViaIp(sri);
		ServiceMethodReturnVal r = call(smb,
				ServiceMethodID.METHOD_SUPPORTS_RTX_IP);

		if (r != null && r.hasSupportsRtxViaIpReturnVal() == true) {
			isRtkViaIPSupport = r.getSupportsRtxViaIpReturnVal()
					.getIsRtxViaIpSupported();
		}

		return isRtkViaIPSupport;
	}

	/**
	 * supportRtxQuickStart
	 * 
	 * Queries whether the GNSS module supports RTX quick start up.
	 * 
	 * @return IsRtxQuickStartSupported
	 */
	public boolean supportRtxQuickStart() {
		// Defaults to false, so a failed query reads as not supported.
		boolean isRTXQuickStartSupported = false;

		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		SupportsRtxQuickStart.Builder srqs = SupportsRtxQuickStart.newBuilder();

		smb.setSupportsRtxQuickStart(srqs);
		ServiceMethodReturnVal r = call(smb,
				ServiceMethodID.METHOD_SUPPORTS_RTX_QUICK_START);

		if (r != null && r.hasSupportsRtxQuickStartReturnVal() == true) {
			isRTXQuickStartSupported = r
					.getSupportsRtxQuickStartReturnVal()
					.getIsRtxQuickStartSupported();
		}

		return isRTXQuickStartSupported;
	}

	/**
	 * Queries whether the GNSS module supports RTX via Lband.
	 * 
	 * @return IsRtxViaLbandSupported
	 */
	public boolean supportsRtxViaLband() {
		// Defaults to false, so a failed query reads as not supported. startRtxViaLband depends on
		// this behaviour.
		boolean isRtxViaLBandSupported = false;

		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();

		SupportsRtxViaLBand.Builder srvlb = SupportsRtxViaLBand.newBuilder();

		smb.setSupportsRtxViaLBand(srvlb);
		ServiceMethodReturnVal r = call(smb,
				ServiceMethodID.METHOD_SUPPORTS_RTX_LBAND);

		if (r != null && r.hasSupportsRtxViaLBandReturnVal() == true) {
			isRtxViaLBandSupported = r.getSupportsRtxViaLBandReturnVal()
					.getIsRtxViaLbandSupported();
		}

		return isRtxViaLBandSupported;
	}

	/**
	 * Queries whether the GNSS module supports SBAS.
	 * 
	 * @return IsSbasSupported
	 */
	public boolean supportsSBAS() {
		// Defaults to false, so a failed query reads as not supported.
		boolean isSbasSupported = false;

		ServiceMethod.Builder smb = ServiceMethod.newBuilder();
		smb.clear();
		SupportsSBAS.Builder sbas = SupportsSBAS.newBuilder();

		smb.setSupportsSBAS(sbas);
		ServiceMethodReturnVal r = call(smb,
				ServiceMethodID.METHOD_SUPPORTS_SBAS);

		if (r != null && r.hasSupportsSBASReturnVal() == true) {
			isSbasSupported = r.getSupportsSBASReturnVal().getIsSbasSupported();
		}
		return isSbasSupported;
	}
}
