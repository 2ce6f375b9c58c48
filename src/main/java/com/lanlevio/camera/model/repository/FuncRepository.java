package com.lanlevio.camera.model.repository;

import com.lanlevio.camera.bean.camera.ExoticItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The effects' option lists. Exotic styles beyond the two bundled ones: none are known here, so
 * the list is empty.
 */
public class FuncRepository {
    private static final FuncRepository INSTANCE = new FuncRepository();
    private final List<ExoticItem> exoticItems = new ArrayList<>();

    public static FuncRepository getInstance() {
        return INSTANCE;
    }

    public List<ExoticItem> getExoticItems() {
        return exoticItems;
    }
}
