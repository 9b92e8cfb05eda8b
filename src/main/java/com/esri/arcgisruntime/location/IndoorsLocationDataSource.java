/*
 * Feeds readings from Android GPS, Bluetooth beacon, Wi-Fi and motion sensors into a native indoor
 * positioning object, and passes that object's warnings back to Java listeners. The core decides
 * which sensors it needs and asks for them through two KmlNodeListener callbacks. enableSensor and
 * disableSensor start or stop the matching provider, then report the result back with
 * handleEnableSensorRequest or handleDisableSensorRequest. Each provider's callbacks go through
 * public static bridges into private push methods. Those methods convert timestamps and lists to
 * core objects, push them, then dispose the converted objects.
 */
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
import com.esri.arcgisruntime.internal.jni.ErrorChangedListener;
import com.esri.arcgisruntime.internal.jni.KmlNodeListener;
import com.esri.arcgisruntime.internal.jni.SensorType;
import com.esri.arcgisruntime.internal.location.indoors.BluetoothBeaconScanner;
import com.esri.arcgisruntime.internal.location.indoors.MotionSensorManager;
import com.esri.arcgisruntime.internal.location.indoors.WifiScanEntry;
import com.esri.arcgisruntime.internal.location.indoors.WifiScanner;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;

import java.util.Calendar;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The same core object is passed to the LocationDataSource superclass and kept in
 * mCoreIndoorsLocationDataSource, so the base class and the sensor plumbing act on one native
 * instance.
 */
public final class IndoorsLocationDataSource extends LocationDataSource {
    private final CoreIndoorsLocationDataSource mCoreIndoorsLocationDataSource;
    private final AndroidLocationDataSource mLocationProvider;
    private final MotionSensorManager mMotionSensorProvider;
    /**
     * Not final because the public constructors assign it only after the delegated constructor
     * returns. It caches the Java table so getPositioningTable can return it without converting
     * the core table.
     */
    private FeatureTable mPositioningTable;
    private final BluetoothBeaconScanner mRadioProvider;
    private final WifiScanner mWifiProvider;
    /**
     * Copy-on-write, so listeners can be added or removed while onWarningChanged() is iterating over them to
     * deliver a warning.
     */
    private final List<ListenerRunner<WarningChangedListener, WarningChangedEvent>> mWarningChangedListenerRunners = new CopyOnWriteArrayList<>();
    /**
     * The core calls this to switch a sensor on. enableSensor(SensorType) starts the matching provider and reports
     * the outcome back.
     */
    private final KmlNodeListener mEnableSensorListener = new KmlNodeListener() {
        @Override
        public void onKmlNode(SensorType sensorType) {
            IndoorsLocationDataSource.this.enableSensor(sensorType);
        }
    };
    /**
     * The core calls this to switch a sensor off. The matching provider is stopped in disableSensor(SensorType).
     */
    private final KmlNodeListener mDisableSensorListener = new KmlNodeListener() {
        @Override
        public void onKmlNode(SensorType sensorType) {
            IndoorsLocationDataSource.this.disableSensor(sensorType);
        }
    };

    /**
     * A null uuid takes the same path as the three-argument constructor. Storing positioningTable
     * afterwards makes getPositioningTable return the caller's own instance.
     */
    public IndoorsLocationDataSource(Context context, FeatureTable positioningTable, ArcGISFeatureTable table, UUID uuid) {
        this(createCoreDataSource(positioningTable, table, uuid), context);
        this.mPositioningTable = positioningTable;
    }

    public IndoorsLocationDataSource(Context context, FeatureTable positioningTable, ArcGISFeatureTable table) {
        this(createCoreDataSource(positioningTable, table), context);
        this.mPositioningTable = positioningTable;
    }

