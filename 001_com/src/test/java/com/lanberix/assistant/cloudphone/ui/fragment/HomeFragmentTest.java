package com.lanberix.assistant.cloudphone.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import java.util.List;

import stubs.server.BackendStub;

/** The cloud-phone tab of MainActivity: the user's phones as cards, from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private static final String API = "api.cloudservice.example";
    private static final String LIST = "/api/renyu-phone/v1/phone/list";
    private static final String RENAME = "/api/renyu-phone/v1/phone/update-phone-name";
    private static final String SCREENCAP = "/ddy/device/screencap.png";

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

    /** The first view under root that is a T (and, for text views, shows text when it is given). */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void renamingACardPostsTheNewName() throws Exception {
        login(true);
        View[] root = new View[1];
        List<CloudPhoneInfo.ContentBean> cards = cards(root);
        RecyclerView list = root[0].findViewById(R.id.recyclerview_single);
        assertTrue(Waits.until(() -> cards.size() == 4 && list.findViewHolderForAdapterPosition(0) != null, 15000));
        Waits.until(() -> false, 600); // the cards' click filter
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_modify_device_name).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        find(dialog.getWindow().getDecorView(), EditText.class, null).setText("挂机一号");
        find(dialog.getWindow().getDecorView(), TextView.class, "确定").performClick();
        assertTrue(Waits.until(() -> BackendStub.requests(RENAME).size() == 1, 10000));
        String body = BackendStub.requests(RENAME).get(0).body;
        assertTrue(body, body.contains("name=" + URLEncoder.encode("挂机一号", "UTF-8")) && body.contains("id=501"));
    }

    @Test
    public void noPhonesShowsOnlyTheAddCard() {
        login(true);
        BackendStub.answer(API, LIST, "{\"status\":1,\"msg\":\"success\",\"content\":[]}");
        View[] root = new View[1];
        List<CloudPhoneInfo.ContentBean> cards = cards(root);
        assertTrue(Waits.until(() -> BackendStub.requests(LIST).size() == 1 && cards.size() == 1, 15000));
        assertEquals(View.INVISIBLE, root[0].findViewById(R.id.tv_phone_index).getVisibility());
    }

    @Test
    public void replacingAPhoneWithoutOrderAsksForARefresh() {
        login(true);
        // a phone whose instance is not assigned yet has no device order
        BackendStub.answer(API, LIST, "{\"status\":1,\"msg\":\"success\",\"content\":[{\"id\":504,\"cloudPhoneId\":10004,\"phoneId\":\"CP10004\","
                + "\"name\":\"新手机\",\"instanceId\":\"\",\"billingId\":11,\"phoneImageId\":3,\"allowRenewal\":true,\"authorition\":null}]}");
        View[] root = new View[1];
        List<CloudPhoneInfo.ContentBean> cards = cards(root);
        RecyclerView list = root[0].findViewById(R.id.recyclerview_single);
        assertTrue(Waits.until(() -> cards.size() == 2 && list.findViewHolderForAdapterPosition(0) != null, 15000));
        Waits.until(() -> false, 600); // the cards' click filter
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_more).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Waits.until(() -> false, 600); // the menu's click filter
        find(dialog.getWindow().getDecorView(), TextView.class, "更换设备").performClick();
        assertEquals("请刷新重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedScreenshotLeavesTheCardWithoutImage() {
        login(true);
        BackendStub.fail("sdk.cloudphone.example", SCREENCAP, 500);
        View[] root = new View[1];
        List<CloudPhoneInfo.ContentBean> cards = cards(root);
        RecyclerView list = root[0].findViewById(R.id.recyclerview_single);
        assertTrue(Waits.until(() -> cards.size() == 4 && !BackendStub.requests(SCREENCAP).isEmpty(), 15000));
        Waits.until(() -> false, 1000); // the failure's answer
        assertEquals(null, cards.get(0).getScreenCaptureInfo());
        assertTrue(Waits.until(() -> list.findViewHolderForAdapterPosition(0) != null, 5000));
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_image_failed).getVisibility());
    }
}
