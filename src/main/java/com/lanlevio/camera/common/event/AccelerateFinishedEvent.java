package com.lanlevio.camera.common.event;

/**
 * Posted when the speed-up result list of a manual (not one-tap) run closes.
 */
public class AccelerateFinishedEvent {
}
