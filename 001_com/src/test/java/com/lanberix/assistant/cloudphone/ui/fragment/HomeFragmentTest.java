package com.lanberix.assistant.cloudphone.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasalia.basecommonlib.bean.cloudphone.CloudPhoneInfo;
import com.drasalia.basecommonlib.constant.BmConstant;
import com.drasalia.basecommonlib.utils.SPUtils;
import com.lanberix.assistant.R;
import com.lanberix.assistant.Waits;
import com.lanberix.assistant.cloudphone.ui.adapter.HomeSingleItemQuickAdapter;
import com.lanberix.assistant.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.server.BackendStub;

/** The cloud-phone tab of MainActivity: the user's phones as cards, from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private static final String API = "api.cloudservice.example";
    private static final String LIST = "/api/renyu-phone/v1/phone/list";

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Before
    public void reset() {
        BackendStub.reset();
        BmConstant.sPhoneParamsList.clear();
    }

    private static void login(boolean login) {
        SPUtils.setIsLogin(login);
        SPUtils.put("userId", login ? 10001L : 0L);
    }

    /** MainActivity opened on the cloud-phone tab; returns the card list's data. */
    private static List<CloudPhoneInfo.ContentBean> cards(View[] root) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("indexTab", MainActivity.TAB_CLOUD_PHONE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview_single);
        assertNotNull("cloud-phone tab shown", list);
        root[0] = list.getRootView();
        return ((HomeSingleItemQuickAdapter) list.getAdapter()).getData();
    }

    @Test
    public void tabShowsTheUsersPhonesWithScreenshots() {
        login(true);
        View[] root = new View[1];
        List<CloudPhoneInfo.ContentBean> cards = cards(root);
        TextView index = root[0].findViewById(R.id.tv_phone_index);
        // 3 phones from the stand-in plus the trailing "add" card; the counter leaves that one out
        assertTrue(Waits.until(() -> cards.size() == 4 && "1/3".equals(index.getText().toString()), 15000));
        assertEquals("我的云手机1", cards.get(0).getName());
        assertEquals(View.VISIBLE, index.getVisibility());
        // the first phone runs, so its card gets a screenshot through the device SDK
        assertTrue(Waits.until(() -> cards.get(0).getScreenCaptureInfo() != null, 15000));
        assertTrue(BackendStub.requests(LIST).get(0).query.startsWith("pageNum=1&pageSize=100"));
    }

    @Test
    public void failedListShowsOnlyTheAddCard() {
        login(true);
        BackendStub.fail(API, LIST, 500);
        View[] root = new View[1];
        List<CloudPhoneInfo.ContentBean> cards = cards(root);
        assertTrue(Waits.until(() -> BackendStub.requests(LIST).size() == 1 && cards.size() == 1, 15000));
        assertEquals(View.INVISIBLE, root[0].findViewById(R.id.tv_phone_index).getVisibility());
    }

    @Test
    public void withoutLoginNoListIsAskedFor() {
        login(false);
        View[] root = new View[1];
        List<CloudPhoneInfo.ContentBean> cards = cards(root);
        assertTrue(Waits.until(() -> cards.size() == 1, 5000));
        assertTrue(BackendStub.requests(LIST).isEmpty());
        assertEquals(View.INVISIBLE, root[0].findViewById(R.id.tv_phone_index).getVisibility());
    }
}
