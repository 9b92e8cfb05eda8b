/*
 * Declares the static native entry points that the wrapper classes call; the class holds no state.
 * A call on an object takes that object's native handle as a long, followed by the Java wrapper
 * that owns it. Calls that create or look up native objects return new handles as longs for a
 * wrapper to adopt. Names group the calls by native type: new_ allocates, delete_ frees, and
 * numbered suffixes separate overloads. Calling any of them before the native library defining
 * them is loaded throws UnsatisfiedLinkError.
 */
package welvavex.licensing.v2.wrapper;

import welvavex.licensing.v2.LicenseError;

public class WelvavexLicensingJNI {
  /**
   * Each getter returns an int constant from native code, so its value is fixed by the native
   * library rather than by a literal in Java.
   */
  public final static native int Development_get();
  public final static native int Staging_get();
  public final static native int Preproduction_get();
  public final static native int Production_get();
  /**
   * The Status_ values are read the same way, which keeps Java comparisons in step with the native
   * definitions.
   */
  public final static native int Status_S_OK_get();
  public final static native int Status_E_FAIL_get();
  public final static native int Status_E_INVALIDARG_get();
  public final static native int Status_E_LICENSEFILE_NOTFOUND_get();
  public final static native int Status_E_LICENSEFILE_INVALIDSERIALNUMBER_get();
  public final static native int Status_E_LICENSEFILE_INVALID_get();
  public final static native int Status_E_LICENSEFILE_INVALIDSIGNATURE_get();
  /**
   * Passing the Licensing object after its handle keeps that wrapper referenced for the length of
   * the call. Its finalizer therefore cannot delete the native object while native code is still
   * using it.
   */
  public final static native boolean ILicensingProxy_isAppKnown(long jarg1, Licensing jarg1_, String jarg2);
  /**
   * Methods taking a user pass its handle from WelvavexUser.handle, which yields 0 for a null user.
   * What native code does with 0 is not decided here.
   */
  public final static native void ILicensingProxy_downloadLicense(long jarg1, Licensing jarg1_, long jarg2, WelvavexUser jarg2_, String jarg3);
  public final static native void ILicensingProxy_downloadRefresh(long jarg1, Licensing jarg1_, long jarg2, WelvavexUser jarg2_);
  public final static native void ILicensingProxy_setDeviceFriendlyName(long jarg1, Licensing jarg1_, String jarg2);
  public final static native void ILicensingProxy_setDeviceFriendlyNameBase64(long jarg1, Licensing jarg1_, String jarg2);
  /**
   * Takes the endpoint as the int that Licensing.selectEndpoint reads from getEndpointCode.
   */
  public final static native void ILicensingProxy_selectEndpoint(long jarg1, Licensing jarg1_, int jarg2);
  /**
   * Returns a raw pointer, which Licensing.getSerialNumber wraps in a SerialInfo.
   */
  public final static native long ILicensingProxy_getSerialNumber(long jarg1, Licensing jarg1_);
  public final static native void ILicensingProxy_setSerialNumberBasedSaveLocation(long jarg1, Licensing jarg1_, String jarg2);
  /**
   * The numbered suffixes split native overloads: _0 takes a user handle and user object, while _1
   * takes two strings instead.
   */
  public final static native String ILicensingProxy_getJWE__SWIG_0(long jarg1, Licensing jarg1_, long jarg2, WelvavexUser jarg2_, String jarg3);
  public final static native String ILicensingProxy_getJWE__SWIG_1(long jarg1, Licensing jarg1_, String jarg2, String jarg3);
  public final static native void ILicensingProxy_logout__SWIG_0(long jarg1, Licensing jarg1_, long jarg2, WelvavexUser jarg2_);
  public final static native void ILicensingProxy_logout__SWIG_1(long jarg1, Licensing jarg1_, long jarg2, WelvavexUser jarg2_, String jarg3);
  /**
   * The login entries return user pointers as longs, and Licensing turns a 0 result into null.
   */
  public final static native long ILicensingProxy_login__SWIG_0(long jarg1, Licensing jarg1_, String jarg2, String jarg3);
  public final static native void ILicensingProxy_downloadSerialNumberBasedLicense__SWIG_0(long jarg1, Licensing jarg1_, String jarg2, String jarg3);
  public final static native void ILicensingProxy_downloadSerialNumberBasedLicense__SWIG_1(long jarg1, Licensing jarg1_, String jarg2, String jarg3, boolean jarg4);
  public final static native long ILicensingProxy_login__SWIG_1(long jarg1, Licensing jarg1_, String jarg2);
  public final static native void ILicensingProxy_setUserTokens(long jarg1, Licensing jarg1_, long jarg2, WelvavexUser jarg2_, String jarg3, String jarg4);
  public final static native long ILicensingProxy_login__SWIG_2(long jarg1, Licensing jarg1_, String jarg2, String jarg3, String jarg4);
  public final static native void ILicensingProxy_setInstrumentSerialNumber(long jarg1, Licensing jarg1_, String jarg2);
  public final static native long ILicensingProxy_getSerialNumberBasedLicenseGroup(long jarg1, Licensing jarg1_, String jarg2);
  public final static native long ILicensingProxy_getLicenseGroup__SWIG_0(long jarg1, Licensing jarg1_, long jarg2, WelvavexUser jarg2_, String jarg3);
  public final static native long ILicensingProxy_getLicenseGroup__SWIG_1(long jarg1, Licensing jarg1_, String jarg2, String jarg3);
  /**
   * Both getLastModified overloads return a plain long value, not a handle.
   */
  public final static native long ILicensingProxy_getLastModified__SWIG_0(long jarg1, Licensing jarg1_, long jarg2, WelvavexUser jarg2_, String jarg3);
  public final static native long ILicensingProxy_getLastModified__SWIG_1(long jarg1, Licensing jarg1_, String jarg2, String jarg3);
  public final static native void ILicensingProxy_forceLocalLogout(long jarg1, Licensing jarg1_, long jarg2, WelvavexUser jarg2_);
  public final static native String ILicensingProxy_getDeviceHeader(long jarg1, Licensing jarg1_);
  public final static native String ILicensingProxy_getDeviceHeaderBase64(long jarg1, Licensing jarg1_);
  public final static native String ILicensingProxy_installDeviceLicense(long jarg1, Licensing jarg1_, String jarg2);
  public final static native String IWelvavexUserProxy_getName(long jarg1, WelvavexUser jarg1_);
  public final static native String IWelvavexUserProxy_getDetail(long jarg1, WelvavexUser jarg1_, String jarg2);
  public final static native String IWelvavexUserProxy_getAccessToken(long jarg1, WelvavexUser jarg1_);
  /**
   * Returns a plain long value, not a handle to wrap.
   */
  public final static native long IWelvavexUserProxy_tokenAgeMillisec(long jarg1, WelvavexUser jarg1_);
  public final static native String IWelvavexUserProxy_getTID(long jarg1, WelvavexUser jarg1_);
  public final static native String IWelvavexUserProxy_getRefreshToken(long jarg1, WelvavexUser jarg1_);
  public final static native boolean ILicenseGroupProxy_isAppKnown(long jarg1, LicenseGroup jarg1_, String jarg2);
  public final static native int ILicenseGroupProxy_daysSinceLastFetched(long jarg1, LicenseGroup jarg1_);
  public final static native String ILicenseGroupProxy_getExpires(long jarg1, LicenseGroup jarg1_);
  /**
   * getLicenses and getMessages return handles to native collections as longs. A wrapper built on
   * one of them owns it and deletes it on release.
   */
  public final static native long ILicenseGroupProxy_getLicenses(long jarg1, LicenseGroup jarg1_);
  public final static native boolean ILicenseGroupProxy_getIsFieldLockedToDevice(long jarg1, LicenseGroup jarg1_);
  public final static native int ILicenseGroupProxy_daysUntilExpired(long jarg1, LicenseGroup jarg1_);
  public final static native boolean ILicenseGroupProxy_hasExpired(long jarg1, LicenseGroup jarg1_);
  public final static native String ILicenseGroupProxy_getIssued(long jarg1, LicenseGroup jarg1_);
  public final static native long ILicenseGroupProxy_getMessages(long jarg1, LicenseGroup jarg1_);
  public final static native String ILicenseGroupProxy_getUserTID(long jarg1, LicenseGroup jarg1_);
  public final static native String ILicenseGroupProxy_getFieldLockedEndDate(long jarg1, LicenseGroup jarg1_);
  public final static native String ILicenseGroupProxy_getAppID(long jarg1, LicenseGroup jarg1_);
  public final static native int ILicenseGroupProxy_getMaxFieldLockingAllowanceInDays(long jarg1, LicenseGroup jarg1_);
  public final static native int ILicenseInfoProxy_daysUntilExpired(long jarg1, LicenseInfo jarg1_);
  public final static native String ILicenseInfoProxy_getType(long jarg1, LicenseInfo jarg1_);
  public final static native String ILicenseInfoProxy_getName(long jarg1, LicenseInfo jarg1_);
  public final static native String ILicenseInfoProxy_getValue(long jarg1, LicenseInfo jarg1_, String jarg2);
  public final static native String ILicenseInfoProxy_getSource(long jarg1, LicenseInfo jarg1_);
  public final static native boolean ILicenseInfoProxy_hasExpired(long jarg1, LicenseInfo jarg1_);
  public final static native String ILicenseInfoProxy_getExpires(long jarg1, LicenseInfo jarg1_);
  /**
   * A 0 result signals no feature, and LicenseInfo.getLicenseFeature maps it to null.
   */
  public final static native long ILicenseInfoProxy_getLicenseFeature(long jarg1, LicenseInfo jarg1_, String jarg2);
  public final static native String ILicenseInfoProxy_getProductId(long jarg1, LicenseInfo jarg1_);
  public final static native String ILicenseInfoProxy_getShortName(long jarg1, LicenseInfo jarg1_);
  public final static native String ILicenseInfoProxy_getUTCExpiryDateTime(long jarg1, LicenseInfo jarg1_);
  public final static native String ILicenseFeatureInfoProxy_getName(long jarg1, LicenseFeatureInfo jarg1_);
  public final static native String ILicenseFeatureInfoProxy_getData(long jarg1, LicenseFeatureInfo jarg1_);
  public final static native String ILicenseFeatureInfoProxy_getDataField(long jarg1, LicenseFeatureInfo jarg1_, String jarg2);
  /**
   * Returns a handle rather than a value, unlike the string getters next to it.
   */
  public final static native long ILicenseFeatureInfoProxy_getDataItems(long jarg1, LicenseFeatureInfo jarg1_);
  public final static native String SerialInfoProxy_getSerial(long jarg1, SerialInfo jarg1_);
  public final static native int SerialInfoProxy_getStatus(long jarg1, SerialInfo jarg1_);
  /**
   * LicenseError comes from another package but is passed after its handle in the same way as the
   * wrappers here.
   */
  public final static native String LicenseErrorProxy_getMessage(long jarg1, LicenseError jarg1_);
  public final static native String LicenseErrorProxy_getTrackingId(long jarg1, LicenseError jarg1_);
  /**
   * Translation parameters come back as a handle, unlike the other MessageProxy getters, which
   * return strings; the Base64 variant below also returns a handle.
   */
  public final static native long MessageProxy_getTranslationParameters(long jarg1, MessageProxy jarg1_);
  public final static native String MessageProxy_getId(long jarg1, MessageProxy jarg1_);
  public final static native String MessageProxy_getIdBase64Encoded(long jarg1, MessageProxy jarg1_);
  public final static native int MessageProxy_getStatus(long jarg1, MessageProxy jarg1_);
  public final static native String MessageProxy_getName(long jarg1, MessageProxy jarg1_);
  public final static native String MessageProxy_getNameBase64Encoded(long jarg1, MessageProxy jarg1_);
  public final static native String MessageProxy_getDetail(long jarg1, MessageProxy jarg1_);
  public final static native String MessageProxy_getDetailBase64Encoded(long jarg1, MessageProxy jarg1_);
  public final static native String MessageProxy_getError(long jarg1, MessageProxy jarg1_);
  public final static native String MessageProxy_getErrorBase64Encoded(long jarg1, MessageProxy jarg1_);
  public final static native String MessageProxy_getSource(long jarg1, MessageProxy jarg1_);
  public final static native String MessageProxy_getSourceBase64Encoded(long jarg1, MessageProxy jarg1_);
  public final static native long MessageProxy_getTranslationParametersBase64Encoded(long jarg1, MessageProxy jarg1_);
  /**
   * StringMapEntry reads its key with key_get and its value with getValue. setValue also returns a
   * String.
   */
  public final static native String StringMapEntry_key_get(long jarg1, StringMapEntry jarg1_);
  public final static native String StringMapEntry_getValue(long jarg1, StringMapEntry jarg1_);
  public final static native String StringMapEntry_setValue(long jarg1, StringMapEntry jarg1_, String jarg2);
  /**
   * StringMap calls take the map handle plus its wrapper, and set, get, del and has_key take the
   * key as a String.
   */
  public final static native void StringMap_clear(long jarg1, StringMap jarg1_);
  public final static native void StringMap_set(long jarg1, StringMap jarg1_, String jarg2, String jarg3);
  public final static native String StringMap_get(long jarg1, StringMap jarg1_, String jarg2);
  public final static native void StringMap_del(long jarg1, StringMap jarg1_, String jarg2);
  public final static native boolean StringMap_has_key(long jarg1, StringMap jarg1_, String jarg2);
  /**
   * size_impl returns the count as a long, while isEmpty answers the zero case directly.
   */
  public final static native long StringMap_size_impl(long jarg1, StringMap jarg1_);
  public final static native boolean StringMap_isEmpty(long jarg1, StringMap jarg1_);
  /**
   * Both return void, so any keys or values can only come back through the array the caller passes
   * in.
   */
  public final static native void StringMap_allKeys(long jarg1, StringMap jarg1_, Object[] jarg2);
  public final static native void StringMap_allValues(long jarg1, StringMap jarg1_, Object[] jarg2);
  /**
   * Each new_ call returns a fresh native handle. The caller owns it and must free it exactly once
   * with the matching delete_ call.
   */
  public final static native long new_ILicensingPtr();
  /**
   * Licensing releases through delete_ILicensingProxy; the Ptr form is a separate deleter that
   * takes the same argument.
   */
  public final static native void delete_ILicensingProxy(long jarg1);
  public final static native void delete_ILicensingPtr(long jarg1);
  public final static native long new_IWelvavexUserPtr();
  public final static native void delete_IWelvavexUserProxy(long jarg1);
  public final static native void delete_IWelvavexUserPtr(long jarg1);
  public final static native long new_ILicenseGroupPtr();
  public final static native void delete_ILicenseGroupProxy(long jarg1);
  public final static native void delete_ILicenseGroupPtr(long jarg1);
  public final static native long new_ILicenseInfoPtrVector();
  public final static native void delete_ILicenseInfoPtrVector(long jarg1);
  /**
   * Vector calls take the vector wrapper after its handle. For add, they also take the element's
   * handle and wrapper, which keeps both referenced during the call.
   */
  public final static native void ILicenseInfoPtrVector_add(long jarg1, LicenseInfoVector jarg1_, long jarg2, LicenseInfo jarg2_);
  public final static native long ILicenseInfoPtrVector_size(long jarg1, LicenseInfoVector jarg1_);
  /**
   * Indices are ints while size is a long, so a loop over a vector must narrow the size before
   * calling get.
   */
  public final static native long ILicenseInfoPtrVector_get(long jarg1, LicenseInfoVector jarg1_, int jarg2);
  public final static native long new_ILicenseInfoPtr();
  public final static native void delete_ILicenseInfoProxy(long jarg1);
  public final static native void delete_ILicenseInfoPtr(long jarg1);
  public final static native long new_ILicenseFeatureInfoPtr();
  public final static native void delete_ILicenseFeatureInfoProxy(long jarg1);
  public final static native void delete_ILicenseFeatureInfoPtr(long jarg1);
  /**
   * SerialInfo and LicenseError proxies can be created from Java values: a string plus an int, or
   * two strings.
   */
  public final static native long new_SerialInfoProxy(String jarg1, int jarg2);
  public final static native void delete_SerialInfoProxy(long jarg1);
  public final static native long new_LicenseErrorProxy(String jarg1, String jarg2);
  public final static native void delete_LicenseErrorProxy(long jarg1);
  /**
   * StringVector's no-argument constructor calls this and adopts the returned handle.
   */
  public final static native long new_StringVector();
  public final static native long StringVector_size(long jarg1, StringVector jarg1_);
  public final static native String StringVector_get(long jarg1, StringVector jarg1_, int jarg2);
  public final static native void StringVector_add(long jarg1, StringVector jarg1_, String jarg2);
  public final static native void delete_StringVector(long jarg1);
  /**
   * A message is built from an int, five strings and a StringVector. The vector is passed as
   * handle plus wrapper, so it stays referenced while native code reads it.
   */
  public final static native long new_MessageProxy(int jarg1, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, long jarg7, StringVector jarg7_);
  public final static native void delete_MessageProxy(long jarg1);
  public final static native long new_MessageVector();
  public final static native void delete_MessageVector(long jarg1);
  /**
   * MessageVector calls take a MessageList wrapper and StringMapVector calls take a StringMapList,
   * so the Java class names differ from the native ones.
   */
  public final static native void MessageVector_add(long jarg1, MessageList jarg1_, long jarg2, MessageProxy jarg2_);
  public final static native long MessageVector_size(long jarg1, MessageList jarg1_);
  public final static native long MessageVector_get(long jarg1, MessageList jarg1_, int jarg2);
  /**
   * _0 takes no arguments; _1 takes an existing map as handle plus wrapper.
   */
  public final static native long new_StringMap__SWIG_0();
  public final static native long new_StringMap__SWIG_1(long jarg1, StringMap jarg1_);
  public final static native void delete_StringMap(long jarg1);
  /**
   * An entry is created from a key string and a StringMap given as handle plus wrapper.
   */
  public final static native long new_StringMapEntry(String jarg1, long jarg2, StringMap jarg2_);
  public final static native void delete_StringMapEntry(long jarg1);
  public final static native long new_StringMapVector();
  public final static native void delete_StringMapVector(long jarg1);
  public final static native void StringMapVector_add(long jarg1, StringMapList jarg1_, long jarg2, StringMap jarg2_);
  public final static native long StringMapVector_size(long jarg1, StringMapList jarg1_);
  public final static native long StringMapVector_get(long jarg1, StringMapList jarg1_, int jarg2);
  /**
   * Factory calls take no object handle. _0 takes no arguments and _1 takes two strings, and both
   * return a long handle.
   */
  public final static native long LicensingFactoryProxy_createV2Licensing__SWIG_0();
  /**
   * The platform ID and version are plain values returned without any handle.
   */
  public final static native int LicensingFactoryProxy_getPlatformID();
  public final static native String LicensingFactoryProxy_getVersion();
  public final static native long LicensingFactoryProxy_createV2Licensing__SWIG_1(String jarg1, String jarg2);
  /**
   * The V1 getters take no arguments and return strings.
   */
  public final static native String LicensingFactoryProxy_getV1LicenseFilePath();
  public final static native String LicensingFactoryProxy_getV1LicenseDllFilePath();
  public final static native String LicensingFactoryProxy_getV1SerialNumber();
}
