/*
 * Turns the binder a client receives from binding LocationService into a handle whose one
 * operation passes tracking on or off to that service.
 */
package common.module.app.location;

import android.os.IBinder;

import com.evlato.puma.service.LocationService;

/** What a client that bound LocationService may ask of it. */
public class LocationServiceProxy {
    private final LocationService service;

    private LocationServiceProxy(LocationService service) {
        this.service = service;
    }

    public static LocationServiceProxy getProxy(IBinder binder) {
        // The cast works only for the service's in-process LocalBinder; any other IBinder throws
        // ClassCastException.
        return new LocationServiceProxy(((LocationService.LocalBinder) binder).getService());
    }

    public void setTracking(boolean tracking) {
        service.setTracking(tracking);
    }
}
