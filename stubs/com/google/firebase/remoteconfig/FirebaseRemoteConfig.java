// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig): no
// remote values are fetched, so every key has its default.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The key's value: with no remote values, the default false.
     */
    public boolean getBoolean(String key) {
        // Always false: in-app defaults, which Remote Config would return, cannot be set here.
        return false;
    }
}
