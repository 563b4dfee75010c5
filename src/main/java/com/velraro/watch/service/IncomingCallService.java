/*
 * Listens for telephony call-state changes for as long as the service exists. onCreate registers a
 * PhoneStateCallListener with the TelephonyManager, and onDestroy unregisters that same instance.
 * The listener's callback only calls the base implementation, so a state change causes no app
 * action.
 */
package com.velraro.watch.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.annotation.Nullable;

public class IncomingCallService extends Service {
    public TelephonyManager telephonyManager;
    public PhoneStateCallListener stateListener;

    @Override
    public void onCreate() {
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        stateListener = new PhoneStateCallListener();
        telephonyManager.listen(stateListener, PhoneStateListener.LISTEN_CALL_STATE);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Passing LISTEN_NONE with the stored listener stops its updates, which is why both the
        // manager and the listener are kept in fields.
        telephonyManager.listen(stateListener, PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service can only be used by starting
        // it.
        return null;
    }

    public class PhoneStateCallListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
        }
    }


}