    /**
     * A null positioningTable fails in ArgumentChecks before any core object is built, while a
     * null surveyAreaTable is passed to the core as null. A non-null id is handed over as its
     * canonical string form, for example the 36-character hyphenated text from UUID.toString().
     */
    private static CoreIndoorsLocationDataSource createCoreDataSource(FeatureTable positioningTable, ArcGISFeatureTable surveyAreaTable, UUID positioningId) {
        ArgumentChecks.checkNotNull(positioningTable, "positioningTable");
        if (positioningId != null) {
            return new CoreIndoorsLocationDataSource(positioningTable.getInternal(), surveyAreaTable != null ? surveyAreaTable.getInternal() : null, new com.esri.arcgisruntime.internal.jni.CoreGUID(positioningId.toString()));
        }
        return new CoreIndoorsLocationDataSource(positioningTable.getInternal(), surveyAreaTable != null ? surveyAreaTable.getInternal() : null);
    }

    private static CoreIndoorsLocationDataSource createCoreDataSource(FeatureTable positioningTable, ArcGISFeatureTable surveyAreaTable) {
        ArgumentChecks.checkNotNull(positioningTable, "positioningTable");
        return new CoreIndoorsLocationDataSource(positioningTable.getInternal(), surveyAreaTable != null ? surveyAreaTable.getInternal() : null);
    }

    /**
     * The four providers get the application context rather than the given context. Each
     * provider's callback forwards to one of the static bridges with this instance.
     */
    private IndoorsLocationDataSource(CoreIndoorsLocationDataSource indoorsLocationSource, Context context) {
        super(indoorsLocationSource);
        ArgumentChecks.checkNotNull(context, "context");
        Context applicationContext = context.getApplicationContext();
        this.mCoreIndoorsLocationDataSource = indoorsLocationSource;
        this.mRadioProvider = new BluetoothBeaconScanner(applicationContext, (calendar, id, signal) -> pushBeaconReading(this, calendar, id, signal));
        this.mLocationProvider = new AndroidLocationDataSource(applicationContext);
        // Every location fix from the Android provider is forwarded to the core as a GPS reading.
        this.mLocationProvider.addLocationChangedListener(event -> pushGpsLocation(this, event));
        this.mMotionSensorProvider = new MotionSensorManager(applicationContext, new MotionSensorManager.MotionListener() {
            @Override
            public void onAccelerometer(Calendar readingTimestamp, float x, float y, float z) {
                // The reading time is passed to the core in epoch milliseconds. dispose() is called on
                // the converted timestamp only when the conversion gave a non-null value.
                CoreDateTime timestamp = CoreDateTime.fromUnixMilliseconds(readingTimestamp.getTimeInMillis());
                IndoorsLocationDataSource.this.mCoreIndoorsLocationDataSource.pushAccelerometerReading(timestamp, x, y, z);
                if (timestamp != null) {
                    timestamp.dispose();
                }
            }

            @Override
            public void onGyroscope(Calendar readingTimestamp, float x, float y, float z) {
                CoreDateTime timestamp = CoreDateTime.fromUnixMilliseconds(readingTimestamp.getTimeInMillis());
                IndoorsLocationDataSource.this.mCoreIndoorsLocationDataSource.pushGyroscopeReading(timestamp, x, y, z);
                if (timestamp != null) {
                    timestamp.dispose();
                }
            }

            @Override
            public void onMagnetometer(Calendar readingTimestamp, float x, float y, float z) {
                CoreDateTime timestamp = CoreDateTime.fromUnixMilliseconds(readingTimestamp.getTimeInMillis());
                IndoorsLocationDataSource.this.mCoreIndoorsLocationDataSource.pushMagnetometerReading(timestamp, x, y, z);
                if (timestamp != null) {
                    timestamp.dispose();
                }
            }
        });
        this.mWifiProvider = new WifiScanner(applicationContext, (calendar, entries) -> pushWifiScan(this, calendar, entries));
        // The core callbacks are registered only after every provider field is assigned. A sensor
        // request arriving at registration time therefore never meets a null provider. The
        // listener fields are already set because instance initializers run before this body.
        this.mCoreIndoorsLocationDataSource.setRequestEnableSensorListener(this.mEnableSensorListener);
        this.mCoreIndoorsLocationDataSource.setRequestDisableSensorListener(this.mDisableSensorListener);
        // Core warnings are translated and fanned out in onWarningChanged.
        this.mCoreIndoorsLocationDataSource.setWarningChangedListener((ErrorChangedListener) error -> onWarningChanged(error));
    }

