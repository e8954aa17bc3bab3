package com.zalrezo.gundam.coc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanberix.assistant.Waits;
import com.lanberix.assistant.Windows;
import com.beltato.download.BaseDownloadOperate;
import com.beltato.download.BaseDownloadStateFactory;
import com.beltato.download.BaseDownloadWorker;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.coc.core.CocToolManager;
import com.zalrezo.gundam.coc.floatview.CocFeedbackFv;
import com.zalrezo.gundam.coc.floatview.CocMainPageFV;
import com.zalrezo.gundam.coc.floatview.CocRunFV;
import com.zalrezo.gundam.coc.floatview.auto.CocAutoSearchFv;
import com.zalrezo.gundam.coc.floatview.doubtful.CocDoubtfulDetailFv;
import com.zalrezo.gundam.coc.floatview.doubtful.CocDoubtfulLibraryFv;
import com.zalrezo.gundam.coc.floatview.keepline.CocKeepLineFv;
import com.zalrezo.gundam.coc.floatview.resuretools.CocResureToolsFv;
import com.zalrezo.gundam.coc.floatview.simulation.CocSimulationFv;
import com.zalrezo.gundam.coc.floatview.simulation.CocSimulationSetView;
import com.zalrezo.gundam.coc.model.CocConfigInfo;
import com.zalrezo.gundam.coc.model.CocSimulationInfo;
import com.zalrezo.gundam.coc.model.CocTjScriptInfo;
import com.zalrezo.gundam.coc.manager.CocFloatViewManager;
import com.zalrezo.gundam.coc.service.CocServiceHelper;
import com.zalrezo.gundam.coc.uitl.CocDefaultUtil;
import com.zalrezo.gundam.coc.uitl.CocRootShell;
import com.zalrezo.gundam.coc.view.donwload.CocPlugDownloadView;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.manager.PreparaLoadManager;
import com.zalrezo.gundam.model.LoginResultInfo;
import com.zalrezo.gundam.model.ScriptDownloadInfo;
import com.zalrezo.gundam.service.ScriptService;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.mobileanjian.ipc.IpcService;
import com.zalrezo.mobileanjian.ipc.MqAgent;
import com.zalrezo.mobileanjian.rootprocess.RootProcessStub;
import com.zalrezo.util.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import stubs.server.BackendStub;

/** O11: ScriptService's COC command 101 shows the COC tool over the game; its overlays save, post, set, list, start and offer root. */
@RunWith(RobolectricTestRunner.class)
public class CocMainPageFVTest {

    private static final String ROOT_TOOL = "/help/jiaoben/rootdashi.apk";

    private ServiceController<ScriptService> service;

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Before
    public void setUp() {
        BackendStub.reset();
        FileUtils.delFile(CocConstants.COC_YJGZY_CONFIG_PATH);
        // No root: a root request counts as pending, so no su shell is opened on the test machine.
        CocRootShell.setmRooted(false);
        CocConstants.isRun = true;
    }

    @After
    public void tearDown() {
        // A shown toast goes first: MyToast keeps its window for the next one.
        Waits.until(() -> toast() == null, 3000);
        CocFloatViewManager.getInstance().onKill();
        CocToolManager.getInstance().kill();
        if (service != null) service.destroy();
        CocConstants.isRun = false;
    }

