// Stand-in for AnyThink's ad error (com.anythink.core.api.AdError).
package com.anythink.core.api;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    /**
     * The error's full description.
     */
    public String getFullErrorInfo() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
