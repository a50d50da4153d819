/*
 * Holds a public Gson instance and a public HashMap, initially empty, from String keys to
 * VideoMessageHandler objects.
 */
package com.example.myapplication.module.video;

import com.example.myapplication.module.video.socket.VideoMessageHandler;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class VideoMessageController {
    public final Gson gson = new Gson();
    // 消息处理器映射表
    public final Map<String, VideoMessageHandler> handlers = new HashMap<>();

}
