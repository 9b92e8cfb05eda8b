/*
 * Binder interface whose one method creates a barcode detector.
 */
package app.codec;

import android.os.IInterface;

import wrapper.CertBytes;

public interface INativeBarcodeDetector extends IInterface {
   PopupContainerViewModel newBarcodeDetector(CertBytes certBytes, WifiScanEntry options);
}
