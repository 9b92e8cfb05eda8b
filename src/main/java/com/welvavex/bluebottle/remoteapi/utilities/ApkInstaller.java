package com.welvavex.bluebottle.remoteapi.utilities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApkInstaller {
	private static final String TAG = ApkInstaller.class.getSimpleName();

	private static final String compatibleVersion = "0.5.0";

	private Context context;

	public ApkInstaller(Context _context) {

		context = _context;

	}

	/**
	 * getBluebottleServiceUrl
	 *
	 * Return the local link to the bluebottleservice APK
	 */
	private String getBluebottleServiceUrl() {
		return "BlueBottleService" + compatibleVersion + ".apk";
	}

	public boolean downloadFileFromHttpServer(String urlString, OutputStream outputStream) {
		Log.i(TAG, "downloadFileFromHttpServer");

		InputStream inputStream = null;

		try {

			URL url = new URL(urlString);
			HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

			urlConnection.setRequestMethod("GET");
			urlConnection.connect();

			inputStream = urlConnection.getInputStream();

			Utils.copyFile(inputStream, outputStream);

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			try {
				if (null != inputStream)
					inputStream.close();
			} catch (Exception fex) {

			}
		}

		return true;
	}

	/**
	 * installApk
	 *
	 * Starting the intent showing up the UI to download/install the APK
	 *
	 * @param apkUrl
	 */
	public void installApk(String apkUrl) {
		Log.i(TAG, "installApk");

		Intent downloadIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl));
		downloadIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(downloadIntent);
	}

	/**
	 * installApk2
	 *
	 * Download the APK into the given directory and start the intent showing
	 * up the UI to install it
	 *
	 * @param downloadUrl
	 * @param dir
	 */
	public boolean installApk2(String downloadUrl, String dir) {

		Log.i(TAG, "installApk2");

		File outputFile = new File(dir + File.separator + "bluebottleservice.apk");

		OutputStream outputStream = null;
		boolean retval = false;

		try {
			try {
				outputStream = new FileOutputStream(outputFile);
				retval = downloadFileFromHttpServer(downloadUrl, outputStream);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		} finally {
			try {
				if (null != outputStream)
					outputStream.close();
			} catch (IOException fex) {

			}
		}

		if (retval == false) {
			Log.e(TAG, "Download failed");
			return false;
		}

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(outputFile), "application/vnd.android.package-archive");
		context.startActivity(intent);

		return true;
	}

	/**
	 * installBluebottleService
	 *
	 * Get the URL for this APK and request its install
	 *
	 * @return true on successful install request else false
	 */
	public boolean installBluebottleService() {
		Log.i(TAG, "installBluebottleService");

		String downloadUrl = getBluebottleServiceUrl();
		if (downloadUrl != null) {

			installApk(downloadUrl);

			return true;
		} else
			return false;
	}

	/**
	 * shouldInstallNewBBService
	 *
	 * Compare the version of the service installed on this device with the
	 * compatible version.
	 *
	 * @return true if a new BB service should be installed else false
	 */
	public boolean shouldInstallNewBBService() {
		Log.i(TAG, "VersionCompare ");

		// Get installed the version of Bluebottleservice
		String installedVersion = Utils.getAppVersion(context, "com.welvavex.bluebottle");
		// getAppVersion reports a missing package as "Unknown"
		if (installedVersion == null || "Unknown".equals(installedVersion)) {
			Log.e(TAG, "App not installed");
			return true;
		}

		Log.i(TAG, "installedVersion " + installedVersion + ", compatibleVersion " + compatibleVersion);

		String ver[] = installedVersion.split("\\.");
		String cver[] = compatibleVersion.split("\\.");

		if ((ver.length < 3) || (cver.length < 3)) {
			Log.e(TAG, "Error in version string length");
			return false;
		}

		if (Integer.parseInt(ver[0]) != Integer.parseInt(cver[0])) {
			return true;
		}

		if (Integer.parseInt(ver[1]) != Integer.parseInt(cver[1])) {
			return true;
		}

		return (Integer.parseInt(ver[2]) < Integer.parseInt(cver[2]));
	}
}
