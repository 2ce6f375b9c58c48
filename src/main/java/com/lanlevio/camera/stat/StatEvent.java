/*
 * Builds one analytics event with optional string parameters and sends it through MobclickAgent
 * with the application context. Create the event with create, chain addParam or addDeviceInfo,
 * then call send.
 */
package com.lanlevio.camera.stat;

import android.os.Build;

import com.lib.common.base.BaseApplication;
import com.lib.common.utils.TLog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件
 */
public class StatEvent {
    private String eventName;
    private Map<String,String> params = new HashMap<>();

    private StatEvent(String eventName){
        this.eventName = eventName;
    }

    public static StatEvent create(String eventName){
        return new StatEvent(eventName);
    }


    public void send(){
        // The overload with parameters is used only when at least one parameter was added; an
        // empty map uses the name-only call.
        if(params.size()>0){
            MobclickAgent.onEvent(BaseApplication.getInstance(), eventName, params);
        }else{
            MobclickAgent.onEvent(BaseApplication.getInstance(), eventName);
        }
        TLog.d("UMAgent", "上传统计：",eventName,params);
    }

    public StatEvent addParam(String key,String value){
        // A repeated key overwrites the earlier value.
        params.put(key,value);
        return this;
    }

    /**
     * 添加设备型号与系统版本
     */
    public StatEvent addDeviceInfo(){
        params.put("model",Build.MODEL);
        params.put("systemVersion",Build.VERSION.RELEASE);
        return this;
    }

}
