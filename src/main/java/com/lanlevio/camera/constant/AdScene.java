package com.lanlevio.camera.constant;

/**
 * The app's ad scenes (placements): each has an id and a description that go into the ad request.
 */
public enum AdScene {
    INTERSTITIAL_VIDEO_IN_APP(1, "interstitial_video_in_app"),
    NATIVE_RESULT_BACK(2, "native_result_back"),
    NATIVE_EXIT_APP(3, "native_exit_app"),
    NATIVE_FUNC_RESULT(4, "native_func_result"),
    REWARD_VIDEO_FUNC_UNLOCK(5, "reward_video_func_unlock"),
    DRAW_VIDEO_WALL_PAPER(6, "draw_video_wall_paper");

    private final int adSceneId;
    private final String adSceneDesc;

    AdScene(int adSceneId, String adSceneDesc) {
        this.adSceneId = adSceneId;
        this.adSceneDesc = adSceneDesc;
    }

    public int getAdSceneId() {
        return adSceneId;
    }

    public String getAdSceneDesc() {
        return adSceneDesc;
    }

    /**
     * The scene with this description (as passed between screens), or null if none has it.
     */
    public static AdScene createAdScene(String desc) {
        for (AdScene scene : values()) {
            if (scene.adSceneDesc.equals(desc)) {
                return scene;
            }
        }
        return null;
    }
}
