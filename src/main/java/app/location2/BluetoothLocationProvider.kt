/*
 * Connects to a bonded Bluetooth device over an RFCOMM socket and exposes location, satellite and
 * connection state as state flows. start() checks permission, adapter and bond state, subscribes
 * once each to adapter and bond events from BluetoothStateMonitor, then opens the socket on
 * Dispatchers.Default and launches a StreamReadingJob on the socket's input stream in the
 * application scope. A lazily built NmeaLocationDataSource writes parsed fixes into
 * mutableLocation and satellite updates through SatellitesListener. The socket and the three jobs
 * are mutable fields shared by start(), the collectors, the read job's callback and stop(), which
 * cancels the jobs and closes the link.
 */
package app.location2

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.pm.PackageManager
import logging.AppLogger
import app.ui.PermissionHelper
import com.esri.arcgisruntime.location.NmeaLocationDataSource
import com.esri.arcgisruntime.location.LocationDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.UUID
import kotlin.coroutines.coroutineContext

/**
 * Lint's permission check is silenced for the whole class; start() checks and, if needed, requests
 * the Bluetooth connect permission before any socket is opened.
 */
@SuppressLint("MissingPermission")
class BluetoothLocationProvider(
    private val device: BluetoothDevice,
    private val applicationScope: CoroutineScope
) : LocationProvider {

    /**
     * Lazy, so the monitor is only built when start() first subscribes to its flows.
     */
    private val stateHolder by lazy { BluetoothStateMonitor() }
    /**
     * Set by start() and cleared on close or a failed connect; its isConnected value decides both
     * start()'s early return and whether disconnect() does anything.
     */
    private var socket: BluetoothSocket? = null
    private var stateJob: Job? = null
    private var bondJob: Job? = null
    private var readJob: Job? = null

    companion object {
        /**
         * Service record UUID passed to createRfcommSocketToServiceRecord when the socket is
         * built.
         */
        val SPP_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    }

    private val locationListener by lazy {
        // Each reported location is cast to NmeaLocation and wrapped in a GnssLocation, which
        // replaces the flow's current value.
        LocationDataSource.LocationChangedListener {
            mutableLocation.value = GnssLocation(it.location as NmeaLocationDataSource.NmeaLocation)
        }
    }

    private val satellitesListener by lazy {
        SatellitesListener(this)
    }

    /**
     * The source is built on the first read of value, with both listeners attached before
     * startAsync() is called.
     */
    @JvmField
    val dataSource = lazy {
        NmeaLocationDataSource().apply {
            addLocationChangedListener(locationListener)
            addSatellitesChangedListener(satellitesListener)
            startAsync()
        }
    }

    @JvmField
    val mutableLocation = MutableStateFlow<GnssLocation?>(null)
    private val location = mutableLocation as StateFlow<GnssLocation?>

    @JvmField
    val mutableSatellites = MutableStateFlow<LocationProvider.SatelliteCount?>(null)
    private val satellites = mutableSatellites as StateFlow<LocationProvider.SatelliteCount?>

    /**
     * Starts as Enabled only if the adapter is on and the device is bonded when the provider is
     * built, otherwise Disabled; getDefaultAdapter() must return an adapter here.
     */
    @JvmField
    val mutableConnectionState: MutableStateFlow<LocationProvider.ProviderState> =
        MutableStateFlow(
            when {
                (BluetoothAdapter.getDefaultAdapter().isEnabled &&
                     device.bondState == BluetoothDevice.BOND_BONDED
                        ) -> LocationProvider.ProviderState.Enabled

                else -> LocationProvider.ProviderState.Disabled
            }
        )
    private val connectionState =
        mutableConnectionState as StateFlow<LocationProvider.ProviderState>

    /**
     * Acts only on a socket that reports connected: state goes Disconnecting, then Disconnected,
     * and the field is cleared even if close() throws.
     */
    private fun disconnect() {
        if (socket?.isConnected == true) {
            mutableConnectionState.value = LocationProvider.ProviderState.Disconnecting
            try {
                try {
                    socket?.close()
                } catch (_: IOException) {
                } finally {
                    socket = null
                }
            } catch (_: IOException) {
            } finally {
                mutableConnectionState.value = LocationProvider.ProviderState.Disconnected
            }
        }
    }

    /**
     * Called by the read job when reading ends, after a read error or once its scope stops: the
     * link is closed.
     */
    fun onReadingFinished() {
        disconnect()
    }

    /**
     * Returns Success at once when already connected, Cancelled when permission is refused, and
     * NotStarted when the adapter is off, the device is unbonded or the socket cannot connect.
     */
    override suspend fun start(): LocationProvider.StartResult {
        
        // Check if already connected
        if (socket?.isConnected == true) {
            return LocationProvider.StartResult.Success.instance
        }

        val permissionStatus = PermissionHelper.checkBluetoothPermission()
        
        if (permissionStatus != PermissionHelper.PermissionStatus.Granted) {
            val result = PermissionHelper.requestBluetoothConnectPermissions()
            // An empty grant array is treated as a refusal, like any single denied permission.
            if (result.grantResults.isEmpty() ||
                result.grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
                return LocationProvider.StartResult.Cancelled.instance
            }
        }

        // Check adapter and bond state directly
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled ||
            device.bondState != BluetoothDevice.BOND_BONDED) {
            return LocationProvider.StartResult.NotStarted.instance
        }

        // Subscribe to adapter state changes only once
        if (stateJob?.isActive != true) {
            // Collectors run in the caller's coroutine context, so they end when that caller's job
            // ends or when stop() cancels them. The active check keeps start() from subscribing
            // twice.
            stateJob = CoroutineScope(coroutineContext).launch {
                stateHolder.adapterState.collect { state ->
                    when (state) {
                        BluetoothStateMonitor.AdapterState.On,
                        BluetoothStateMonitor.AdapterState.TurningOn ->
                            mutableConnectionState.value = LocationProvider.ProviderState.Enabled
                        BluetoothStateMonitor.AdapterState.Off,
                        BluetoothStateMonitor.AdapterState.TurningOff -> {
                            // Closing first means the final state here is Disabled, not the
                            // Disconnected that disconnect() sets.
                            disconnect()
                            mutableConnectionState.value = LocationProvider.ProviderState.Disabled
                        }
                    }
                }
            }
        }

        if (bondJob?.isActive != true) {
            bondJob = CoroutineScope(coroutineContext).launch {
                // Every bond event triggers a fresh read of the device's bond state, and only a
                // lost bond tears the link down.
                stateHolder.bondChanges.collect {
                    if (device.bondState != BluetoothDevice.BOND_BONDED) {
                        disconnect()
                        mutableConnectionState.value = LocationProvider.ProviderState.Disabled
                    }
                }
            }
        }

        // connect() blocks, so socket setup runs on the Default dispatcher instead of the caller's
        // thread.
        val result = withContext(Dispatchers.Default) {
            
            val state = mutableConnectionState
            var success = true
            // A new socket is created both when there is none and when the existing one has
            // dropped, for example after a read error.
            if (socket == null || socket?.isConnected == false) {

                state.value = LocationProvider.ProviderState.Connecting
                try {
                    // Close any previous socket
                    if (socket != null) {
                        try {
                            socket?.close()
                        } catch (_: IOException) {
                        } finally {
                            socket = null
                        }
                    }

                    socket = device.createRfcommSocketToServiceRecord(SPP_UUID)
                    if (socket != null) {
                        // connect() blocks until linked or throws; any exception lands in the
                        // catch below, which closes and clears the socket.
                        socket!!.connect()
                        state.value = LocationProvider.ProviderState.Connected
                    } else {
                        AppLogger.d(
                            "Bluetooth - socket creation failed (${device.name})",
                            AppLogger.LogCategory.GPS
                        )
                        state.value = LocationProvider.ProviderState.Disconnected
                        success = false
                    }
                } catch (e: Exception) {
                    try {
                        socket?.close()
                    } catch (_: IOException) {
                    } finally {
                        socket = null
                    }
                    state.value = LocationProvider.ProviderState.Disconnected
                    success = false
                }
            }

            // Both a null socket from creation and a failed connect end here, returning NotStarted
            // with state left at Disconnected.
            if (!success) {
                AppLogger.d(
                    "Bluetooth - connect failed (${device.name})",
                    AppLogger.LogCategory.GPS
                )
                return@withContext LocationProvider.StartResult.NotStarted.instance
            }

            socket?.let {
                val inputStream = it.inputStream
                // The read job runs in applicationScope, so it keeps running after start()'s
                // caller finishes, until it ends itself or stop() cancels it.
                readJob = applicationScope.launch(Dispatchers.Default,
                    block = StreamReadingJob(inputStream, this@BluetoothLocationProvider, null) as suspend CoroutineScope.() -> Unit
                )
            } ?: return@withContext LocationProvider.StartResult.NotStarted.instance

            LocationProvider.StartResult.Success.instance
        }

        return result
    }

    override fun getState(): MutableStateFlow<LocationProvider.ProviderState> {
        return mutableConnectionState
    }

    override fun getLocation(): MutableStateFlow<GnssLocation?> {
        return mutableLocation
    }

    override fun getSatellites(): MutableStateFlow<LocationProvider.SatelliteCount?> {
        return mutableSatellites
    }

    override fun stop() {
        // The collectors are cancelled before closing so that later adapter or bond events cannot
        // change the state after stop().
        stateJob?.cancel()
        stateJob = null
        bondJob?.cancel()
        bondJob = null
        // Reading is cancelled before disconnect() closes the socket its stream belongs to.
        readJob?.cancel()
        disconnect()
    }
}
