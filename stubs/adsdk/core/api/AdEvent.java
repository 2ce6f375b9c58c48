package adsdk.core.api;

/**
 * Stand-in for the ad SDK's event record (adsdk.core.api.AdEvent), handed to each listener
 * callback. Callers only pass it on.
 */
public class AdEvent {
}
