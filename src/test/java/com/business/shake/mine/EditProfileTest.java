/*
 * Edits a verified user's profile from the drawer through MineEditActivity and its pickers. The
 * fields are name, voice type, birthday, address, tag, price and a head picture. The test then
 * checks the server's stored user and the name in the drawer. Further tests check refused input (a
 * future birthday, a price over 500), that day 31 followed by February lands on February's last
 * day, and an address in a city without areas. openFromDrawer verifies a new user on the stub
 * server before the main screen starts, so the drawer has the edit entry; it returns the edit
 * screen and hands the main screen back through mainOut. complete taps a dialog's complete button
 * and lets pending work settle.
 */
package com.business.shake.mine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.business.shake.AppTestBase;
import com.business.shake.MainActivity;
import com.business.shake.dialog.AuthTagDialog;
import com.business.shake.dialog.DateSelectDialog;
import com.business.shake.network.model.User;
import com.business.shake.user.UserManager;
import com.leqtech.musicCustomer.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.GregorianCalendar;

import stub.server.AppServer;

public class EditProfileTest extends AppTestBase {

    static void complete(Dialog dialog) {
        dialog.findViewById(R.id.complete).performClick();
        // The condition is already true; the call is used only as a settle step after the tap.
        waitUntil(() -> true);
    }

