package com.to.adsdk;

import android.util.Size;

/**
 * Stand-in for the maker's splash ad request (com.to.adsdk.AdRequest): ad id, size, orientation
 * and name, built with {@link Builder}.
 */
public class AdRequest {
    private final String adId;
    private final Size size;
    private final int orientation;
    private final String name;

    private AdRequest(Builder b) {
        adId = b.adId;
        size = b.size;
        orientation = b.orientation;
        name = b.name;
    }

    @Override
    public String toString() {
        return "AdRequest{" + adId + " " + name + ", size=" + size + ", orientation=" + orientation + "}";
    }

    public static class Builder {
        private String adId;
        private Size size;
        private int orientation;
        private String name;

        public Builder setAdId(String adId) {
            this.adId = adId;
            return this;
        }

        public Builder setSize(Size size) {
            this.size = size;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
