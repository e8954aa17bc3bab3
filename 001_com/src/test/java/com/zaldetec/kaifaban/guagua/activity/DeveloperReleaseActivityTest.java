package com.zaldetec.kaifaban.guagua.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanberix.assistant.Waits;
import com.zalrezo.gundam.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendStub;

/** N21: the release form, filled by its game, charge and run-mode pickers; single-sale prices against member cards. */
@RunWith(RobolectricTestRunner.class)
public class DeveloperReleaseActivityTest {
    private static final String CARDS = "/api/script/v1/vip/get-price";

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Before
    public void reset() {
        BackendStub.reset();
    }

    private static String text(developer_release form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    /** Opens the charge picker from the form and waits for the member card prices. */
    private static ReleaseChargeActivity openCharge(developer_release form) {
        form.findViewById(R.id.ll_release_charge).performClick();
        Intent intent = shadowOf(form).getNextStartedActivity();
        ReleaseChargeActivity charge = Robolectric.buildActivity(ReleaseChargeActivity.class, intent).setup().get();
        assertTrue(Waits.until(() -> BackendStub.requests(CARDS).size() == 1, 15000));
        // lets the price answer reach the page
        Waits.until(() -> false, 1000);
        return charge;
    }

    @Test
    public void pickingGameChargeAndModeFillsTheForm() {
        developer_release form = Robolectric.buildActivity(developer_release.class).setup().get();

        form.findViewById(R.id.ll_release_game).performClick();
        ReleaseGameActivity games = Robolectric.buildActivity(ReleaseGameActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        RecyclerView list = games.findViewById(R.id.rv_game);
        assertTrue(Waits.until(() -> list.getAdapter().getItemCount() == 5 && list.findViewHolderForAdapterPosition(0) != null, 15000));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(games.isFinishing());
        assertTrue(Waits.until(() -> "和平精英".equals(text(form, R.id.tv_release_game)), 5000));

        ReleaseChargeActivity charge = openCharge(form);
        charge.findViewById(R.id.rl_vip).performClick();
        ((Switch) charge.findViewById(R.id.switch_charge)).setChecked(true);
        ((EditText) charge.findViewById(R.id.et_monthly)).setText("20");
        charge.findViewById(R.id.tv_determine).performClick();
        assertTrue(charge.isFinishing());
        assertTrue(Waits.until(() -> text(form, R.id.tv_release_charge).startsWith("VIP"), 5000));
        assertTrue(text(form, R.id.tv_release_charge).contains("单独售卖"));

        form.findViewById(R.id.ll_release_mode).performClick();
        Intent modeIntent = shadowOf(form).getNextStartedActivity();
        ReleaseModeActivity mode = Robolectric.buildActivity(ReleaseModeActivity.class, modeIntent).setup().get();
        ((RadioButton) mode.findViewById(R.id.rb_root)).setChecked(true);
        mode.findViewById(R.id.btn_confirm).performClick();
        assertTrue(Waits.until(() -> "ROOT".equals(text(form, R.id.tv_release_mode)), 5000));

        // opened again, the mode picker shows the saved "root"
        form.findViewById(R.id.ll_release_mode).performClick();
        ReleaseModeActivity again = Robolectric.buildActivity(ReleaseModeActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        assertTrue(((RadioButton) again.findViewById(R.id.rb_root)).isChecked());
    }

    @Test
    public void singleSalePriceAboveTheMemberCardIsRefused() {
        developer_release form = Robolectric.buildActivity(developer_release.class).setup().get();
        ReleaseChargeActivity charge = openCharge(form);
        // CIP monthly card costs 9.90
        ((Switch) charge.findViewById(R.id.switch_charge)).setChecked(true);
        ((EditText) charge.findViewById(R.id.et_monthly)).setText("10");
        charge.findViewById(R.id.tv_determine).performClick();
        assertEquals("单买月卡金额需小于会员月卡金额", ShadowToast.getTextOfLatestToast());
        org.junit.Assert.assertFalse(charge.isFinishing());
        assertEquals("", text(form, R.id.tv_release_charge));

        ((EditText) charge.findViewById(R.id.et_monthly)).setText("9.9");
        charge.findViewById(R.id.tv_determine).performClick();
        assertTrue(charge.isFinishing());
        assertTrue(Waits.until(() -> text(form, R.id.tv_release_charge).startsWith("CIP"), 5000));
    }

    @Test
    public void gameSearchPassesOverAGameWithoutName() {
        BackendStub.answer("api.example", "/api/script/v1/game/list-game", "{\"status\":1,\"msg\":\"\",\"content\":["
                + "{\"id\":2001,\"name\":\"王者荣耀\"},{\"id\":2009},{\"id\":2002,\"name\":\"和平精英\"}]}");
        developer_release form = Robolectric.buildActivity(developer_release.class).setup().get();
        form.findViewById(R.id.ll_release_game).performClick();
        ReleaseGameActivity games = Robolectric.buildActivity(ReleaseGameActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        RecyclerView list = games.findViewById(R.id.rv_game);
        assertTrue(Waits.until(() -> list.getAdapter().getItemCount() == 3, 15000));

        ((EditText) games.findViewById(R.id.et_find)).setText("和平");
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
