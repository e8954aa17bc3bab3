package com.drasalia.usercenter.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drasalia.basecommonlib.BmConstant;
import com.drasalia.basecommonlib.bean.IpBean;
import com.lanberix.assistant.Waits;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import stubs.server.BackendStub;

/** The config-server fallback the start rests on: a server that fails gives the last good list, else the default address. */
@RunWith(RobolectricTestRunner.class)
public class OkHttpUtilsTest {
    private static final String CONFIG = BmConstant.IP_CONFIG[0];

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Before
    public void reset() {
        BackendStub.reset();
    }

    private static IpBean load() {
        IpBean[] got = new IpBean[1];
        OkHttpUtils.getInstance().loadConfig(CONFIG, new OkHttpUtils.CheckIpCallBack() {
            @Override
            public void onSuccess(IpBean bean) {
                got[0] = bean;
            }

            @Override
            public void onFind(String url) {
            }
        });
        assertTrue(Waits.until(() -> got[0] != null, 10000));
        return got[0];
    }

    @Test
    public void failingServerWithoutEarlierListGivesDefaultAddress() {
        BackendStub.fail("config.example", "/config/ip.json", 500);
        assertEquals(Collections.singletonList(BmConstant.DEFAULT_API_URL), load().getIp());
    }

    @Test
    public void failingServerGivesLastGoodList() {
        BackendStub.answer("config.example", "/config/ip.json", "{\"ip\":[\"http://api.host.example/\"]}");
        assertEquals(Collections.singletonList("http://api.host.example/"), load().getIp());

        BackendStub.reset();
        BackendStub.answer("config.example", "/config/ip.json", "{\"ip\":[]}");
        assertEquals(Collections.singletonList("http://api.host.example/"), load().getIp());
    }
}
