package com.to.base.debug.info;

/**
 * Stand-in for the maker's SDK debug info entry (com.to.base.debug.info.DebugInfoItem): one titled
 * block of the SDK's debug report.
 */
public abstract class DebugInfoItem {
    protected String title;

    public abstract String getInfo();
}
