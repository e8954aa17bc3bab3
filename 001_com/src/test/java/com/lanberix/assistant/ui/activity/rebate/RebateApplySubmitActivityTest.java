package com.lanberix.assistant.ui.activity.rebate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanberix.assistant.R;
import com.lanberix.assistant.Waits;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendStub;

/** N11: a rebate claim, from the rebate games list through the claim form to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RebateApplySubmitActivityTest {
    private static final String GAME_INFO = "/api/platform/v1/rebate/apply-game-info";
    private static final String APPLY = "/api/platform/v1/rebate/apply";

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Before
    public void reset() {
        BackendStub.reset();
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean loading() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    /** Rebate games → the second game's form → its first account picked; the form is then filled from it. */
    private static RebateApplySubmitActivity formForSecondGame() {
        RebateActivity games = Robolectric.buildActivity(RebateActivity.class).setup().get();
        RecyclerView list = games.findViewById(R.id.rv_record);
        assertTrue(Waits.until(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3, 15000));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(games).getNextStartedActivity();
        RebateApplySubmitActivity form = Robolectric.buildActivity(RebateApplySubmitActivity.class, intent).setup().get();
        TextView gameName = form.findViewById(R.id.tv_game_name);
        assertTrue(Waits.until(() -> "剑影江湖".equals(gameName.getText().toString())
                && BackendStub.requests(GAME_INFO).size() == 1 && !loading(), 15000));
        assertTrue(BackendStub.requests(GAME_INFO).get(0).query.contains("appId=9102"));

        form.findViewById(R.id.tv_sub_account_name).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        TextView amount = form.findViewById(R.id.tv_amount);
        assertTrue(Waits.until(() -> "128".equals(amount.getText().toString()), 5000));
        return form;
    }

    @Test
    public void claimIsPostedWithTheChosenGameAndAmount() {
        RebateApplySubmitActivity form = formForSecondGame();
        form.findViewById(R.id.bt_submit).performClick();
        assertTrue(Waits.until(() -> BackendStub.requests(APPLY).size() == 1 && form.isFinishing(), 15000));
        String body = BackendStub.requests(APPLY).get(0).body;
        assertTrue(body, body.contains("appId=9102") && body.contains("rebateActivityId=502")
                && body.contains("amount=128") && body.contains("rechargeDate=2026-12-12")
                && body.contains("subAccountId=880001") && body.contains("roleId=R10086"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyRoleNameIsNotPosted() {
        RebateApplySubmitActivity form = formForSecondGame();
        ((EditText) form.findViewById(R.id.et_role_name)).setText("");
        form.findViewById(R.id.bt_submit).performClick();
        assertTrue(Waits.until(() -> "请填写角色名".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(BackendStub.requests(APPLY).isEmpty());
        assertTrue(!form.isFinishing());
    }
}
