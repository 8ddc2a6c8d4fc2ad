/*
 * Tests the login popup of UserActivity and the RegisterActivity form against the stub server,
 * with accounts made by UserTest's register helper. profile opens the profile with no one logged
 * in. loginPop opens the popup from the user name and switches it to the phone form. login and
 * fill type into the forms and press their button. The toast is reset before each login press, so
 * the latest toast belongs to that press, and null means none was shown.
 */
package com.teldalia.play0974;

import static com.teldalia.play0974.UserTest.newPhone;
import static com.teldalia.play0974.UserTest.next;
import static com.teldalia.play0974.UserTest.register;
import static com.teldalia.play0974.UserTest.text;
import static com.teldalia.play0974.UserTest.to;
import static com.teldalia.play0974.UserTest.type;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.teldalia.play0974.ui.activity.RegisterActivity;
import com.teldalia.play0974.ui.activity.UserActivity;
import com.teldalia.play0974.ui.base.App;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in, register, and the rules of the login and register forms. */
@Config(qualifiers = "h2000dp")
public class LoginTest extends AppTestBase {

    /** The profile, logged out, as it shows when loaded. */
    private static UserActivity profile() {
        UserActivity profile = open(UserActivity.class, to(UserActivity.class));
        // The name view is waited for because the login popup is opened from it.
        waitFor(() -> profile.findViewById(R.id.tv_user) != null);
        return profile;
    }

    /** Opens the login popup from the profile's name and switches it to the phone form. */
    private static PopupWindow loginPop(UserActivity profile) {
        profile.findViewById(R.id.tv_user).performClick();
        // The popup is read from the application's shadow, which records popups shown by any
        // activity.
        PopupWindow pop = shadowOf(App.getInstance()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.tv_account).performClick();
        // The phone form must be visible before its fields are filled.
        assertEquals(View.VISIBLE, pop.getContentView().findViewById(R.id.ll_account).getVisibility());
        return pop;
    }

    private static void login(PopupWindow pop, String phone, String password, boolean agreed) {
        View form = pop.getContentView();
        ((EditText) form.findViewById(R.id.ed_user_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.ed_user_pwd)).setText(password);
        ((CheckBox) form.findViewById(R.id.check_box)).setChecked(agreed);
        ShadowToast.reset();
        form.findViewById(R.id.btn_login).performClick();
    }

    private static void fill(RegisterActivity form, String phone, String password, String again) {
        type(form, R.id.ed_user_phone, phone);
        type(form, R.id.ed_user_password, password);
        type(form, R.id.ed_user_re_password, again);
        ((CheckBox) form.findViewById(R.id.check_box)).setChecked(true);
        form.findViewById(R.id.btn_login).performClick();
    }

    /** Wrong credentials are refused; the right ones log in and the profile shows the user. */
    @Test
    public void logsInWithPhoneAndPassword() {
        String phone = newPhone();
        // register returns the server's reply, and its data holds the user name the profile shows
        // after login.
        String name = register(phone).getAsJsonObject("data").get("userName").getAsString();
        UserActivity profile = profile();
        PopupWindow pop = loginPop(profile);
        // abc12346 differs by its last digit from abc12345, which logs in below.
        login(pop, phone, "abc12346", true);
        // The popup closes even after a wrong password, so a fresh one is opened for the second
        // try.
        waitFor(() -> !pop.isShowing());
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // An empty user id means nobody is logged in.
        assertTrue(App.getInstance().getLoginUserId().isEmpty());

        login(loginPop(profile), phone, "abc12345", true);
        waitFor(() -> text(profile, R.id.tv_user).equals(name));
    }

    /** The login checks in their order: empty phone, phone format, empty password, the agreement. */
    @Test
    public void loginChecks() {
        PopupWindow pop = loginPop(profile());
        // Each case makes exactly one check fail. 12345678901 has eleven digits but fails the
        // format check, and the valid 13912345678 with an empty password gets past both phone
        // checks.
        String[][] cases = {{"", "abc12345", "手机号不能为空"}, {"12345678901", "", "请输入正确的手机号"},
                {"13912345678", "", "密码不能为空"}};
        for (String[] c : cases) {
            login(pop, c[0], c[1], true);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // With the agreement unticked and all other input valid, the only sign of refusal is an
        // animation on the agreement row.
        login(pop, "13912345678", "abc12345", false);
        assertNull(ShadowToast.getTextOfLatestToast());
        // No ProgressDialog as the latest dialog shows that no loading spinner came up.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertNotNull(pop.getContentView().findViewById(R.id.ll_yszc).getAnimation());
        assertTrue(pop.isShowing());
    }

    /** Registering from the login popup signs the new user in; the profile shows it. */
    @Test
    public void registersAndUsesTheAccount() {
        UserActivity before = profile();
        loginPop(before).getContentView().findViewById(R.id.btn_register).performClick();
        RegisterActivity form = next(before, RegisterActivity.class);
        fill(form, newPhone(), "abc12345", "abc12345");
        // The form finishing is the sign that the registration went through.
        waitFor(form::isFinishing);
        String name = App.getInstance().getUserInfo().getUserName();
        UserActivity after = open(UserActivity.class, to(UserActivity.class));
        waitFor(() -> after.findViewById(R.id.tv_user) != null && text(after, R.id.tv_user).equals(name));
        // A new account shows zero likes and no VIP badge.
        assertEquals("0", text(after, R.id.tv_likes));
        assertEquals(View.GONE, after.findViewById(R.id.img_vip).getVisibility());
    }

    /** The register rules: the password repeated, and a phone already registered refused with the server's msg. */
    @Test
    public void registerRules() {
        String phone = newPhone();
        register(phone);
        RegisterActivity form = open(RegisterActivity.class, to(RegisterActivity.class));
        // A mismatched repeat is refused before any call, so its toast is there at once. The
        // server's refusal below needs waitFor.
        fill(form, phone, "abc12345", "abc12346");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        fill(form, phone, "abc12345", "abc12345");
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // After the server's refusal, the form stays open and nobody is logged in.
        assertFalse(form.isFinishing());
        assertTrue(App.getInstance().getLoginUserId().isEmpty());
    }
}
