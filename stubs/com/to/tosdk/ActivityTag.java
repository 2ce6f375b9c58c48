package com.to.tosdk;

/**
 * Stand-in for the maker's SDK screen tag (com.to.tosdk.ActivityTag): marks a screen that the SDK
 * shows on its own, outside the app's normal flow (e.g. the guide popup).
 */
public interface ActivityTag {
}
