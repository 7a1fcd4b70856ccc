/*
 * Robolectric tests of the salary screens against the seeded server data: the brief and its month
 * list, a month's parts and lessons, stage bonuses, a dispute, and the bank card form. Each test
 * signs in and clears the token Api holds. Screens are opened directly (open) or by clicking a
 * list row (row) and following the activity that click starts. Checks compare the shown texts
 * (has) or read the server's teacher record after a save.
 */
package com.lorrebex.app.teacher.activity.user.salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.user.info.LongInputActivity;
import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.host.Host;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.YearMonth;
import java.util.Arrays;
import java.util.List;

/** Salary jobs: brief and months, a month's parts and lessons, stage bonuses, a dispute, the bank card. */
@RunWith(RobolectricTestRunner.class)
public class SalaryJobsTest {

    @Before
    public void signIn() {
        Host.grantPermissions();
        Host.signedIn();
        Api.setToken("");
    }

    private static Activity open(Class<? extends Activity> type) {
        Activity a = Host.start(new Intent(RuntimeEnvironment.getApplication(), type));
        Host.run(1500);
        return a;
    }

    /** Clicks the row of the list and builds the screen it opens. */
    private static Activity row(Activity from, int list, int row) {
        ((RecyclerView) from.findViewById(list)).getChildAt(row).performClick();
        Host.run(300);
        Activity next = Host.next(from);
        Host.run(1500);
        return next;
    }

