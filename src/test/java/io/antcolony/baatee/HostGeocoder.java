package io.antcolony.baatee;

import android.location.Address;
import android.location.Geocoder;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's geocoding service, which Robolectric's host lacks: each address is found at a
 * point of its own.
 */
@Implements(Geocoder.class)
public class HostGeocoder {
    @Implementation
    protected List<Address> getFromLocationName(String name, int max) {
        Address address = new Address(Locale.US);
        address.setLatitude(29 + Math.floorMod(name.hashCode(), 100) / 100.0);
        address.setLongitude(48);
        return Collections.singletonList(address);
    }
}