    /** The game came to the front: ScriptService gets command 101 and hands it to CocServiceHelper. */
    private CocMainPageFV show() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, ScriptService.class);
        intent.putExtra(ScriptService.SCRIPT_SETVICE_KEY, CocServiceHelper.VALUE_COC_START);
        service = Robolectric.buildService(ScriptService.class, intent).create().startCommand(0, 1);
        Waits.until(() -> false, 300);
        assertNotNull(Windows.shown(CocRunFV.class));
        CocMainPageFV page = Windows.shown(CocMainPageFV.class);
        assertNotNull(page);
        return page;
    }

    /** Root was granted: the tool manager starts (the stand-in tool never connects), so the start controls reach it. */
    private static void rooted() {
        CocToolManager.getInstance().init(RuntimeEnvironment.getApplication());
        CocRootShell.setmRooted(true);
    }

    /** The text of the shown toast window (MyToast), or null. */
    private static String toast() {
        LinearLayout toast = Windows.shown(LinearLayout.class);
        return toast == null ? null : ((TextView) toast.getChildAt(0)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int image(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void mainPageSavesResourceToolChoice() {
        CocMainPageFV page = show();
        // The entry is a row that names its tool.
        ViewGroup entry = page.findViewById(R.id.rl_res_tools);
        assertTrue(entry.getHeight() > 0);
        assertEquals("资源工具", ((TextView) entry.getChildAt(0)).getText().toString());
        entry.performClick();
        CocResureToolsFv tools = Windows.shown(CocResureToolsFv.class);
        assertNotNull(tools);
        assertNull(Windows.shown(CocMainPageFV.class));
        assertEquals(R.drawable.bg_checkbox_green, image(tools, R.id.iv_res_tools_zy));
        tools.findViewById(R.id.lly_res_tools_cb).performClick();
        tools.findViewById(R.id.iv_res_tools_sq).performClick();

        // Reopened from the floating icon, the panel reads the saved choice back.
        Windows.shown(CocRunFV.class).getChildAt(0).performClick();
        Windows.shown(CocMainPageFV.class).findViewById(R.id.rl_res_tools).performClick();
        CocResureToolsFv again = Windows.shown(CocResureToolsFv.class);
        assertTrue(again != tools);
        assertEquals(R.drawable.bg_checkbox_white, image(again, R.id.iv_res_tools_zy));
        assertEquals(R.drawable.bg_checkbox_green, image(again, R.id.iv_res_tools_cb));
        assertEquals(R.drawable.coc_bg_tab_open, image(again, R.id.iv_res_tools_sq));
        assertTrue(FileUtils.readFileContent(CocConstants.COC_YJGZY_CONFIG_PATH).contains("\"cb\":1"));
    }

    @Test
    public void feedbackIsPostedAndLimitedTo200() {
        show().findViewById(R.id.btn_feekback).performClick();
        CocFeedbackFv feedback = Windows.shown(CocFeedbackFv.class);
        TextView submit = feedback.findViewById(R.id.btn_feedback_simbit);
        EditText content = feedback.findViewById(R.id.et_feedback_content);
        // Empty: the button is off and a click posts nothing.
        assertFalse(submit.isEnabled());
        submit.performClick();
        Waits.until(() -> false, 300);
        assertTrue(BackendStub.requests("/api/FeedBack").isEmpty());

        char[] text = new char[250];
        Arrays.fill(text, 'a');
        content.setText(new String(text));
        assertEquals(200, content.getText().length());
        assertEquals("200/200", ((TextView) feedback.findViewById(R.id.tv_feedback_input_num)).getText().toString());
        assertTrue(submit.isEnabled());
        submit.performClick();
        assertTrue(Waits.until(() -> Windows.shown(CocFeedbackFv.class) == null, 5000));
        assertEquals(1, BackendStub.requests("/api/FeedBack").size());
        assertTrue(BackendStub.requests("/api/FeedBack").get(0).query.contains("FeedBackInfo=" + new String(text, 0, 200)));
    }

    @Test
    public void resourceToolDownloadsThenRunsThePlugin() {
        // The start-up configuration (ToolConfigInfo) names the resource tool's plugin.
        assertTrue(Waits.until(() -> PreparaLoadManager.getInstance().getCocPrepara().getFunctionList() != null, 10000));
        CocPlugDownloadView start = show().findViewById(R.id.btn_resource);
        start.performClick();
        assertTrue(Waits.until(() -> start.getState() == BaseDownloadStateFactory.State.DOWNLOADED, 10000));
        assertEquals(1, BackendStub.requests("/coc/plug/restool.zip").size());

        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        start.performClick();
        Intent run = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CocServiceHelper.COC_SCRIPT_START, run.getIntExtra(ScriptService.SCRIPT_SETVICE_KEY, 0));
        CocTjScriptInfo script = (CocTjScriptInfo) run.getSerializableExtra(CocTjScriptInfo.class.getSimpleName());
        assertTrue(new File(script.getPath(), "restool.lc").exists());
        assertEquals(5001, script.getScriptRunTJRequestInfo().getScriptID());
    }

    @Test
    public void pluginDownloadCancelledWhileRunningStaysCancelled() throws Exception {
        ScriptDownloadInfo info = new ScriptDownloadInfo();
        info.setIdentification("http://app.gamehelper.example/coc/plug/restool.zip?cancel");
        info.setUrl(info.getIdentification());
        info.setSaveDir(Files.createTempDirectory("plug").toString());
        info.setSaveName("restool.zip");
        boolean[] paused = {false};
        // the user cancels as soon as the download has started
        info.setCallBack(new BaseDownloadWorker.DownloadCallBack() {
            public void onDownloadStart(String id, long allSize) { BaseDownloadOperate.cancelDownloadTask(null, info); }
            public void onDownloadPaused(String id) { paused[0] = true; }
            public void onDownloadCanceled(String id) { }
            public void onDownloadWorking(String id, long allSize, long byteReaded, int percent) { }
            public void onDownloadCompleted(String id, String filePath, long fileSize) { }
            public void onDownloadWait(String id) { }
            public void onDownloadPausing(String id) { }
            public void onDownloadCanceling(String id) { }
            public void onDownloadFailed(String id) { }
            public int describeContents() { return 0; }
            public void writeToParcel(Parcel dest, int flags) { }
        });
        BaseDownloadOperate.addNewDownloadTask(RuntimeEnvironment.getApplication(), info);
        assertTrue(Waits.until(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getName().equals("download_restool.zip")), 10000));
        assertFalse(paused[0]);
        assertEquals(BaseDownloadStateFactory.State.DOWNLOAD_NEW, info.getState().getState());
        // a later start downloads afresh: nothing of the cancelled file is kept
        assertFalse(new File(info.getSaveDir(), info.getSaveName()).exists());
    }

    @Test
    public void autoSearchKeepsItsSettingsAndStartsTheSearch() {
        show().findViewById(R.id.rl_auto).performClick();
        CocAutoSearchFv auto = Windows.shown(CocAutoSearchFv.class);
        ViewGroup rows = auto.findViewById(R.id.lly_auto_search_config);
        // 资源条件 with its eight amounts, then the four other switches.
        assertEquals(13, rows.getChildCount());
        assertEquals("资源条件", text(rows.getChildAt(0), R.id.tv_auto_search_name));
        assertEquals("金币", text(rows.getChildAt(1), R.id.tv_step_name));
        rows.getChildAt(0).findViewById(R.id.iv_auto_search_check).performClick();
        rows.getChildAt(1).findViewById(R.id.tv_step_plus).performClick();
        assertEquals("10000", text(rows.getChildAt(1), R.id.tv_step_value));
        // Kept for the main page's direct start.
        List<CocConfigInfo> kept = new CocDefaultUtil().loadData(RuntimeEnvironment.getApplication());
        assertTrue(kept.get(0).isCheck());
        assertEquals(10000, kept.get(0).getInfos().get(0).getValue());

        rooted();
        auto.findViewById(R.id.btn_detail_start).performClick();
        assertEquals("启动失败，请重试", toast());
        assertNull(Windows.shown(CocAutoSearchFv.class));
    }

    @Test
    public void doubtfulLibraryListsFormationsAndTheChosenOneIsCopied() {
        LoginResultInfo user = new LoginResultInfo();
        user.UserID = 10086;
        LoginManager.getInstance().clear();
        SharepreferenceUtils.saveClass(RuntimeEnvironment.getApplication(), "share_name_file", "user_Info", user);
        show().findViewById(R.id.rl_doubtful).performClick();
        Windows.shown(CocDoubtfulDetailFv.class).findViewById(R.id.tv_doubtful_library).performClick();
        ListView list = Windows.shown(CocDoubtfulLibraryFv.class).findViewById(R.id.lv_doubtful_library);
        assertTrue(Waits.until(() -> list.getVisibility() == View.VISIBLE, 5000));
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("十本部落战阵  10本", list.getAdapter().getItem(1));
        assertTrue(BackendStub.requests("/api/GetFormationList").get(0).query.contains("UserID=10086"));

        list.performItemClick(null, 1, 1);
        CocDoubtfulDetailFv chosen = Windows.shown(CocDoubtfulDetailFv.class);
        assertEquals("十本部落战阵  10本\n大本营居中, 迫击炮外置", text(chosen, R.id.tv_doubtful_info));
        rooted();
        chosen.findViewById(R.id.btn_detail_start).performClick();
        assertEquals("启动失败，请重试", toast());
    }

    @Test
    public void simulationOverlaySetsEveryTroopAndKeepsTheLevels() {
        show().findViewById(R.id.rl_simulation).performClick();
        CocSimulationFv simulation = Windows.shown(CocSimulationFv.class);
        assertNotNull(simulation);
        CocSimulationSetView set = simulation.findViewById(R.id.view_simualtion_tab_set);
        CocSimulationInfo info = set.getmInfo();
        assertEquals("熔岩猎犬", info.getEnemyTroops().get(15).getName());
        assertEquals("急速法术", info.getOwnerTroops().get(18).getName());
        // Four titles and a row per item; a level stops at the item's maximum.
        ViewGroup rows = set.findViewById(R.id.lly_simulation_set);
        assertEquals(4 + 16 + 8 + 19 + 16, rows.getChildCount());
        View lavaHound = rows.getChildAt(rows.getChildCount() - 1);
        assertEquals("熔岩猎犬", text(lavaHound, R.id.tv_step_name));
        for (int i = 0; i < 3; i++) lavaHound.findViewById(R.id.tv_step_plus).performClick();
        assertEquals("2", text(lavaHound, R.id.tv_step_value));
        assertEquals(2, new CocDefaultUtil().loadDefaultSimulationSetInfo(RuntimeEnvironment.getApplication())
                .getEnemyTroops().get(15).getLevel());
    }

    @Test
    public void noRootOffersRootToolDownload() {
        show().findViewById(R.id.rl_key_line).performClick();
        CocKeepLineFv keepLine = Windows.shown(CocKeepLineFv.class);
        View start = keepLine.findViewById(R.id.btn_detail_start);
        TextView rootPanel = keepLine.findViewById(R.id.btn_detail_root_down);
        assertEquals("下载ROOT工具", rootPanel.getText().toString());
        start.performClick();
        assertEquals(View.GONE, ((View) start.getParent()).getVisibility());
        assertEquals(View.VISIBLE, ((View) rootPanel.getParent()).getVisibility());

        rootPanel.performClick();
        assertTrue(Waits.until(() -> !BackendStub.requests(ROOT_TOOL).isEmpty(), 5000));
    }

    @Test
    public void scriptStopCommandStopsTheRunningCocScript() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ServiceController<IpcService> ipc = Robolectric.buildService(IpcService.class).create();
        RootProcessStub root = RootProcessStub.connect(10092);   // IpcServer's port
        try {
            assertTrue(Waits.until(() -> root.hasReceived(RootProcessStub.DEVICE_INFO), 5000));
            File dir = new File(app.getFilesDir(), "coc_script");
            FileUtils.writeFile(new File(dir, "a.lc").getPath(), "lc", false);
            CocRootShell.setmRooted(true);
            CocTjScriptInfo info = new CocTjScriptInfo();
            info.setPath(dir.getPath());
            Intent start = new Intent(app, ScriptService.class).putExtra(ScriptService.SCRIPT_SETVICE_KEY, CocServiceHelper.COC_SCRIPT_START);
            service = Robolectric.buildService(ScriptService.class, start.putExtra(CocTjScriptInfo.class.getSimpleName(), info)).create().startCommand(0, 1);
            assertTrue(Waits.until(() -> root.hasReceived(RootProcessStub.RUN), 5000));

            service.get().onStartCommand(new Intent(app, ScriptService.class).putExtra(ScriptService.SCRIPT_SETVICE_KEY, CocServiceHelper.COC_SCRIPT_STOP), 0, 2);
            assertTrue(Waits.until(() -> root.hasReceived(RootProcessStub.STOP), 5000));
        } finally {
            root.close();
            MqAgent.getInstance().stopRootIpc(app);
            ipc.destroy();
        }
    }
}