    // Bridges through which listeners and callbacks reach the private members.
    public static void enableSensor(IndoorsLocationDataSource source, SensorType sensorType) {
        source.enableSensor(sensorType);
    }

    public static void disableSensor(IndoorsLocationDataSource source, SensorType sensorType) {
        source.disableSensor(sensorType);
    }

    public static CoreIndoorsLocationDataSource getCoreDataSource(IndoorsLocationDataSource source) {
        return source.mCoreIndoorsLocationDataSource;
    }

    public static void pushBeaconReading(IndoorsLocationDataSource source, Calendar calendar, String id, int value) {
        source.pushBeaconReading(calendar, id, value);
    }

    public static void pushWifiScan(IndoorsLocationDataSource source, Calendar calendar, List list) {
        source.pushWifiScan(calendar, list);
    }

    public static void pushGpsLocation(IndoorsLocationDataSource source, LocationDataSource.LocationChangedEvent event) {
        source.pushGpsLocation(event);
    }

    /**
     * Each call adds a new runner, so adding the same listener twice delivers every warning to it
     * twice.
     */
    public void addWarningChangedListener(WarningChangedListener listener) {
        ArgumentChecks.checkNotNull(listener, "listener");
        this.mWarningChangedListenerRunners.add(new ListenerRunner<WarningChangedListener, WarningChangedEvent>(listener) {
            @Override
            public void handle(WarningChangedEvent warningChangedEvent) {
                listener.warningChanged(warningChangedEvent);
            }
        });
    }

    public UUID getPositioningId() {
        // Converts the core GUID back into a java.util.UUID.
        return CoreConverter.convert(this.mCoreIndoorsLocationDataSource.getPositioningId());
    }

    /**
     * Converts the core's table only when nothing is cached, then keeps the result so later calls
     * return the same object.
     */
    public FeatureTable getPositioningTable() {
        if (this.mPositioningTable == null) {
            this.mPositioningTable = CoreConverter.toFeatureTable(this.mCoreIndoorsLocationDataSource.getPositioningTable());
        }
        return this.mPositioningTable;
    }

    public ArcGISRuntimeException getWarning() {
        // Wraps the core's current warning in the public exception type.
        return ArcGISRuntimeException.createFromInternal(this.mCoreIndoorsLocationDataSource.getWarning());
    }

    /**
     * Returns the result of ListenerRunner.removeListener, which searches the runner list for one
     * wrapping this listener.
     */
    public boolean removeWarningChangedListener(WarningChangedListener listener) {
        return ListenerRunner.removeListener(this.mWarningChangedListenerRunners, listener);
    }

    /**
     * Reports the start as finished at once with no error. Sensors are switched on later, each
     * time the core asks through mEnableSensorListener.
     */
    @Override
    public void onStart() {
        onStartCompleted(null);
    }

    @Override
    public void onStop() {
    }

    /**
     * Same pattern as the motion callbacks: the epoch-millisecond timestamp is converted, pushed
     * with the beacon id and signal value, then disposed if non-null.
     */
    private void pushBeaconReading(Calendar timestamp, String massSpecId, int value) {
        CoreDateTime ct = CoreDateTime.fromUnixMilliseconds(timestamp.getTimeInMillis());
        this.mCoreIndoorsLocationDataSource.pushiBeaconReading(ct, massSpecId, value);
        if (ct != null) {
            ct.dispose();
        }
    }

    private void pushGpsLocation(LocationDataSource.LocationChangedEvent e) {
        // Only the location's internal object reaches the core. The event itself is not kept.
        this.mCoreIndoorsLocationDataSource.pushGPSLocation(e.getLocation().getInternal());
    }

