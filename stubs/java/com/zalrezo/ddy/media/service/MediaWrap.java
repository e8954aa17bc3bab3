/** Stand-in for the cloud-device (DDY) SDK: the media service's session; it sends nothing. */
package com.zalrezo.ddy.media.service;

import com.zalrezo.ddy.media.oksocket.TextMessage;

public class MediaWrap implements IMediaWrap {
    @Override
    public void send(TextMessage message) {
    }

    @Override
    public void release() {
    }
}
