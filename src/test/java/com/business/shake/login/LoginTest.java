/*
 * Exercises each way into an account through the real screens: the chooser dialog from the main
 * screen, platform-profile registration, password login, SMS login with its 60-second countdown,
 * two-step registration, password reset and profile registration. Each flow first meets the
 * screen's input checks one at a time, in the order the screen tests them. It then checks the
 * state after success: UserManager's user, the stub IM server's connected id and the cached IM
 * user info. SMS codes are read from AppServer.lastSmsCode after the screen requests one.
 */
package com.business.shake.login;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.business.shake.MainActivity;
import com.business.shake.base.CAPP;
import com.business.shake.common.LoggedInEvent;
import com.business.shake.dialog.AuthTagDialog;
import com.business.shake.mine.RegisterEditActivity;
import com.business.shake.rong.userinfo.UserInfoStore;
import com.business.shake.ui.AboutActivity;
import com.business.shake.user.LoginDialog;
import com.business.shake.user.UserManager;
import com.leqtech.musicCustomer.R;
import com.melvonex.progress.ProgressHud;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import stub.im.ImClient;
import stub.im.ImServer;
import stub.server.AppServer;

public class LoginTest extends ClickTestBase {
    /**
     * Seeded account with password seed1234 and username Listener, which the assertions below rely
     * on.
     */
    static final String SEED_PHONE = "13800000003";

    static LoginDialog gateDialog(MainActivity main) {
        // Resetting first makes the latest dialog the one this click opened.
        ShadowDialog.reset();
        click(main.findViewById(R.id.left_auth));
        return (LoginDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void chooserFromGateOpensPhoneLoginAgreementAndRefusesPlatforms() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginDialog dialog = gateDialog(main);
        // Phone login starts LoginActivity and dismisses the chooser.
        click(dialog.findViewById(R.id.message_login));
        assertNotNull(next(main, LoginActivity.class));
        assertFalse(dialog.isShowing());

        click(gateDialog(main).findViewById(R.id.user_info));
        // The agreement entry opens AboutActivity with extra id 2.
        assertEquals(2, next(main, AboutActivity.class).getIntExtra("id", 0));

        // Each platform button fails here. It shows a "login failed" toast and dismisses the
        // ProgressHud it opened, and after all three buttons no user is logged in.
        for (int id : new int[]{R.id.qq_login, R.id.login_wx, R.id.login_sina}) {
            // Clearing the last toast lets the wait detect the new one.
            ShadowToast.reset();
            click(gateDialog(main).findViewById(id));
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading instanceof ProgressHud);
            assertFalse(loading.isShowing());
        }
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    /**
     * Counts posts of LoggedInEvent, which EventBus delivers to the public onEvent method of a
     * registered subscriber.
     */
    public static class LoggedInCatcher {
        int count;
        public void onEvent(LoggedInEvent event) {
            count++;
        }
    }

    @Test
    public void platformProfileRegistersKeepsSessionAndConnectsIm() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoggedInCatcher catcher = new LoggedInCatcher();
        // Registered only around the registration, so the count covers just this login. The
        // finally block unregisters even if the wait fails.
        EventBus.getDefault().register(catcher);
        try {
            // iconurl points at a seed image under the shake.oss.url system property.
            Map<String, String> profile = new HashMap<>();
            profile.put("uid", "weibo-42");
            profile.put("name", "Weibo User");
            profile.put("gender", "女");
            profile.put("iconurl", System.getProperty("shake.oss.url") + "seed/ad1.png");
            main.registerWithOauth(profile);
            waitUntil(() -> UserManager.getInstance().isLoggedIn());
        } finally {
            EventBus.getDefault().unregister(catcher);
        }
        String id = UserManager.getInstance().getUserId();
        assertEquals("Weibo User", UserManager.getInstance().getUser().username);
        // The platform gender "女" is stored on the user as "女声".
        assertEquals("女声", UserManager.getInstance().getUser().sex);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // Exactly one LoggedInEvent is posted for the login.
        assertEquals(1, catcher.count);
        // The IM server is connected as the new user, and both ImClient and UserInfoStore hold its
        // name.
        assertEquals(id, ImServer.getConnectedUserId());
        assertEquals("Weibo User", ImClient.getUserInfo(id).getName());
        assertEquals("Weibo User", UserInfoStore.getInstance(CAPP.getAppContext()).getUserInfo(id).getName());
    }

