package com.veltano.nativegab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.veltano.nativegab.view.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LaunchTest extends AppTest {

    @Test
    public void appStartsOnWelcomeWithSkipLabel() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GABApplication);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TextView skip = welcome.findViewById(R.id.tv_jump_pass);
        assertTrue(skip.getText().toString().startsWith("跳过"));
        assertEquals(welcome, GABApplication.activitys.get(GABApplication.activitys.size() - 1));
    }
}
