package com.to.base.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.to.base.ContextHolder;

/**
 * Stand-in for the maker's SDK location helper (com.to.base.location.LocationHelper):
 * requestLocation() keeps the system's last known network location when the app may read it (the
 * app asks no location permission, so then it keeps none).
 */
public class LocationHelper {
    private static final LocationHelper INSTANCE = new LocationHelper();

    private Location location;

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    public void requestLocation() {
        Context context = ContextHolder.getContext();
        if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }
}