    @Test
    public void passwordLoginChecksInputShowsServerErrorAndKeepsSession() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A ten-digit number fails the phone check. An empty password is refused next, and a wrong
        // one gets the server's error and leaves no session.
        type(login, R.id.phone, "1380000000");
        assertEquals("请输入正确的手机号", clickForToast(login, R.id.next));
        type(login, R.id.phone, SEED_PHONE);
        assertEquals("请输入密码", clickForToast(login, R.id.next));
        type(login, R.id.password, "wrong");
        assertEquals("手机号或密码错误", clickForToast(login, R.id.next));
        assertFalse(UserManager.getInstance().isLoggedIn());
        type(login, R.id.password, "seed1234");
        // Password login's success toast is written 登陆, unlike the 登录 of the other flows, so each
        // expected string must match its screen.
        assertEquals("登陆成功", clickForToast(login, R.id.next));
        assertTrue(login.isFinishing());
        assertEquals("Listener", UserManager.getInstance().getUser().username);
        assertEquals(UserManager.getInstance().getUserId(), ImServer.getConnectedUserId());
        assertEquals("Listener", UserInfoStore.getInstance(CAPP.getAppContext()).getUserInfo(UserManager.getInstance().getUserId()).getName());

        // A new MainActivity shows the logged-in name, so the session outlives the login screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Listener", ((TextView) main.findViewById(R.id.left_name)).getText().toString());
    }

    @Test
    public void smsLoginCountsDownAndLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // message_login finishes the password screen and opens LoginMessageActivity.
        click(login.findViewById(R.id.message_login));
        assertTrue(login.isFinishing());
        LoginMessageActivity sms = open(login, LoginMessageActivity.class);
        TextView send = (TextView) sms.findViewById(R.id.get_password);
        // Without a phone number, the code request is refused.
        assertEquals("请输入正确的手机号", clickForToast(sms, R.id.get_password));
        type(sms, R.id.phone, SEED_PHONE);
        assertEquals("发送成功", clickForToast(sms, R.id.get_password));
        // After sending, the button is disabled and counts down from 60. One second of looper time
        // shows 59, and 59 more seconds, 60 in all, restore the label and enable the button.
        assertFalse(send.isEnabled());
        assertEquals("60", send.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("59", send.getText().toString());
        for (int s = 1; s < 60; s++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertEquals("发送验证码", send.getText().toString());
        assertTrue(send.isEnabled());

        // An empty code is refused before any login.
        assertEquals("请输入验证码", clickForToast(sms, R.id.next));
        type(sms, R.id.password, AppServer.lastSmsCode(SEED_PHONE));
        assertEquals("登录成功", clickForToast(sms, R.id.next));
        assertTrue(sms.isFinishing());
        assertEquals("Listener", UserManager.getInstance().getUser().username);
        assertEquals("Listener", UserInfoStore.getInstance(CAPP.getAppContext()).getUserInfo(UserManager.getInstance().getUserId()).getName());
    }

    @Test
    public void registerInTwoStepsThenLogIn() {
        String phone = "13977770001";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.register));
        RegisterFirstActivity first = open(login, RegisterFirstActivity.class);
        type(first, R.id.phone, phone);
        assertEquals("发送成功", clickForToast(first, R.id.get_password));
        // Step one refuses to continue without the code. With the SMS code, it passes the phone
        // number on to RegisterSecondActivity.
        assertEquals("请输入验证码", clickForToast(first, R.id.next));
        type(first, R.id.password, AppServer.lastSmsCode(phone));
        click(first.findViewById(R.id.next));
        Intent step2 = next(first, RegisterSecondActivity.class);
        assertEquals(phone, step2.getStringExtra("phone"));

        RegisterSecondActivity second = Robolectric.buildActivity(RegisterSecondActivity.class, step2).setup().get();
        // Step two checks the password, then its repeat, then the match. PASSWORD plus "x" fails
        // the match.
        assertEquals("请输入密码", clickForToast(second, R.id.next));
        type(second, R.id.password_0, PASSWORD);
        assertEquals("请重复输入密码", clickForToast(second, R.id.next));
        type(second, R.id.password_1, PASSWORD + "x");
        assertEquals("两次密码不相同，请检查", clickForToast(second, R.id.next));
        type(second, R.id.password_1, PASSWORD);
        assertEquals("注册成功", clickForToast(second, R.id.next));
        // Registering finishes the screen without logging in. The user then logs in from the
        // LoginActivity that is still open.
        assertTrue(second.isFinishing());
        assertFalse(UserManager.getInstance().isLoggedIn());

        type(login, R.id.phone, phone);
        type(login, R.id.password, PASSWORD);
        assertEquals("登陆成功", clickForToast(login, R.id.next));
        assertTrue(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void passwordResetScreenStartedByHostResetsAndLogsIn() {
        // Started without extras, the reset screen checks the match before the length. abc12
        // against abc13 fails the match, the matching five characters of abc12 fail the 6-16 rule,
        // and abc123 succeeds and logs in.
        UpdatePasswordActivity reset = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        type(reset, R.id.phone, SEED_PHONE);
        assertEquals("发送成功", clickForToast(reset, R.id.get_code));
        type(reset, R.id.code, AppServer.lastSmsCode(SEED_PHONE));
        type(reset, R.id.new_password, "abc12");
        type(reset, R.id.new_password_2, "abc13");
        assertEquals("两次密码不一致，请重新输入", clickForToast(reset, R.id.next));
        type(reset, R.id.new_password_2, "abc12");
        assertEquals("密码必须由6-16位数字或字母组成", clickForToast(reset, R.id.next));
        type(reset, R.id.new_password, "abc123");
        type(reset, R.id.new_password_2, "abc123");
        assertEquals("登录成功", clickForToast(reset, R.id.next));
        assertTrue(reset.isFinishing());
        assertEquals("Listener", UserManager.getInstance().getUser().username);
        // The server accepts the new password on a direct login.
        assertTrue(await(netApi().loginByPwd(SEED_PHONE, "abc123")).isSuccess());
    }

    @Test
    public void profileRegisterScreenStartedWithExtrasRegistersAndSavesProfile() {
        String phone = "13977770002";
        // The SMS is requested through the API so that its code can go into the extras along with
        // the phone number and password.
        await(netApi().postSms(phone));
        Intent extras = new Intent().putExtra("phone", phone).putExtra("password", PASSWORD)
                .putExtra("code", AppServer.lastSmsCode(phone));
        RegisterEditActivity edit = Robolectric.buildActivity(RegisterEditActivity.class, extras).setup().get();
        // Saving with nav_right checks the fields in order: username, birthday, location, price
        // within 1-500, field and identity type. An empty price fails the range check, and 50
        // passes.
        assertEquals("请输入用户名", clickForToast(edit, R.id.nav_right));
        type(edit, R.id.user_name_text, "Newbie");
        assertEquals("请选择生日", clickForToast(edit, R.id.nav_right));
        // The birthday and location pickers are confirmed with complete, without choosing a value.
        click(edit.findViewById(R.id.birth_group));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.complete));
        assertEquals("请选择位置", clickForToast(edit, R.id.nav_right));
        click(edit.findViewById(R.id.address_group));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.complete));
        assertEquals("定价范围必须是1-500，请重新输入", clickForToast(edit, R.id.nav_right));
        type(edit, R.id.sound_value, "50");
        assertEquals("请输入擅长领域", clickForToast(edit, R.id.nav_right));
        type(edit, R.id.single_text, "Rap");
        assertEquals("请选择身份类别", clickForToast(edit, R.id.nav_right));
        click(edit.findViewById(R.id.mine_info_group));
        // AuthTagDialog opens asynchronously, so its complete button is clicked only once it is
        // the latest dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AuthTagDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.complete));
        // Clearing toasts makes the success toast the latest one after the screen finishes.
        ShadowToast.reset();
        click(edit.findViewById(R.id.nav_right));
        waitUntil(() -> edit.isFinishing());
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("Newbie", UserManager.getInstance().getUser().username);
        // The price is stored on the user as the text entered.
        assertEquals("50", UserManager.getInstance().getUser().price);
        assertEquals(UserManager.getInstance().getUserId(), ImServer.getConnectedUserId());
    }
}