    private static void has(Activity a, String... texts) {
        List<String> shown = Host.texts(a);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(texts)));
    }

    @Test
    public void briefMonthsPartsLessonsAndTheStageBonusAreShown() {
        Activity mine = open(MineSalaryActivity.class);
        // this month: lessons 90 + 45 + trial 30 + correction 15 + stage bonus 200; all months 770
        has(mine, "380.00", "770.00元", "200.00", YearMonth.now().minusMonths(1).toString().substring(5) + "月", "190.00");

        Activity month = row(mine, R.id.rv_salary_list, 0);
        // Lesson pay is 45 per class hour over 3 class hours, so 135 = 90 + 45.
        has(month, "教坛新秀", "45.00(元)/课时", "正式课薪资", "+135.00", "试听课薪资", "+30.00", "校正薪资", "+15.00", "季度奖金", "+200.00");
        Activity lessons = row(month, R.id.rc_mine_salry_items, 0);
        has(lessons, "正式课薪资明细", "本月共完成正式课2节，共3课时", "合计课时费：135.00元", "王小明-初二数学", "90.00", "45.00");

        Host.click(mine, R.id.rl_quarterly_bonus);
        Activity stage = Host.next(mine);
        Host.run(1500);
        has(stage, "200.00", "未发放", "学员续费奖励", "学生：王小明");
    }

    @Test
    public void onlyASettledMonthIsDisputedAndAnEarlierStageShowsPaid() {
        Activity mine = open(MineSalaryActivity.class);
        Activity current = row(mine, R.id.rv_salary_list, 0);
        // The current month has no dispute button, and only the settled previous month shows one.
        assertFalse(current.findViewById(R.id.rt_salary_resprese).isShown());

        Activity last = row(mine, R.id.rv_salary_list, 1);
        assertTrue(last.findViewById(R.id.rt_salary_resprese).isShown());
        Host.click(last, R.id.rt_salary_resprese);
        Activity input = Host.next(last);
        Host.run(300);
        assertEquals(LongInputActivity.class, input.getClass());
        ((EditText) input.findViewById(R.id.autoEt_long_input)).setText("八号的课时费少算了一小时");
        Host.click(input, R.id.text_right_top_bar);
        Host.run(1200);
        assertEquals("我们已收到您的申诉，请耐心等待", ShadowToast.getTextOfLatestToast());
        // After the dispute the button hides, and the server keeps the text under the previous
        // month's yyyy-MM key.
        assertFalse(last.findViewById(R.id.rt_salary_resprese).isShown());
        String month = YearMonth.now().minusMonths(1).toString();
        assertEquals("八号的课时费少算了一小时", Host.server().teacherByPhone("13800000001")
                .getAsJsonObject("salary").getAsJsonObject("disputes").get(month).getAsString());
        // The disputes are emptied so a later test finds that month undisputed again.
        Host.server().teacherByPhone("13800000001").getAsJsonObject("salary").add("disputes", new JsonObject());

        // the month of an earlier stage's bonus: that stage is paid out
        Activity paid = row(mine, R.id.rv_salary_list, 3);
        Activity stage = row(paid, R.id.rc_mine_salry_items, 0);
        has(stage, "100.00", "已发放", "学员推荐奖励");
    }

    @Test
    public void aStageScrolledDownAndBackUpShowsEachMonthOnItsFirstRowOnly() {
        // Switches the stored token to another seeded account, whose older stage has more bonus
        // rows than fit on the screen.
        SPUtils.put(SpKeyConstant.getTokenSpKey(), "seedtoken1018");
        Api.setToken("");
        Activity mine = open(MineSalaryActivity.class);
        // four months ago: every month of its stage has two bonuses, more rows than the screen holds
        Activity stage = row(row(mine, R.id.rv_salary_list, 4), R.id.rc_mine_salry_items, 0);
        RecyclerView list = stage.findViewById(R.id.rlv_quarterly_bonus);
        assertTrue(list.canScrollVertically(1));
        // Scrolls down at most 50 times by 100 px to the bottom, then back to the top, so the rows
        // are recycled and bound again before the check.
        for (int i = 0; i < 50 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, 100);
            Host.run(100);
        }
        assertFalse(list.canScrollVertically(1));
        for (int i = 0; i < 50 && list.canScrollVertically(-1); i++) {
            list.scrollBy(0, -100);
            Host.run(100);
        }
        assertFalse(list.canScrollVertically(-1));
        String above = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Takes characters 3 to 9 of each row's time text as its month. The year block must
            // show only where the month differs from the row above, e.g. months A, A, B give
            // shown, hidden, shown.
            String month = ((TextView) row.findViewById(R.id.tv_time)).getText().toString().substring(3, 10);
            assertEquals(month, !month.equals(above), row.findViewById(R.id.rl_mine_salary_year).isShown());
            above = month;
        }
    }

    /** The province list the city picker reads (the city.json asset). */
    /** Scans a card as the scanner answers: its text, from which the screen takes the digits. */
    private static void scan(Activity bank, String cardText) {
        Host.click(bank, R.id.rl_camera_bank_card);
        Intent scanner = shadowOf(bank).getNextStartedActivity();
        shadowOf(bank).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("EXTRA_SCAN_CARD_RESULT_IMAGE", cardText));
        Host.run(1500);
    }

    /**
     * Fills the holder name and branch, then confirms the city picker at its default choice.
     */
    private static void fillNameBranchCity(Activity bank) {
        ((EditText) bank.findViewById(R.id.ft_bank_card_username)).setText("李明");
        ((EditText) bank.findViewById(R.id.ft_bank_card_deposit)).setText("上海分行");
        Host.click(bank, R.id.ft_bank_card_city);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Host.run(300);
    }

    /**
     * Read from the server on every call, so a test can compare the values from before and after a
     * submit.
     */
    private static JsonElement finance() {
        return Host.server().teacherByPhone("13800000001").get("finance");
    }

    @Test
    public void aScannedCardGetsItsBankIsSavedAndShownMasked() throws Exception {
        Activity bank = open(BankCardInfoActivity.class);
        scan(bank, "6222 0202 0011 2233 446");
        has(bank, "6222020200112233446", "中国工商银行");
        fillNameBranchCity(bank);
        assertTrue(bank.findViewById(R.id.rlv_submit).isEnabled());
        Host.click(bank, R.id.rlv_submit);
        Host.run(1000);
        assertEquals("保存银行信息成功", ShadowToast.getTextOfLatestToast());
        assertTrue(bank.isFinishing());
        assertEquals("6222020200112233446", finance().getAsJsonObject().get("bankCard").getAsString());
        assertEquals("中国工商银行", finance().getAsJsonObject().get("bankName").getAsString());

        Activity again = open(BankCardInfoActivity.class);
        // Reopened, the 19-digit number shows as 15 asterisks and its last 4 digits.
        has(again, "***************3446", "李明", "中国工商银行", "上海分行");
        ((EditText) again.findViewById(R.id.ft_bank_card_deposit)).setText("浦东支行");
        Host.run(1500);
        Host.click(again, R.id.rlv_submit);
        Host.run(1000);
        // Submitting again from the masked screen keeps the full number on the server and updates
        // only the branch.
        assertEquals("6222020200112233446", finance().getAsJsonObject().get("bankCard").getAsString());
        assertEquals("浦东支行", finance().getAsJsonObject().get("bankCardBranch").getAsString());
    }

    @Test
    public void aCardTheLookUpDoesNotKnowGetsNoBankAndIsRefused() throws Exception {
        JsonElement before = finance();
        Activity bank = open(BankCardInfoActivity.class);
        // A number the lookup has no bank for is refused with a toast; the screen stays open and
        // the finance JSON compares equal to its value from before.
        scan(bank, "1234 5678 1234 5670");
        assertFalse(Host.texts(bank).contains("中国工商银行"));
        fillNameBranchCity(bank);
        Host.click(bank, R.id.rlv_submit);
        Host.run(1000);
        assertEquals("请完善银行卡信息", ShadowToast.getTextOfLatestToast());
        assertFalse(bank.isFinishing());
        assertEquals(before, finance());
    }
}
