package com.torvenix.resource;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 打包时写入的配置项（类路径 com/torvenix/resource/provider.properties），没有的项为空串
 */
public class Provider {
    private static Properties properties;

    public static synchronized String getProperty(String key) {
        if (properties == null) {
            properties = new Properties();
            try (InputStream in = Provider.class.getResourceAsStream("provider.properties")) {
                if (in != null) {
                    properties.load(in);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return properties.getProperty(key, "");
    }
}
