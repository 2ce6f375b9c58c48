/*
 * Builds a debug text block listing the section title, the app key given to the constructor, the
 * server selected by NetworkApi.serverType, whether TLog is on, and the version from
 * HumeSDK.getVersion(), one item per line.
 */
package com.to.tosdk.debug;

import com.bytedance.hume.readapk.HumeSDK;
import com.lib.common.utils.TLog;
import com.to.base.debug.info.DebugInfoItem;
import com.to.base.network2.NetworkApi;

public class DebugInfo extends DebugInfoItem {

    private String appKey;

    public DebugInfo(String appKey) {
        // title is inherited from DebugInfoItem and printed in brackets as the first line.
        title = "BASE_INFO";
        this.appKey = appKey;
    }

    @Override
    public String getInfo() {
        StringBuilder sb = new StringBuilder();
        String server;
        // Values 1, 2 and 3 map to the test, gray-release and production labels; any other value
        // prints the unknown label.
        switch (NetworkApi.serverType) {
            case 1:
                server = "测试服";
                break;
            case 2:
                server = "灰度服";
                break;
            case 3:
                server = "正式服";
                break;
            default:
                server = "未知";
                break;

        }
        sb.append("【").append(title).append("】").append("\n");
        sb.append("appKey：").append(appKey).append("\n");
        sb.append("server：").append(server).append("\n");
        sb.append("log：").append(TLog.isEnabled() ? "开" : "关").append("\n");
        sb.append("HumeSDK：").append(HumeSDK.getVersion());
        return sb.toString();
    }

}
