package com.lanlevio.camera.data.clean;

import java.io.File;

/**
 * A junk file or folder found by the scan, with the section it belongs to and its check state.
 */
public class CleanResultFile {

    public static final int SECTION_CACHE = 0;
    public static final int SECTION_LEFTOVER = 1;
    public static final int SECTION_TEMP = 2;

    private final File file;
    private final int section;
    private final long size;
    private boolean checked = true;

    public CleanResultFile(File file, int section, long size) {
        this.file = file;
        this.section = section;
        this.size = size;
    }

    public File getFile() {
        return file;
    }

    public int getSection() {
        return section;
    }

    public long getSize() {
        return size;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
