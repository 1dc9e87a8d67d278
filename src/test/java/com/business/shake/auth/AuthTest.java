/*
 * Walks a new user through the drawer's apply-for-verification path. The path goes through
 * AuthActivity's SMS step and AuthEditActivity's checks, one rejected field at a time, until
 * submission. It then checks that main shows the pending label and no longer opens AuthActivity.
 */
package com.business.shake.auth;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;

import com.business.shake.MainActivity;
import com.business.shake.dialog.AuthTagDialog;
import com.business.shake.login.ClickTestBase;
import com.leqtech.musicCustomer.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stub.server.AppServer;

public class AuthTest extends ClickTestBase {
    @Test
    public void applyFromDrawerThenDrawerShowsPending() {
        String phone = "13977770101";
        loginNewUser(phone);
        ActivityController<MainActivity> mainCtl = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainCtl.get();
        TextView authView = (TextView) main.findViewById(R.id.auth_view);
        // A freshly registered user has not applied, so the drawer offers to apply.
        assertEquals("申请认证", authView.getText().toString());
        click(main.findViewById(R.id.left_auth));
        AuthActivity auth = open(main, AuthActivity.class);
        type(auth, R.id.phone, phone);
        assertEquals("发送成功", clickForToast(auth, R.id.get_password));
        // Tapping next before the code is typed is rejected, and the code comes from AppServer
        // afterwards.
        assertEquals("请输入验证码", clickForToast(auth, R.id.next));
        type(auth, R.id.password, AppServer.lastSmsCode(phone));
        click(auth.findViewById(R.id.next));
        Intent editIntent = next(auth, AuthEditActivity.class);
        assertEquals(phone, editIntent.getStringExtra("phone"));

        AuthEditActivity edit = Robolectric.buildActivity(AuthEditActivity.class, editIntent).setup().get();
        assertEquals("请选择身份类别", clickForToast(edit, R.id.next));
        // Clears the last shown dialog so the wait below cannot match one left from an earlier
        // step.
        ShadowDialog.reset();
        click(edit.findViewById(R.id.my_auth_group));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AuthTagDialog);
        // Completing the dialog without picking anything still fills in a type, which the next
        // assertion reads.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.complete));
        assertEquals("歌手", ((TextView) edit.findViewById(R.id.type_value)).getText().toString());
        // 501 is just outside the 0–500 range the message names; 30 is inside it.
        type(edit, R.id.price_text, "501");
        assertEquals("定价范围必须是0-500，请重新输入", clickForToast(edit, R.id.next));
        type(edit, R.id.price_text, "30");
        assertEquals("请输入擅长领域", clickForToast(edit, R.id.next));
        type(edit, R.id.auth_strong, "Ballads");
        assertTrue(clickForToast(edit, R.id.next).startsWith("提交成功"));
        assertTrue(edit.isFinishing());

        // Pausing and resuming makes main fetch the user again, and with it the new verification
        // status.
        mainCtl.pause().resume();
        waitUntil(() -> "验证中".equals(authView.getText().toString()));
        click(main.findViewById(R.id.left_auth));
        // While verification is pending, the drawer entry starts no AuthActivity.
        assertNull(next(main, AuthActivity.class));
    }
}
