package com.pelritec.cooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pelritec.cooking.app.App;
import com.pelritec.cooking.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AppStartTest extends JobSupport {

    @Test
    public void appStartsSignedOutOnConsumerHomeWithServerData() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        MainActivity main = open(MainActivity.class);
        // the home tab loads banners and recommended chefs from the backend replacement
        waitFor("recommended chefs", () -> shows(main.getWindow().getDecorView(), "王建国"));
        // the drawer's header is the consumer's too
        assertNotNull(main.findViewById(R.id.rl_user).findViewById(R.id.iv_user));
        assertEquals(0x7f090066, R.id.btn_accept);
    }

}
