package com.to.base.config;

/**
 * Stand-in for the maker's SDK guide texts (com.to.base.config.GuideConfig), part of the remote
 * config: the popup's text for the home (6) and unlock (7) positions.
 */
public class GuideConfig {
    public Entry home;
    public Entry unlock;

    /**
     * One popup's text. title and randomContent may hold HTML; randomContent may hold a "[min-max]"
     * range that the popup fills with a number.
     */
    public static class Entry {
        public String title;
        public String content;
        public String randomContent;
        public String actionText;
    }
}
