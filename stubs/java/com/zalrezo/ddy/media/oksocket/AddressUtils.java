/** Stand-in for the cloud-device (DDY) SDK: parts of a stream address such as "ws://host:port/path". */
package com.zalrezo.ddy.media.oksocket;

import java.net.URI;

public class AddressUtils {
    /** The host of the address, or null. */
    public static String getHost(String address) {
        if (address == null) {
            return null;
        }
        try {
            String host = URI.create(address.contains("://") ? address : "tcp://" + address).getHost();
            return host;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
