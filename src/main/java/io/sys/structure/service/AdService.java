/*
 * Declares a service with no behaviour; onBind returns null, so binding gets no interface.
 */
package io.sys.structure.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AdService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
