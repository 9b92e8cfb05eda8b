/*
 * Single-method callback that receives an Event2 through onResult.
 */
package app.codec;

import id.Event2;

public interface ResultCallback {

    void onResult(Event2 listener);
}