    private void pushWifiScan(Calendar timestamp, List<WifiScanEntry> beacons) {
        // The beacon list and the timestamp are converted before the call. dispose() is then called on
        // each non-null result.
        CoreArray coreBeacons = ElementFactory.toCoreArray(beacons, WifiScanEntry.class);
        CoreDateTime ct = CoreDateTime.fromUnixMilliseconds(timestamp.getTimeInMillis());
        this.mCoreIndoorsLocationDataSource.pushWifiScan(ct, coreBeacons);
        if (ct != null) {
            ct.dispose();
        }
        if (coreBeacons != null) {
            coreBeacons.dispose();
        }
    }

    private void onWarningChanged(CoreError error) {
        // When no listener is registered, the core error is not converted at all. Otherwise one
        // exception and one event are built and shared by every runner.
        if (!this.mWarningChangedListenerRunners.isEmpty()) {
            ArcGISRuntimeException warning = ArcGISRuntimeException.createFromInternal(error);
            WarningChangedEvent event = new WarningChangedEvent(this, warning);
            for (ListenerRunner<WarningChangedListener, WarningChangedEvent> runner : this.mWarningChangedListenerRunners) {
                runner.dispatch(event);
            }
        }
    }

    /**
     * requestError stays null when the provider starts without throwing, and that null tells the
     * core the request succeeded. An exception from any try-wrapped start is caught and sent to
     * the core instead of being thrown to the caller.
     */
    private void enableSensor(SensorType sensor) {
        Exception requestError = null;
        switch (sensor) {
            case GPS:
                // Not wrapped in try, so an exception from startAsync leaves this method before
                // handleEnableSensorRequest is called.
                this.mLocationProvider.startAsync();
                break;
            case IBEACON:
                try {
                    this.mRadioProvider.startScan();
                    break;
                } catch (Exception e) {
                    requestError = e;
                    break;
                }
            case ACCELEROMETER:
                try {
                    this.mMotionSensorProvider.startAccelerometer();
                    break;
                } catch (Exception e2) {
                    requestError = e2;
                    break;
                }
            case GYROSCOPE:
                try {
                    this.mMotionSensorProvider.startGyroscope();
                    break;
                } catch (Exception e3) {
                    requestError = e3;
                    break;
                }
            case MAGNETOMETER:
                try {
                    this.mMotionSensorProvider.startMagnetometer();
                    break;
                } catch (Exception e4) {
                    requestError = e4;
                    break;
                }
            case WIFI:
                try {
                    this.mWifiProvider.startScanning();
                    break;
                } catch (Exception e5) {
                    requestError = e5;
                    break;
                }
            // No provider exists for this type, so the request is acknowledged with a null error
            // and nothing is started.
            case APPLEIPS:
                break;
            default:
                // Any other enum value is answered with an UnsupportedOperationException passed to
                // the core, not thrown.
                requestError = new UnsupportedOperationException("Trying to enable unknown/unsupported sensor type");
                break;
        }
        // Exactly one answer is sent for each request that gets past the switch, carrying the same
        // sensor type the core asked for.
        this.mCoreIndoorsLocationDataSource.handleEnableSensorRequest(sensor, requestError);
    }

    /**
     * Unlike enableSensor, the stop calls are not wrapped in try. An exception from a provider
     * leaves this method before handleDisableSensorRequest runs.
     */
    private void disableSensor(SensorType sensor) {
        UnsupportedOperationException requestException = null;
        switch (sensor) {
            case GPS:
                this.mLocationProvider.stopAsync();
                break;
            case IBEACON:
                this.mRadioProvider.stopScan();
                break;
            case ACCELEROMETER:
                this.mMotionSensorProvider.stopAccelerometer();
                break;
            case GYROSCOPE:
                this.mMotionSensorProvider.stopGyroscope();
                break;
            case MAGNETOMETER:
                this.mMotionSensorProvider.stopMagnetometer();
                break;
            case WIFI:
                this.mWifiProvider.stopScanning();
                break;
            case APPLEIPS:
                break;
            default:
                requestException = new UnsupportedOperationException("Trying to disable unknown/unsupported sensor type");
                break;
        }
        // A null requestException reports a successful stop. The default branch reports the
        // unknown type to the core instead of throwing.
        this.mCoreIndoorsLocationDataSource.handleDisableSensorRequest(sensor, requestException);
    }
}
