/** Stand-in for the cloud-device (DDY) SDK: the media service's side of a session. */
package com.zalrezo.ddy.media.service;

import com.zalrezo.ddy.media.oksocket.TextMessage;

public interface IMediaWrap {
    void send(TextMessage message);

    void release();
}
