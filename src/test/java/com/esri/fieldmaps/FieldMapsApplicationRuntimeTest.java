package com.esri.fieldmaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.LicenseLevel;
import com.esri.arcgisruntime.geometry.TransformationCatalog;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The application's start sets up the GIS runtime (its native core stood in for on the host). */
@RunWith(RobolectricTestRunner.class)
public class FieldMapsApplicationRuntimeTest {

  @Test
  public void startLeavesTheRuntimeUnlicensedAndPointsItsProjectionEngineAtPedata() {
    FieldMapsApplication application = (FieldMapsApplication) RuntimeEnvironment.getApplication();

    // The licence key is not taken by the host's core, so the runtime runs at its unlicensed level.
    assertEquals(LicenseLevel.DEVELOPER, ArcGISRuntimeEnvironment.getLicense().getLicenseLevel());
    File dataDir = new File(application.getExternalFilesDir(null), "pedata");
    assertTrue(dataDir.isDirectory());
    assertEquals(dataDir.getAbsolutePath(), TransformationCatalog.getProjectionEngineDirectory());
  }
}
