/*
 * Lists registration failures; only an unregistered activity is defined.
 */
package app.error;

public enum RegistrationError {
    ACTIVITY_NOT_REGISTERED;
}
