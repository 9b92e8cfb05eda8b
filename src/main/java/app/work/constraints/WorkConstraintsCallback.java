/*
 * Callback notified either with changed work specs or with changed work spec ids.
 */
package app.work.constraints;

import java.util.ArrayList;
import java.util.List;

public interface WorkConstraintsCallback {
    void onWorkSpecsChanged(ArrayList workSpecs);

    void onWorkIdsChanged(List<String> workSpecIds);
}
