/*
 * Opens a USB device matched by vendor and product id, exchanges raw bytes over its bulk
 * endpoints, and reports received data and link loss through the CommunicatorBase listener and
 * connection state. connect() finds the device, blocks for a permission broadcast when needed,
 * claims an interface, picks the bulk endpoints and then starts a background read thread, while
 * pushMessage() writes on the caller's thread. disconnect() raises the stop flag before closing
 * the connection, so the read thread's resulting failure ends it quietly instead of reporting
 * LinkDown. pushMessage() depends on connect() having succeeded, since usbconn and epOut are set
 * only there.
 */
package welvavex.jssi.android.communicators;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import welvavex.jssi.connection.ConnectionState;
import welvavex.jssi.drivercommon.connection.CommunicatorBase;

public class USBCommunicator extends CommunicatorBase
{
    private Context context;
    private UsbDevice usbdevice;
    private UsbDeviceConnection usbconn;
    /**
     * Monitor that connect() waits on and the permission receiver notifies; a new one is created
     * for each permission request.
     */
    private Object waitusb;
    /**
     * Set by the receiver only when permission was granted and the intent carried a device;
     * connect() reads it after waking to decide whether to go on.
     */
    private boolean waitusbdone;
    private UsbInterface usbIf;
    /**
     * Bulk IN endpoint read by the read thread and bulk OUT endpoint written by pushMessage();
     * connect() fails unless both are found.
     */
    private UsbEndpoint epIn,epOut;
    private int vendorId,productId;

    public USBCommunicator(Context context, int vid, int pid)
    {
        this.context = context;
        this.vendorId = vid;
        this.productId = pid;
    }
    private Thread readThread = null;
    /**
     * Volatile because disconnect() sets it from another thread; it also tells the read thread
     * that a failing transfer came from disconnect() rather than from the device.
     */
    private volatile boolean stopThread = false;
    private static final String ACTION_USB_PERMISSION = "welvavex.jssi.android.communicators.USBCommunicator.USB_PERMISSION";

