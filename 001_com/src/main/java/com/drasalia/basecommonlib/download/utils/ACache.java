package com.drasalia.basecommonlib.download.utils;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * 带有效期的文件缓存（应用缓存目录 ACache）。每个键一个文件，首行为过期时间（毫秒，0 不过期）。
 */
public class ACache {
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    public static ACache get(File dir) {
        return new ACache(dir);
    }

    public void put(String key, String value) {
        put(key, value, 0);
    }

    /**
     * @param saveTime 有效期，秒
     */
    public void put(String key, String value, int saveTime) {
        write(key, (value == null ? "" : value).getBytes(StandardCharsets.UTF_8), saveTime);
    }

    public void put(String key, Serializable value) {
        put(key, value, 0);
    }

    public void put(String key, Serializable value, int saveTime) {
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream();
             ObjectOutputStream oos = new ObjectOutputStream(bos)) {
            oos.writeObject(value);
            oos.flush();
            write(key, bos.toByteArray(), saveTime);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getAsString(String key) {
        byte[] data = read(key);
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    public Object getAsObject(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        try (ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return ois.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public boolean remove(String key) {
        return file(key).delete();
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    private void write(String key, byte[] data, int saveTime) {
        long expire = saveTime > 0 ? System.currentTimeMillis() + saveTime * 1000L : 0;
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write((expire + "\n").getBytes(StandardCharsets.UTF_8));
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private byte[] read(String key) {
        File f = file(key);
        if (!f.isFile()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(f)) {
            byte[] all = new byte[(int) f.length()];
            int off = 0;
            int n;
            while (off < all.length && (n = in.read(all, off, all.length - off)) > 0) {
                off += n;
            }
            int nl = 0;
            while (nl < off && all[nl] != '\n') {
                nl++;
            }
            long expire = Long.parseLong(new String(all, 0, nl, StandardCharsets.UTF_8).trim());
            if (expire > 0 && System.currentTimeMillis() > expire) {
                f.delete();
                return null;
            }
            byte[] data = new byte[Math.max(0, off - nl - 1)];
            System.arraycopy(all, nl + 1, data, 0, data.length);
            return data;
        } catch (IOException | NumberFormatException e) {
            return null;
        }
    }
}
