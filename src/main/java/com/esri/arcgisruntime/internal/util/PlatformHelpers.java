/*
 * Lets native code format numbers and dates through Java. The constructor creates a
 * CorePlatformHelpersProvider and registers two callbacks on it. One formats numbers with
 * NumberFormatting.formatNumber and the other formats dates with DateTimeConverter.format. Each
 * writes the resulting string into the native reference it is handed. Callers pass getProvider()
 * to native code, which invokes the callbacks when it needs a formatted value.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.ElementReferenceListener2;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementReference;
import com.esri.arcgisruntime.internal.jni.CorePlatformHelpersProvider;
import com.esri.arcgisruntime.internal.jni.DateTimeFormat;
import com.esri.arcgisruntime.internal.jni.ElementReferenceCallback;

public final class PlatformHelpers {

  private final CorePlatformHelpersProvider mCorePlatformHelpersProvider;
  /**
   * useSignificantDigits is passed as formatNumber's useBigDecimal flag. When true, precision
   * counts fraction digits, so 3.14159 with precision 2 gives "3.14" in the default locale. When
   * false, precision counts significant digits, and the "#.#E0" pattern turns 3.14159 into "3.1".
   */
  private final ElementReferenceListener2 mCoreConvertNumberCallbackListener =
          new ElementReferenceListener2() {
            @Override
            public void onElementReference(double number, int precision, boolean useSignificantDigits,
                                           boolean useGroupingSeparators,
                                           CoreElementReference result) {
              CoreElement formattedNumber = null;
              try {
                String formattedNumberString = NumberFormatting.formatNumber(number, precision,
                        useSignificantDigits, useGroupingSeparators);
                formattedNumber = CoreElement.fromString(formattedNumberString);
                result.setElement(formattedNumber);
              } finally {
                if (formattedNumber != null) {
                  formattedNumber.dispose();
                }
                if (result != null) {
                  result.dispose();
                }
              }
            }
          };

  private final ElementReferenceCallback mCoreConvertDateCallbackListener =
          new ElementReferenceCallback() {
            @Override
            public void onElementReference(CoreDateTime t, DateTimeFormat f,
                                           CoreElementReference p) {
              CoreElement coreElement = null;
              try {
                // If the time or the reference is null nothing is written, though whichever
                // argument is non-null is still disposed below.
                if (t != null && p != null ) {
                  // The native date-time is reduced to Unix milliseconds and formatted with the
                  // native format value.
                  String formattedDate = DateTimeConverter.format(t.toUnixMilliseconds(), f);
                  coreElement = CoreElement.fromString(formattedDate);
                  p.setElement(coreElement);
                }
              } finally {
                if (t != null) {
                  t.dispose();
                }
                if (p != null) {
                  p.dispose();
                }
                if (coreElement != null) {
                  coreElement.dispose();
                }
              }
            }
          };

  public PlatformHelpers() {
    mCorePlatformHelpersProvider = new CorePlatformHelpersProvider();
    // Both listeners are attached during construction, so any provider returned by getProvider is
    // already wired to them.
    mCorePlatformHelpersProvider.setConvertNumberListener(mCoreConvertNumberCallbackListener);
    mCorePlatformHelpersProvider.setConvertDateTimeListener(mCoreConvertDateCallbackListener);
  }

  public CorePlatformHelpersProvider getProvider() {
    return mCorePlatformHelpersProvider;
  }

}
