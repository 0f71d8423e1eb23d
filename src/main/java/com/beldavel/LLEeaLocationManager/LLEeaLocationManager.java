package com.beldavel.LLEeaLocationManager;

public class LLEeaLocationManager {

    /**
     * Holder-class singleton: the instance is created when Singleton is first loaded.
     */
    private static class Singleton {
        private static final LLEeaLocationManager instance = new LLEeaLocationManager();

        private Singleton() {
        }

        private static LLEeaLocationManager getInstance() {
            return LLEeaLocationManager.Singleton.instance;
        }
    }
}
