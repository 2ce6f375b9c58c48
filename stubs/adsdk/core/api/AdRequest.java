/*
 * Holds one ad load's scene, type, size, layout and count, set through a builder whose paired
 * setters, such as setSceneId and setAdSceneId, write the same field. The count defaults to 1, and
 * only the scene id and description can be read back.
 */
package adsdk.core.api;

/**
 * Stand-in for the ad SDK's request (adsdk.core.api.AdRequest): the ad scene and the layout
 * wishes of one load, built with {@link AdRequestBuilder}. The builder takes each value under
 * every name the callers use.
 */
public class AdRequest {
    private final int sceneId;
    private final String sceneDesc;
    private final int adType;
    private final int width;
    private final int height;
    private final int layoutId;
    private final int adCount;

    private AdRequest(AdRequestBuilder b) {
        sceneId = b.sceneId;
        sceneDesc = b.sceneDesc;
        adType = b.adType;
        width = b.width;
        height = b.height;
        layoutId = b.layoutId;
        adCount = b.adCount;
    }

    public int getSceneId() {
        return sceneId;
    }

    public String getSceneDesc() {
        return sceneDesc;
    }

    @Override
    public String toString() {
        return "AdRequest{scene=" + sceneId + " " + sceneDesc + ", type=" + adType + ", size="
                + width + "x" + height + ", layout=" + layoutId + ", count=" + adCount + "}";
    }

    public static class AdRequestBuilder {
        private int sceneId;
        private String sceneDesc;
        private int adType;
        private int width;
        private int height;
        private int layoutId;
        private int adCount = 1;

        public AdRequestBuilder setSceneId(int sceneId) {
            this.sceneId = sceneId;
            return this;
        }

        public AdRequestBuilder setAdSceneId(int sceneId) {
            return setSceneId(sceneId);
        }

        public AdRequestBuilder setSceneDesc(String sceneDesc) {
            this.sceneDesc = sceneDesc;
            return this;
        }

        public AdRequestBuilder setAdSceneDesc(String sceneDesc) {
            return setSceneDesc(sceneDesc);
        }

        public AdRequestBuilder setAdType(int adType) {
            this.adType = adType;
            return this;
        }

        public AdRequestBuilder setAdSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public AdRequestBuilder setSize(int width, int height) {
            return setAdSize(width, height);
        }

        public AdRequestBuilder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public AdRequestBuilder setNativeLayoutId(int layoutId) {
            return setLayoutId(layoutId);
        }

        public AdRequestBuilder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
