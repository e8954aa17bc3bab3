/*
 * Defines a registry contract that maps command ids to handlers turning JSON requests into JSON
 * replies.
 */
package com.zennovik.yunserversdk.net.http;

import com.google.gson.JsonObject;

public interface IInsideHttpServer {
    interface IProcess{
        JsonObject response(JsonObject data);
    }

    void addProcess(String id,IProcess p);
}
