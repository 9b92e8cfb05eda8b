/*
 * Forwards correction-data input and reset to one native link-settings object through JNI calls
 * keyed by swigCPtr. The constructor hands an upcast pointer to the base proxy and keeps the
 * derived one here, and delete() releases this level before the base.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Settings of the external correction data link.
 * 
 * Class remarks:
 * Correction data is pushed into the link through inputCorrectionData and cleared with resetCorrectionData.
 * 
 */
public class ILinkParameterExternalCorrectionDataSettingsProxy extends ILinkParameterProxy
{
	/**
	 * Native address of the derived object; it is 0 once delete() has run.
	 */
	private long swigCPtr;

public void inputCorrectionData(byte[] bytes)
{
	WelvavexSsiGnssJNI.ILinkParameterExternalCorrectionDataSettingsProxy_inputCorrectionData__SWIG_0(swigCPtr, this, bytes);
} 
 
/**
 * Works like the one-argument form but also passes an explicit length with the array to the native
 * side.
 */
public void inputCorrectionData(byte[] bytes, long length)
{
	WelvavexSsiGnssJNI.ILinkParameterExternalCorrectionDataSettingsProxy_inputCorrectionData__SWIG_1(swigCPtr, this, bytes, length);
}
 
public void resetCorrectionData()
{
	WelvavexSsiGnssJNI.ILinkParameterExternalCorrectionDataSettingsProxy_resetCorrectionData(swigCPtr, this);
} 
 
 public ILinkParameterExternalCorrectionDataSettingsProxy(long cPtr, boolean cMemoryOwn)
 {
   super(WelvavexSsiGnssJNI.ILinkParameterExternalCorrectionDataSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
	 swigCPtr = cPtr;
 }

 public static long getCPtr(ILinkParameterExternalCorrectionDataSettingsProxy obj)
 {
  return (obj == null) ? 0 : obj.swigCPtr;
 }

 public synchronized void delete()
 {
	if (swigCPtr != 0)
	{
	 if (swigCMemOwn)
	 {
		// The shared ownership flag is cleared before the native delete. The super.delete() below
		// then only zeroes the base pointer and does not free the same object again.
		swigCMemOwn = false;
		WelvavexSsiGnssJNI.delete_ILinkParameterExternalCorrectionDataSettingsProxy(swigCPtr);
	 }
	 swigCPtr = 0;
	}
	
	super.delete();
 }

 public boolean equals(Object obj)
 {
  boolean equal = false;
  if (obj instanceof ILinkParameterExternalCorrectionDataSettingsProxy)
	 equal = ((ILinkParameterExternalCorrectionDataSettingsProxy)obj).swigCPtr == this.swigCPtr;
  return equal;
 }

 public void finalize()
 {
	 delete();
 }

 public int hashCode()
 {
  return (int)this.swigCPtr;
 }
}
