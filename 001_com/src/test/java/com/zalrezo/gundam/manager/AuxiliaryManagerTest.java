package com.zalrezo.gundam.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.lanberix.assistant.Waits;
import com.zalrezo.gundam.model.TopicInfo;
import com.zalrezo.gundam.tools.db.dao.TopicInfoDao;
import com.zalrezo.gundam.vip.event.VipEvent;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.BackendStub;

/** O1: the topic sync of the start-up's AuxiliaryManager matches the server's topics with installed games and stores them. */
@RunWith(RobolectricTestRunner.class)
public class AuxiliaryManagerTest {

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Before
    public void setUp() {
        BackendStub.reset();
        // the table outlives each test's Application
        TopicInfoDao.getInstance().deleteAll();
        install("com.tencent.tmgp.sgame", "王者荣耀");
        install("com.netease.my", "梦幻西游");
        install("com.example.notes", "记事本");
    }

    private static void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void syncStoresTopicsMatchedWithInstalledGames() throws Exception {
        AuxiliaryManager.getInstance().filterLocalTopicinfo();
        assertTrue(Waits.until(() -> AuxiliaryManager.getInstance().getMyGameOfTopicIDarray().size() == 2, 10000));

        assertEquals(Arrays.asList(1L, 3L), AuxiliaryManager.getInstance().getMyGameOfTopicIDarray());
        TopicInfo game = AuxiliaryManager.getInstance().getTopicForLocalPackage("com.netease.my");
        assertEquals(3, game.getTopicID());
        assertEquals("梦幻西游", game.localAppName);
        // the collection "梦幻|阴阳师" matches the same game
        assertEquals("com.netease.my", AuxiliaryManager.getInstance().getTopicForId(102).Package2);
        // the requests carry the signature made by the helpers init() built
        String query = BackendStub.requests("/api/GetTopicCollection").get(0).query;
        assertTrue(query, query.matches(".*&Sign=[0-9a-f]{32}&R=[0-7]$"));
    }

    @Test
    public void failedCollectionRequestStoresNothing() throws Exception {
        BackendStub.fail("app.topics.example", "/api/GetTopicCollection", 500);
        AuxiliaryManager.getInstance().filterLocalTopicinfo();
        assertTrue(Waits.until(() -> !BackendStub.requests("/api/GetAllTopic").isEmpty()
                && !BackendStub.requests("/api/GetTopicCollection").isEmpty(), 10000));
        Waits.until(() -> false, 1500);

        // both lists are zipped, so one failed request drops the whole sync, normal topics included
        assertTrue(AuxiliaryManager.getInstance().getMyGameOfTopicIDarray().isEmpty());
        assertEquals(null, AuxiliaryManager.getInstance().getTopicForId(1));
    }

    @Test
    public void unreadableTopicAnswerKeepsStoredTopics() throws Exception {
        AuxiliaryManager.getInstance().filterLocalTopicinfo();
        assertTrue(Waits.until(() -> AuxiliaryManager.getInstance().getMyGameOfTopicIDarray().size() == 2, 10000));
        Waits.until(() -> false, 1500);
        // count only the requests made from here on
        int asked = BackendStub.requests("/api/GetAllTopic").size();
        BackendStub.answer("app.topics.example", "/api/GetAllTopic", "<html>busy</html>");
        AuxiliaryManager.getInstance().filterLocalTopicinfo();
        assertTrue(Waits.until(() -> BackendStub.requests("/api/GetAllTopic").size() > asked, 10000));
        Waits.until(() -> false, 1500);

        // a body that cannot be read is no empty list: the stored games stay
        assertEquals(Arrays.asList(1L, 3L), AuxiliaryManager.getInstance().getMyGameOfTopicIDarray());
    }

    public static class Refreshes {
        final List<VipEvent.RefreshTopicEvent> events = new ArrayList<>();

        public void onEvent(VipEvent.RefreshTopicEvent event) {
            events.add(event);
        }
    }

    @Test
    public void secondSyncKeepsOneRowAndOneEntryPerTopic() throws Exception {
        Refreshes refreshes = new Refreshes();
        EventBus.getDefault().register(refreshes);
        try {
            AuxiliaryManager.getInstance().filterLocalTopicinfo();
            assertTrue(Waits.until(() -> refreshes.events.size() == 1, 10000));
            AuxiliaryManager.getInstance().filterLocalTopicinfo();
            assertTrue(Waits.until(() -> refreshes.events.size() == 2, 10000));

            assertEquals(refreshes.events.get(0).topicInfos.size(), refreshes.events.get(1).topicInfos.size());
            // topic 2 matches no installed game: it is stored once, not once per sync
            assertEquals(1, TopicInfoDao.getInstance().queryForSingleCondition("TopicID", "2").size());
        } finally {
            EventBus.getDefault().unregister(refreshes);
        }
    }
}
