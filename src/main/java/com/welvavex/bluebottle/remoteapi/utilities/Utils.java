package com.welvavex.bluebottle.remoteapi.utilities;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottleCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Utils {

	private static final TimeZone utcTimeZone = TimeZone.getTimeZone("UTC");

	/**
	 * convertToString 
	 * Convert porto buffer solution type to a human readable string
	 * 
	 * @param solution
	 * @return string solution type 
	 */
	public static String convertToString(BlueBottleCallBack.BlueBottleSolutionType solution) {
		if (null == solution) {
			return "Unknown";
		}
		String lbl = null;
		switch (solution) {
		case SOLUTION_TYPE_RTKFLOAT:
			lbl = "RTK Float";
			break;
		case SOLUTION_TYPE_RTKFIXED:
			lbl = "RTK Fixed";
			break;
		case SOLUTION_TYPE_DIFFERENTIAL:
			lbl = "Differential";
			break;
		case SOLUTION_TYPE_XFILL:
			lbl = "X-Fill";
			break;
		case SOLUTION_TYPE_RTX:
			lbl = "RTX";
			break;
		case SOLUTION_TYPE_AUTONOMOUS:
			lbl = "Autonomous";
			break;
		case SOLUTION_TYPE_SBAS:
			lbl = "SBAS";
			break;
		case SOLUTION_TYPE_XFILLRTX:
			lbl = "XFill RTX";
			break;
		case SOLUTION_TYPE_RTXCODE:
			lbl = "RTX Code";
			break;
		default:
			lbl = "Unkown";
			break;
		}
		return lbl;
	}

	/**
	 * convertToString 
	 * Convert porto buffer RTK type to a human readable string
	 * 
	 * @param mode
	 * @return string RTK mode
	 */
	public static String convertToString(BlueBottleCallBack.RTKMode mode) {

		switch (mode) {
		case eNetworkRTK:
			return "Network RTK";
		case eCenterpointRTX:
			return "Center Point RTX";
		case eRangepointRTX:
			return "Range Point RTX";
		case eCenterpointRTXRAM:
			return "Center Point RTX RAM";
		case eSingleBaseRTK:
			return "Single Base RTK";
		default:
			return "No Mode";
		}

	}

	
	/**
	 * copyFile
	 *  This will copy input stream byte by byte
	 * 
	 * @param in 	to read from
	 * @param out 	to write to
	 * @throws IOException
	 */
	public static void copyFile(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[1024];
		int read;

		while ((read = in.read(buffer)) > 0) {
			out.write(buffer, 0, read);
		}
	}
	
	/**
	 * getAppVersion
	 * 
	 * @param context
	 * @param packageName
	 * @return version name of the package, or "Unknown" if it is not installed
	 */
	public static String getAppVersion(Context context, String packageName) {
		try {

			PackageInfo pIn = context.getPackageManager().getPackageInfo(packageName, 0);
			return pIn.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// you log here if app is not found
			e.printStackTrace();

		}

		return "Unknown";
	}

	/**
	 * getTimeStampedFileName 
	 * Create a file name stamped with the current UTC time
	 * 
	 * @return string file name
	 */
	public static String getTimeStampedFileName(String prefix, String postFix) {
		final Calendar date = Calendar.getInstance(utcTimeZone);
		final int year = date.get(Calendar.YEAR);
		final int month = date.get(Calendar.MONTH) + 1;
		final int day = date.get(Calendar.DAY_OF_MONTH);
		final int hour = date.get(Calendar.HOUR_OF_DAY);
		final int minutes = date.get(Calendar.MINUTE);
		return String.format("%s%d%02d%02d%02d%02d", prefix, year, month, day, hour, minutes) + (null == postFix ? ".dat" : postFix);
	}

	/**
	 * tryToCreateDirectory
	 * @param path
	 * @throws IOException 
	 */
	public static void tryToCreateDirectory(String path) throws IOException {
		File f = new File(path);
		if (!(f.mkdirs() || (f.exists() && f.isDirectory()))) {
			throw new IOException("Couldn't create " + path);
		}
	}

	/**
	 * unzipFile
	 * 
	 * @throws IOException
	 */
	public static void unzipFile(InputStream input, String targetDir )  throws IOException {
		
		tryToCreateDirectory(targetDir);
		ZipInputStream zis = new ZipInputStream(input);
		
		ZipEntry ze = null;
		while ((ze = zis.getNextEntry()) != null) {
			String entryPath = targetDir + File.separator + ze.getName();
			checkInsideDirectory(targetDir, entryPath);
			if (ze.isDirectory()) {
				tryToCreateDirectory(entryPath);
			}
			else {
				OutputStream out = new FileOutputStream(entryPath);
				try {
					copyFile(zis, out);
				} finally {
					out.close();
				}
				zis.closeEntry();
			}
		}
		zis.close();
		
	}

	/**
	 * Reject zip entries whose path leads outside the target directory
	 */
	private static void checkInsideDirectory(String targetDir, String path) throws IOException {
		String root = new File(targetDir).getCanonicalPath();
		String target = new File(path).getCanonicalPath();
		if (!target.equals(root) && !target.startsWith(root + File.separator)) {
			throw new IOException("Zip entry outside target directory: " + path);
		}
	}

	
}
