/** Stand-in for the cloud-device (DDY) SDK: one text message on the control socket. */
package com.zalrezo.ddy.media.oksocket;

public class TextMessage {
    private final String text;

    public TextMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
