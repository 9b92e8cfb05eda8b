package com.esri.mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The map screen keeps its extent (centre, scale, rotation) in the saved instance state as a
 * MapExtent parcel, and gets the same extent back when the screen is recreated.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapFragmentTest {

    @Test
    public void savedExtentComesBackFromItsParcel() {
        MapFragment.MapExtent extent = new MapFragment.MapExtent("{\"x\":1.5,\"y\":-2.0}", 25000.0, 30.0);
        Parcel parcel = Parcel.obtain();
        extent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        assertEquals(extent, MapFragment.MapExtent.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }

    @Test
    public void parcelWithoutCentreIsRejected() {
        Parcel parcel = Parcel.obtain();
        parcel.writeString(null);
        parcel.writeDouble(1.0);
        parcel.writeDouble(0.0);
        parcel.setDataPosition(0);

        assertThrows(NullPointerException.class, () -> MapFragment.MapExtent.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }
}
