/*
 * Posted to the UI thread to fire the manager's location callback with its stored answer.
 */
package com.beldavel.LLEeaLocationManager;

class LocationCheckRunnable implements Runnable {
    final LLEeaLocationManager manager;

    LocationCheckRunnable(LLEeaLocationManager manager) {
        this.manager = manager;
    }

    public void run() {
        LLEeaLocationManager.runLocationCheck(manager);
    }
}