    private Runnable readthreadrun = new Runnable()
    {
        @Override
        public void run()
        {
            // One buffer is reused for every read, so a listener gets only the first ret bytes and
            // must copy them before returning, since the next transfer overwrites them.
            byte[] data = new byte[65528];
            int ret;
            while (!stopThread)
            {
                try 
	    	    {
	    	    	// A timeout of 0 blocks until data arrives or the connection fails; a result
	    	    	// of 0 simply loops again.
	    	    	ret = usbconn.bulkTransfer(epIn, data, data.length, 0);
	    	    	if(ret>0)
	    	    	{
                        if(null != byteArrayReceivedListener)
                        {
                            try
                            {
                                // A listener exception is printed and swallowed so one bad
                                // callback does not stop reading.
                                byteArrayReceivedListener.onMessageReceived(data,ret);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
	    	    	}
	    	    	else if(ret < 0)//error
	    	    	{
                        // Only an unexpected failure is reported, because after disconnect()
                        // closes the connection this transfer also fails.
                        if(!stopThread)
                        {
                            setConnectionState(ConnectionState.LinkDown);
                        }
	    	    		return;
	    	    	}
	    	    	
	    	    } 
	    	    catch (Exception e1)
	    	    {
                    if(!stopThread)
                    {
                        setConnectionState(ConnectionState.LinkDown);
                    }
	    	    	e1.printStackTrace();
	    	    	return;
	    	    }	        		       
	        }        	
        }
    };
    
    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) 
            {
                // Locks the receiver instance itself; the wait and notify pairing with connect()
                // uses waitusb.
                synchronized (this) 
                {
                    UsbDevice device = (UsbDevice)intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false))
                    {
                        if(device != null)
                        {
                            waitusbdone = true;
                        }
                    }
                    else
                    {
                    	Objects.toString(device);
                    }
                    // Wakes connect() whether permission was granted or denied, so its wait ends
                    // with the user's answer.
                    synchronized(waitusb)
                    {
                    	waitusb.notify();
                    }
                }
            }
        }
    };

    @Override
    public boolean connect()
    {
    	try
    	{
    		UsbManager manager = (UsbManager)context.getSystemService(Context.USB_SERVICE);
    		HashMap<String, UsbDevice> deviceList = manager.getDeviceList();
    		Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
            while(deviceIterator.hasNext())
            {
            	UsbDevice device = deviceIterator.next();
            	// The first device matching both ids is used and any other matching device is
            	// ignored.
            	if( (device.getProductId() == productId) && (device.getVendorId() == vendorId) )
            	{
            		usbdevice = device;
            		break;
            	}
            }
            if(usbdevice == null)
            	return false;
            if(!manager.hasPermission(usbdevice))
            {
            	try
            	{
            		waitusb = new Object();
            		waitusbdone = false;
                    // Mutable so the USB manager can add its extras; explicit to this package.
                    int piFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
                    // The intent is limited to this app's package, so the result broadcast reaches
                    // only this app's receiver.
                    PendingIntent permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName()), piFlags);
                    IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        context.registerReceiver(mUsbReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
                    else
                        context.registerReceiver(mUsbReceiver, filter);        
                    // The system shows the permission dialog and later broadcasts the result to
                    // mUsbReceiver.
                    manager.requestPermission(usbdevice, permissionIntent);
                    synchronized(waitusb)
                    {
                    	waitusb.wait();// wait until the permission result is received
                    }
                    // The receiver stays registered only for the duration of this one request.
                    context.unregisterReceiver(mUsbReceiver);
            	}
            	catch (Exception e)
            	{
            		e.printStackTrace();
            	}
            	// A denied permission, or an exception while waiting, leaves waitusbdone false,
            	// and connect() fails before opening the device.
            	if(!waitusbdone)
            	{
            		return false;
            	}
            }
            
            usbconn = manager.openDevice(usbdevice);
            // Interface 0 is the fallback when no interface has class 0xA.
            usbIf = usbdevice.getInterface(0);
            int ifacnt = usbdevice.getInterfaceCount();

            for(int i=0;i<ifacnt;i++)
            { 
            	if(usbdevice.getInterface(i).getInterfaceClass() == 0xA)//CDC DATA !! 
            	{
            		usbIf = usbdevice.getInterface(i);
            		break;
            	}
            }

            if(!usbconn.claimInterface(usbIf, true))//forced interface claim
            {
            	usbconn.close();
            	return false;
            }
            // If several bulk endpoints share a direction, the last one listed is the one kept.
            int epcnt = usbIf.getEndpointCount();
            UsbEndpoint ep = null;
            for(int i=0; i < epcnt;i++)
            {
            	ep = usbIf.getEndpoint(i);
            	if(ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK)
            	{
            		if(ep.getDirection() == UsbConstants.USB_DIR_IN)
            		{
            			epIn = ep;
            		}
            		else
            		{
            			epOut = ep;
            		}
            	}
            }
            if( (epIn == null) || (epOut == null) )
            {
            	usbconn.releaseInterface(usbIf);
            	usbconn.close();
            	return false;
            }
	    		
	        // Reset so that a communicator reconnected after disconnect() reads again.
	        stopThread = false;
	        readThread = new Thread(readthreadrun);
            readThread.start();    		    			 
    	}
    	catch (Exception e)
    	{
    		e.printStackTrace();
    		return false;
    	}
        return true;
    }

    @Override
    public boolean disconnect()
    {	
    	Log.i("USBCommunicator","disconnect()");
    	if(usbconn == null)//already disconnected
    	{
    	   return false;
    	}
    	boolean result = true;
    	// Raised before the connection is closed so the read thread, whose transfer then fails,
    	// returns without reporting LinkDown.
    	stopThread = true;
        try
        {
            usbconn.releaseInterface(usbIf);
            usbIf = null;
        	usbconn.close();
            usbconn = null;
            usbdevice = null;
        }
        catch (Exception e)
        {
			e.printStackTrace();
		}
        try
        {
            // If the thread has not ended after 3000 ms the method still returns true; only an
            // exception from join makes the result false.
            readThread.join(3000);// wait at most 3 seconds for the read thread to end
            readThread = null;
            epIn = null;
            epOut = null;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    @Override
    public void pushMessage(final byte[] message)
    {
        try
        {
            // Sent on the caller's thread with a 3000 ms timeout; the returned count is ignored
            // and any exception is only printed.
            usbconn.bulkTransfer(epOut, message, message.length, 3000);
            // a short write is not treated as an error
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
