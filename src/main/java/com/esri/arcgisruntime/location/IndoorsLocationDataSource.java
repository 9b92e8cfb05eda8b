package com.esri.arcgisruntime.location;

import android.content.Context;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreError;
import com.esri.arcgisruntime.internal.jni.CoreGUID;
import com.esri.arcgisruntime.internal.jni.CoreIndoorsLocationDataSource;
import com.esri.arcgisruntime.internal.jni.ad_2;
import com.esri.arcgisruntime.internal.jni.k9_2;
import com.esri.arcgisruntime.internal.jni.s1_2;
import com.esri.arcgisruntime.internal.jni.x0_2;
import com.esri.arcgisruntime.internal.location.indoors.b_2;
import com.esri.arcgisruntime.internal.location.indoors.c_2;
import com.esri.arcgisruntime.internal.location.indoors.d_2;
import com.esri.arcgisruntime.internal.location.indoors.e_2;
import com.esri.arcgisruntime.internal.mapping.view.k_2;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;

import java.util.Calendar;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Feeds readings from the device's location, beacon, motion and Wi-Fi providers into the core
 * indoors data source. The core decides which sensors run, through the enable and disable
 * listeners registered in the constructor.
 */
public final class IndoorsLocationDataSource extends LocationDataSource {
    private final CoreIndoorsLocationDataSource mCoreIndoorsLocationDataSource;
    private final com.esri.arcgisruntime.internal.location.indoors.a_2 mLocationProvider;
    private final b_2 mMotionSensorProvider;
    private FeatureTable mPositioningTable;
    private final c_2 mRadioProvider;
    private final d_2 mWifiProvider;
    /**
     * Copy-on-write, so listeners can be added or removed while c() is iterating over them to
     * deliver a warning.
     */
    private final List<k_2<WarningChangedListener, WarningChangedEvent>> mWarningChangedListenerRunners = new CopyOnWriteArrayList<>();
    /**
     * The core calls this to switch a sensor on. b(k9_2) starts the matching provider and reports
     * the outcome back.
     */
    private final s1_2 mEnableSensorListener = new s1_2() {
        @Override
        public void a(k9_2 sensorType) {
            IndoorsLocationDataSource.this.b(sensorType);
        }
    };
    /**
     * The core calls this to switch a sensor off. The matching provider is stopped in a(k9_2).
     */
    private final x0_2 mDisableSensorListener = new x0_2() {
        @Override
        public void a(k9_2 sensorType) {
            IndoorsLocationDataSource.this.a(sensorType);
        }
    };

    /**
     * A null uuid is allowed and builds the core source without a positioning id. A null table is
     * also allowed.
     */
    public IndoorsLocationDataSource(Context context, FeatureTable positioningTable, ArcGISFeatureTable table, UUID uuid) {
        this(a(positioningTable, table, uuid), context);
        // Keeps the caller's table instance, so getPositioningTable returns the same object that
        // was passed in.
        this.mPositioningTable = positioningTable;
    }

    public IndoorsLocationDataSource(Context context, FeatureTable positioningTable, ArcGISFeatureTable table) {
        this(a(positioningTable, table), context);
        this.mPositioningTable = positioningTable;
    }

    private static CoreIndoorsLocationDataSource a(FeatureTable positioningTable, ArcGISFeatureTable surveyAreaTable, UUID positioningId) {
        ArgumentChecks.checkNotNull(positioningTable, "positioningTable");
        if (positioningId != null) {
            // The UUID reaches the core through its string form.
            return new CoreIndoorsLocationDataSource(positioningTable.getInternal(), surveyAreaTable != null ? surveyAreaTable.getInternal() : null, new com.esri.arcgisruntime.internal.jni.CoreGUID(positioningId.toString()));
        }
        return new CoreIndoorsLocationDataSource(positioningTable.getInternal(), surveyAreaTable != null ? surveyAreaTable.getInternal() : null);
    }

    private static CoreIndoorsLocationDataSource a(FeatureTable positioningTable, ArcGISFeatureTable surveyAreaTable) {
        ArgumentChecks.checkNotNull(positioningTable, "positioningTable");
        return new CoreIndoorsLocationDataSource(positioningTable.getInternal(), surveyAreaTable != null ? surveyAreaTable.getInternal() : null);
    }

