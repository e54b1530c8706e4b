/*
 * Carries a coordinate pair, a completion flag and a place name. The coordinates and the flag are
 * fixed at construction, and only the name can be changed afterwards.
 */
package com.fenvalio.main.events;

public class UserLocationAcquiredEvent {
    private double mLatitude;
    private double mLongitude;
    private boolean isCompleted;
    private String locationName;

    /**
     * Latitude comes before longitude; because both are doubles, swapping them still compiles and
     * goes unnoticed.
     */
    public UserLocationAcquiredEvent(double latitude, double longitude, boolean completed, String name) {
        mLatitude = latitude;
        mLongitude = longitude;
        isCompleted = completed;
        locationName = name;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }
}
