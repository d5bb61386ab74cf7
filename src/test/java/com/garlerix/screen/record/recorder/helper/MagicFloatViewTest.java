package com.garlerix.screen.record.recorder.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dream.era.common.SharePrefHelper;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.recorder.RecordingRig;
import com.garlerix.screen.record.ui.GetMediaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The overlays shown when the app starts, as their settings say: the magic button (on by default) with its guide
 * until the user has used it, no watermark unless the remote settings turn it on; a tap on the magic button starts
 * a recording (the consent is asked), and the settings switch removes the button.
 */
@RunWith(RobolectricTestRunner.class)
public class MagicFloatViewTest {

    @Test
    public void magicButtonFollowsItsSetting() throws Exception {
        RecordingRig rig = new RecordingRig().start();
        assertNull("no watermark unless the remote settings turn it on", FloatTools.overlay(R.id.tv_watermark));
        View magic = FloatTools.overlay(R.id.status_text);
        assertNotNull("the magic button is shown", magic);
        assertNotNull("with its guide", FloatTools.overlay(R.id.hint_text));
        assertTrue(MagicManager.needShowGuide());

        magic.findViewById(R.id.status_text).performClick();
        Intent consent = FloatTools.waitForActivity(GetMediaActivity.class);
        assertEquals("intent_screen_recorder", consent.getStringExtra("key_intent_type"));
        assertNull("the guide goes once the button is used", FloatTools.overlay(R.id.hint_text));
        assertFalse(MagicManager.needShowGuide());

        rig.main.findViewById(R.id.iv_magic).performClick();
        assertNull("the setting removes the button", FloatTools.overlay(R.id.status_text));
        assertFalse(SharePrefHelper.getInstance().getBoolean("rec_switch_magic", true));
    }
}