    private IndoorsLocationDataSource(CoreIndoorsLocationDataSource indoorsLocationSource, Context context) {
        super(indoorsLocationSource);
        ArgumentChecks.checkNotNull(context, "context");
        // The providers hold the application context rather than the caller's context.
        Context applicationContext = context.getApplicationContext();
        this.mCoreIndoorsLocationDataSource = indoorsLocationSource;
        this.mRadioProvider = new c_2(applicationContext, (calendar, id, signal) -> h(this, calendar, id, signal));
        this.mLocationProvider = new com.esri.arcgisruntime.internal.location.indoors.a_2(applicationContext, event -> j(this, event));
        this.mMotionSensorProvider = new b_2(applicationContext, new b_2.a_2() {
            @Override
            public void a(Calendar readingTimestamp, float x, float y, float z) {
                // The reading time is passed to the core in epoch milliseconds. a() is called on
                // the converted timestamp only when the conversion gave a non-null value.
                CoreDateTime timestamp = CoreDateTime.b(readingTimestamp.getTimeInMillis());
                IndoorsLocationDataSource.this.mCoreIndoorsLocationDataSource.a(timestamp, x, y, z);
                if (timestamp != null) {
                    timestamp.a();
                }
            }

            @Override
            public void b(Calendar readingTimestamp, float x, float y, float z) {
                CoreDateTime timestamp = CoreDateTime.b(readingTimestamp.getTimeInMillis());
                IndoorsLocationDataSource.this.mCoreIndoorsLocationDataSource.c(timestamp, x, y, z);
                if (timestamp != null) {
                    timestamp.a();
                }
            }

            @Override
            public void c(Calendar readingTimestamp, float x, float y, float z) {
                CoreDateTime timestamp = CoreDateTime.b(readingTimestamp.getTimeInMillis());
                IndoorsLocationDataSource.this.mCoreIndoorsLocationDataSource.b(timestamp, x, y, z);
                if (timestamp != null) {
                    timestamp.a();
                }
            }
        });
        this.mWifiProvider = new d_2(applicationContext, (calendar, entries) -> i(this, calendar, entries));
        // Registered only after every provider field is assigned, because the enable and disable
        // callbacks use those fields.
        this.mCoreIndoorsLocationDataSource.a(this.mEnableSensorListener);
        this.mCoreIndoorsLocationDataSource.a(this.mDisableSensorListener);
        // Core errors arrive here and are delivered to listeners as warnings.
        this.mCoreIndoorsLocationDataSource.a((ad_2) error -> c(error));
    }

    // Bridges through which listeners and callbacks reach the private members.
    public static void a(IndoorsLocationDataSource source, k9_2 sensorType) {
        source.b(sensorType);
    }

    public static void b(IndoorsLocationDataSource source, k9_2 sensorType) {
        source.a(sensorType);
    }

    public static CoreIndoorsLocationDataSource a(IndoorsLocationDataSource source) {
        return source.mCoreIndoorsLocationDataSource;
    }

    public static void h(IndoorsLocationDataSource source, Calendar calendar, String id, int value) {
        source.a(calendar, id, value);
    }

    public static void i(IndoorsLocationDataSource source, Calendar calendar, List list) {
        source.a(calendar, list);
    }

    public static void j(IndoorsLocationDataSource source, LocationDataSource.LocationChangedEvent event) {
        source.a(event);
    }

    public void addWarningChangedListener(WarningChangedListener listener) {
        ArgumentChecks.checkNotNull(listener, "listener");
        this.mWarningChangedListenerRunners.add(new k_2<WarningChangedListener, WarningChangedEvent>(listener) {
            @Override
            public void a(WarningChangedEvent warningChangedEvent) {
                listener.warningChanged(warningChangedEvent);
            }
        });
    }

    public UUID getPositioningId() {
        return com.esri.arcgisruntime.internal.util.j_2.a(this.mCoreIndoorsLocationDataSource.getPositioningId());
    }

    public FeatureTable getPositioningTable() {
        if (this.mPositioningTable == null) {
            this.mPositioningTable = com.esri.arcgisruntime.internal.util.j_2.a(this.mCoreIndoorsLocationDataSource.getPositioningTable());
        }
        return this.mPositioningTable;
    }

    public ArcGISRuntimeException getWarning() {
        return ArcGISRuntimeException.createFromInternal(this.mCoreIndoorsLocationDataSource.getWarning());
    }

