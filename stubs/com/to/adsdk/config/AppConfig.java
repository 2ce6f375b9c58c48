package com.to.adsdk.config;

/**
 * Stand-in for the maker's splash ad configuration (com.to.adsdk.config.AppConfig), handed to
 * onAdReady; callers only receive it.
 */
public class AppConfig {
}