    /** A VIP (verified) new user, with the drawer open on the main screen and the edit screen started from it. */
    MineEditActivity openFromDrawer(String phone, MainActivity[] mainOut) {
        // Verification is made on the server side; the wait below lasts until the app's copy of
        // the user reports VIP.
        AppServer.verifyUser(loginNewUser(phone).user.id);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> UserManager.getInstance().getUser().isVIP());
        // The array is an out parameter because the method's return value is the edit screen.
        mainOut[0] = main;
        click(main, R.id.user_group);
        return open(main, MineEditActivity.class);
    }

    @Test
    public void editProfileShowsInDrawer() throws Exception {
        MainActivity[] main = new MainActivity[1];
        MineEditActivity edit = openFromDrawer("13911110101", main);
        ((EditText) edit.findViewById(R.id.user_name_text)).setText("Newname");
        click(edit, R.id.sound_group);
        Dialog sound = ShadowDialog.getLatestDialog();
        ((NumberPicker) sound.findViewById(R.id.number)).setValue(1);
        complete(sound);
        click(edit, R.id.birth_group);
        // The birthday and address dialogs are completed with their default wheels; the address
        // default is the first province, city and area.
        complete(ShadowDialog.getLatestDialog());
        click(edit, R.id.address_group);
        complete(ShadowDialog.getLatestDialog());
        assertEquals("北京市 北京市 东城区", ((TextView) edit.findViewById(R.id.address_group_text)).getText().toString());
        click(edit, R.id.mine_info_group);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AuthTagDialog);
        complete(ShadowDialog.getLatestDialog());
        ((EditText) edit.findViewById(R.id.sound_value)).setText("100");
        File head = File.createTempFile("head", ".png");
        // The temp file begins with the PNG signature bytes; its path comes back as the picker
        // screen's result under "file_path".
        Files.write(head.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        click(edit, R.id.left_head);
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("file_path", head.getPath()));
        // nav_right saves; the screen finishes only after the save is accepted, and the toast
        // confirms it.
        click(edit, R.id.nav_right);
        waitUntil(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        User saved = await(netApi().userinfo(UserManager.getInstance().getUser().id)).userinfo;
        // Fields are joined with spaces so one assert checks them together: sex from the sound
        // wheel, city and area from the address, types_id from the tag dialog, price from
        // sound_value.
        assertEquals("Newname 女声 北京市 东城区 歌手 100",
                saved.username + " " + saved.sex + " " + saved.city + " " + saved.area + " " + saved.types_id + " " + saved.price);
        assertTrue(saved.birth.length() == 10 && saved.headpic.contains("head"));
        assertEquals("Newname", ((TextView) main[0].findViewById(R.id.left_name)).getText().toString());

        // Reopened and saved with nothing changed, sex must still read 女声, so the edit screen has
        // to load the saved voice type rather than a default.
        click(main[0], R.id.user_group);
        MineEditActivity again = open(main[0], MineEditActivity.class);
        click(again, R.id.nav_right);
        waitUntil(again::isFinishing);
        assertEquals("女声", await(netApi().userinfo(UserManager.getInstance().getUser().id)).userinfo.sex);
    }

    @Test
    public void futureBirthdayAndPriceOutOfRangeAreRefused() {
        MineEditActivity edit = openFromDrawer("13911110102", new MainActivity[1]);
        click(edit, R.id.birth_group);
        DateSelectDialog date = (DateSelectDialog) ShadowDialog.getLatestDialog();
        NumberPicker year = (NumberPicker) date.findViewById(R.id.year);
        int now = Calendar.getInstance().get(Calendar.YEAR);
        // Platform NumberPicker.setValue does not notify listeners, so the dialog's onValueChange
        // is also called by hand, from this year to next.
        year.setValue(now + 1);
        date.onValueChange((com.melvonex.NumberPicker) year, now, now + 1);
        complete(date);
        assertEquals("选择日期错误，请重新选择", ShadowToast.getTextOfLatestToast());
        // After the refusal the dialog stays open, so the user can pick again.
        assertTrue(date.isShowing());

        ((EditText) edit.findViewById(R.id.sound_value)).setText("501");
        click(edit, R.id.nav_right);
        assertEquals("定价范围必须是0-500，请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void birthdayOnTheLastDayKeepsTheMonthPickedNext() {
        MineEditActivity edit = openFromDrawer("13911110103", new MainActivity[1]);
        click(edit, R.id.birth_group);
        DateSelectDialog date = (DateSelectDialog) ShadowDialog.getLatestDialog();
        com.melvonex.NumberPicker year = (com.melvonex.NumberPicker) date.findViewById(R.id.year);
        com.melvonex.NumberPicker month = (com.melvonex.NumberPicker) date.findViewById(R.id.month);
        com.melvonex.NumberPicker day = (com.melvonex.NumberPicker) date.findViewById(R.id.day);
        // Last year is in the past, so this date passes the future check.
        int last = Calendar.getInstance().get(Calendar.YEAR) - 1;
        // Year to last year, month to January, day to 31, then month to February. The day must be
        // cut to February's last day while the month stays 02.
        date.onValueChange(year, last + 1, last);
        date.onValueChange(month, month.getValue(), 1);
        date.onValueChange(day, day.getValue(), 31);
        date.onValueChange(month, 1, 2);
        complete(date);
        // February's length is taken from the calendar for that year (28, or 29 in a leap year),
        // so the expectation holds either way.
        int february = new GregorianCalendar(last, Calendar.FEBRUARY, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        assertEquals(last + "-02-" + february, ((TextView) edit.findViewById(R.id.birth_day_text)).getText().toString());
    }

    /** Turns a wheel as a finger would: the picker tells its listener. */
    static void turn(Dialog dialog, int picker, int value) {
        // Calls the platform picker's private setValueInternal with notify true, so the dialog's
        // listener fires as it would for a real turn.
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, dialog.findViewById(picker), "setValueInternal",
                ReflectionHelpers.ClassParameter.from(int.class, value), ReflectionHelpers.ClassParameter.from(boolean.class, true));
    }

    @Test
    public void addressInACityWithoutAreasThenAnAreaPickedInAnotherCity() {
        MineEditActivity edit = openFromDrawer("13911110104", new MainActivity[1]);
        click(edit, R.id.address_group);
        Dialog first = ShadowDialog.getLatestDialog();
        turn(first, R.id.pro, 2);
        turn(first, R.id.city, 2);
        complete(first);
        // That city has no areas, so the text holds only the province and the city.
        assertEquals("广东省 东莞市", text(edit, R.id.address_group_text));

        click(edit, R.id.address_group);
        Dialog again = ShadowDialog.getLatestDialog();
        // Reopened on the same city, the area wheel stays hidden until a city with areas is
        // picked; city 0 then area 3.
        assertEquals(View.GONE, again.findViewById(R.id.area).getVisibility());
        turn(again, R.id.city, 0);
        turn(again, R.id.area, 3);
        complete(again);
        assertEquals("广东省 广州市 天河区", text(edit, R.id.address_group_text));
    }
}
