// Stand-in for the CainCamera fork's camera controller interface.
package com.cgfay.camera.camera;

/** Opens and drives the device camera. */
public interface ubdb8 {
    void 궤(uc934 listener);

    void 궤(uc250 listener);

    void 궤(uc6e8 callback);

    /** Opens the camera chosen in the settings. */
    void 눼();

    /** Closes the camera. */
    void 뒈();

    /** Stops the preview. */
    void 붸();

    /** Flash on or off. */
    void 궤(boolean on);

    /** Sensor orientation in degrees. */
    int 뭬();

    /** Preview width. */
    int 궤();

    /** Preview height. */
    int 뤠();

    /** Front to back and back again. */
    void switchCamera();
}