    public boolean removeWarningChangedListener(WarningChangedListener listener) {
        // Returns whether a runner for this listener was found in the list.
        return k_2.a(this.mWarningChangedListenerRunners, listener);
    }

    @Override
    public void onStart() {
        // Completes immediately with no error. Sensors are started one by one when the core asks
        // for them.
        onStartCompleted(null);
    }

    @Override
    public void onStop() {
    }

    private void a(Calendar timestamp, String massSpecId, int value) {
        CoreDateTime ct = CoreDateTime.b(timestamp.getTimeInMillis());
        this.mCoreIndoorsLocationDataSource.a(ct, massSpecId, value);
        if (ct != null) {
            ct.a();
        }
    }

    private void a(LocationDataSource.LocationChangedEvent e) {
        this.mCoreIndoorsLocationDataSource.b(e.getLocation().getInternal());
    }

    private void a(Calendar timestamp, List<e_2> beacons) {
        // The beacon list and the timestamp are converted before the call. a() is then called on
        // each non-null result.
        CoreArray coreBeacons = com.esri.arcgisruntime.internal.util.a_2.a(beacons, e_2.class);
        CoreDateTime ct = CoreDateTime.b(timestamp.getTimeInMillis());
        this.mCoreIndoorsLocationDataSource.a(ct, coreBeacons);
        if (ct != null) {
            ct.a();
        }
        if (coreBeacons != null) {
            coreBeacons.a();
        }
    }

    private void c(CoreError error) {
        // Skips building the exception and the event when nobody is listening.
        if (!this.mWarningChangedListenerRunners.isEmpty()) {
            ArcGISRuntimeException warning = ArcGISRuntimeException.createFromInternal(error);
            WarningChangedEvent event = new WarningChangedEvent(this, warning);
            for (k_2<WarningChangedListener, WarningChangedEvent> runner : this.mWarningChangedListenerRunners) {
                runner.b(event);
            }
        }
    }

    /**
     * Every outcome is reported to the core with the sensor type. A null error means the sensor
     * was enabled. APPLEIPS is accepted without starting anything, and an unknown type reports
     * UnsupportedOperationException. The GPS start is not inside a try, so an exception from it
     * leaves this method before the report.
     */
    private void b(k9_2 sensor) {
        Exception requestError = null;
        switch (sensor) {
            case GPS:
                this.mLocationProvider.a();
                break;
            case IBEACON:
                try {
                    this.mRadioProvider.b();
                    break;
                } catch (Exception e) {
                    requestError = e;
                    break;
                }
            case ACCELEROMETER:
                try {
                    this.mMotionSensorProvider.a();
                    break;
                } catch (Exception e2) {
                    requestError = e2;
                    break;
                }
            case GYROSCOPE:
                try {
                    this.mMotionSensorProvider.b();
                    break;
                } catch (Exception e3) {
                    requestError = e3;
                    break;
                }
            case MAGNETOMETER:
                try {
                    this.mMotionSensorProvider.c();
                    break;
                } catch (Exception e4) {
                    requestError = e4;
                    break;
                }
            case WIFI:
                try {
                    this.mWifiProvider.d();
                    break;
                } catch (Exception e5) {
                    requestError = e5;
                    break;
                }
            case APPLEIPS:
                break;
            default:
                requestError = new UnsupportedOperationException("Trying to enable unknown/unsupported sensor type");
                break;
        }
        // requestError holds the provider's own exception when its start threw.
        this.mCoreIndoorsLocationDataSource.b(sensor, requestError);
    }

    /**
     * Provider calls here are not caught. Only an unknown sensor type produces a reported error,
     * and null reports success.
     */
    private void a(k9_2 sensor) {
        UnsupportedOperationException requestException = null;
        switch (sensor) {
            case GPS:
                this.mLocationProvider.b();
                break;
            case IBEACON:
                this.mRadioProvider.c();
                break;
            case ACCELEROMETER:
                this.mMotionSensorProvider.d();
                break;
            case GYROSCOPE:
                this.mMotionSensorProvider.e();
                break;
            case MAGNETOMETER:
                this.mMotionSensorProvider.f();
                break;
            case WIFI:
                this.mWifiProvider.e();
                break;
            case APPLEIPS:
                break;
            default:
                requestException = new UnsupportedOperationException("Trying to disable unknown/unsupported sensor type");
                break;
        }
        this.mCoreIndoorsLocationDataSource.a(sensor, requestException);
    }
}
