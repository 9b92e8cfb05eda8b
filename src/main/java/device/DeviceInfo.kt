package device

import android.content.Context

/**
 * The device the app runs on, as the user's services are given it at sign-in (the redlining
 * service). Nothing reads more of it yet than the application context it was made with.
 */
class DeviceInfo(val context: Context)
