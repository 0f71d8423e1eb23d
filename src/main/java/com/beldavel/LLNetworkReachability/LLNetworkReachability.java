/*
 * Reports the device's connectivity as an integer (0 none, 1 mobile data, 2 Wi-Fi) and pushes that
 * same value to a registered callback whenever the network changes. A single shared instance is
 * reached through the two static entry points. Initialization stores the callback, takes the
 * ConnectivityManager from the current activity, and then listens either through a default-network
 * callback (API 24 and up) or a connectivity broadcast receiver (API 19 to 23). getNetworkStatus
 * reads that manager, so initialization must run before any status query.
 */
package com.beldavel.LLNetworkReachability;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.beldavel.LLActivity.ILLLibSetCallback;
import com.beldavel.LLActivity.LLActivity;
import com.beldavel.LLActivity.util.ActivityListenerImpl;
import com.beldavel.LLActivity.util.BeldaVelCallbackProxy;
import com.mili.sdk.AppUtils;

@SuppressWarnings("unused")
public class LLNetworkReachability
{
    private static final String TAG = "LLNetworkReachability";

    /**
     * Holder class: the instance is built when this class is first initialized, which happens on
     * the first getInstance call and is done once by the JVM.
     */
    public static class Singleton
    {
        private static final LLNetworkReachability instance = new LLNetworkReachability();

        private Singleton() { }

        private static LLNetworkReachability getInstance() { return instance; }
    }

    private static LLNetworkReachability getInstance() { return Singleton.getInstance(); }

    public static void LLNetworkReachabilityInit(ILLLibSetCallback callback)
    {
        AppUtils.Log(TAG, "LLNetworkReachabilityInit", callback);
        getInstance().initialize(callback);
    }

    /**
     * Returns the NetworkStatus ordinal; LLNetworkReachabilityInit must have run first, because
     * the lookup uses the manager it sets.
     */
    public static int LLNetworkReachabilityNetworkStatus()
    {
        int result = getInstance().getNetworkStatus();
        AppUtils.Log(TAG, "LLNetworkReachabilityNetworkStatus", result);
        return result;
    }

    /**
     * The declaration order sets the ordinals handed to callers, so reordering these constants
     * changes the integers that are reported.
     */
    public enum NetworkStatus
    {
        /** 0. Indicates that there is no connectivity. */
        NotReachable,
        /** 1. Indicates a reachable over the carrier's data network. */
        ReachableViaWWAN,
        /** 2. Indicates a reachable over a Wifi. */
        ReachableViaWiFi
    }

    private BroadcastReceiver networkChangeReceiver;
    private BeldaVelCallbackProxy callbackNetworkReachabilityChanged;
    private ConnectivityManager manager;

    private LLNetworkReachability()
    {
        // Below API 24 changes arrive through a broadcast receiver, so a destroy hook is added to
        // unregister it; the hook does nothing unless initialize actually created the receiver.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
        {
            LLActivity.getSelfInstance().AddHandler(new ActivityListenerImpl()
            {
                @Override
                public void onDestroy()
                {
                    if (networkChangeReceiver != null)
                    {
                        getCurrentActivity().unregisterReceiver(networkChangeReceiver);
                    }
                }
            });
        }

        callbackNetworkReachabilityChanged = new BeldaVelCallbackProxy();
    }

    private void initialize(ILLLibSetCallback callback)
    {
        // The callback is stored before any listener is registered, so the first change
        // notification already has a target.
        callbackNetworkReachabilityChanged.setCallback(callback, BeldaVelCallbackProxy.HandlerMode.SaveThread);

        manager = (ConnectivityManager) getCurrentActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        // Below API 19 no listener is registered at all, so changes are never pushed, though
        // getNetworkStatus can still be polled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            manager.registerDefaultNetworkCallback(networkCallback);
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            networkChangeReceiver = new BroadcastReceiver()
            {
                @Override
                public void onReceive(Context context, Intent intent)
                {
                    if (callbackNetworkReachabilityChanged != null)
                    {
                        callbackNetworkReachabilityChanged.OnCallback(getNetworkStatus());
                    }
                }
            };

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            getCurrentActivity().registerReceiver(networkChangeReceiver, intentFilter);
        }
    }

    public Activity getCurrentActivity()
    {
        return LLActivity.getSelfInstance();
    }

    public int getNetworkStatus()
    {
        // Uses the NetworkInfo type of the active network: for example, a connected Wi-Fi link
        // gives TYPE_WIFI, then ReachableViaWiFi, then 2. A connected ethernet or Bluetooth link,
        // a disconnected network and no active network all give NotReachable, 0.
        NetworkInfo info = manager.getActiveNetworkInfo();
        NetworkStatus status;
        if (info != null && info.isConnected())
        {
            switch (info.getType())
            {
                case ConnectivityManager.TYPE_MOBILE:
                    status = NetworkStatus.ReachableViaWWAN;
                    break;
                case ConnectivityManager.TYPE_WIFI:
                    status = NetworkStatus.ReachableViaWiFi;
                    break;
                case ConnectivityManager.TYPE_ETHERNET:
                case ConnectivityManager.TYPE_BLUETOOTH:
                default:
                    status = NetworkStatus.NotReachable;
                    break;
            }
        }
        else
        {
            status = NetworkStatus.NotReachable;
        }
        return status.ordinal();
    }

    /**
     * Each event re-queries the active network instead of using the Network argument, so the
     * callback receives the overall status; one change can fire several callbacks carrying the
     * same value.
     */
    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback()
    {
        @Override
        public void onAvailable(Network network)
        {
            super.onAvailable(network);
            if (callbackNetworkReachabilityChanged != null)
            {
                callbackNetworkReachabilityChanged.OnCallback(getNetworkStatus());
            }
        }

        @Override
        public void onLost(Network network)
        {
            super.onLost(network);
            if (callbackNetworkReachabilityChanged != null)
            {
                callbackNetworkReachabilityChanged.OnCallback(getNetworkStatus());
            }
        }

        @Override
        public void onCapabilitiesChanged(Network network,
                                          NetworkCapabilities networkCapabilities)
        {
            super.onCapabilitiesChanged(network, networkCapabilities);
            if (callbackNetworkReachabilityChanged != null)
            {
                callbackNetworkReachabilityChanged.OnCallback(getNetworkStatus());
            }
        }
    };
}
