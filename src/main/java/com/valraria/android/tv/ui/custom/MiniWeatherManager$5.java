/*
 * Reacts to the three outcomes of resolving a city by posting work through App.post. A resolved
 * city goes to updateWeatherForLocation, while an error or a skip both call
 * forceUpdateWeatherData(false). The error text passed to onError is not used. The static methods
 * are the posted call targets and forward to the private ones.
 */
package com.valraria.android.tv.ui.custom;

import com.valraria.android.tv.App;

import unnamed.CityResolvedListener;

class MiniWeatherManager$5 implements CityResolvedListener {

    final MiniWeatherManager manager;

    public static void applyResolvedCity(MiniWeatherManager$5 listener, String city) {
        listener.applyCity(city);
    }

    public static void refreshOnError(MiniWeatherManager$5 listener) {
        listener.refreshAfterError();
    }

    public static void refreshOnSkip(MiniWeatherManager$5 listener) {
        listener.refreshAfterSkip();
    }

    private void applyCity(String city) {
        this.manager.updateWeatherForLocation(city);
    }

    private void refreshAfterError() {
        this.manager.forceUpdateWeatherData(false);
    }

    private void refreshAfterSkip() {
        this.manager.forceUpdateWeatherData(false);
    }

    public MiniWeatherManager$5(MiniWeatherManager manager) {
        this.manager = manager;
    }

    @Override // unnamed.CityResolvedListener
    public void onCityResolved(String city) {
        // Callers of this listener may be on any thread, and all three callbacks hand their work
        // to App.post.
        App.post(() -> applyResolvedCity(this, city));
    }

    @Override // unnamed.CityResolvedListener
    public void onError(String error) {
        App.post(() -> refreshOnError(this));
    }

    @Override // unnamed.CityResolvedListener
    public void onSkip() {
        App.post(() -> refreshOnSkip(this));
    }
}
