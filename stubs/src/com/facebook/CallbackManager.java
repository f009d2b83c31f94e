package com.facebook;

/**
 * Stand-in for the Facebook SDK's callback manager.
 */
public interface CallbackManager {

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
            };
        }
    }
}
