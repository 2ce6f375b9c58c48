/*
 * Supplies the paging library with page sources for one matting category. Each create() call
 * builds a fresh MattingPageDataSource bound to the category id fixed at construction.
 */
package com.lanlevio.camera.matting;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;

import com.lanlevio.camera.bean.matting.MattingBean;

public class MattingDataSourceFactory extends DataSource.Factory<Integer, MattingBean> {
    private int categoryId;

    public MattingDataSourceFactory(int categoryId) {
        this.categoryId = categoryId;
    }

    @NonNull
    @Override
    public DataSource<Integer, MattingBean> create() {
        return new MattingPageDataSource(categoryId);
    }
}
