package com.to.tosdk;

/**
 * Stand-in for the maker's SDK ad screen tag (com.to.tosdk.AdActivity): marks the SDK's own ad
 * pages (its splash), over which no hot-start splash is shown.
 */
public interface AdActivity {
}
