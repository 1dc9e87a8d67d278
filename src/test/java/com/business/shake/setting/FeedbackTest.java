/*
 * Opens a report from a voice's share dialog and checks that FeedbackActivity, started from the
 * intent that dialog produced, shows the report title, refuses empty content, and finishes with a
 * success toast once text is sent.
 */
package com.business.shake.setting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.business.shake.AppTestBase;
import com.business.shake.detail.VoiceDetailActivity;
import com.business.shake.play.VoicePlayer;
import com.leqtech.musicCustomer.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FeedbackTest extends AppTestBase {

    @Test
    public void reportFromShareDialogNeedsContent() {
        String voiceId = await(netApi().getFirstNew(1, 10)).voices.get(0).id;
        VoiceDetailActivity detail = Robolectric.buildActivity(VoiceDetailActivity.class,
                new Intent().putExtra("id", voiceId)).setup().get();
        // The detail screen shows a loading dialog while the voice loads; its closing marks the
        // page as ready.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // the voice has loaded
        click(detail, R.id.share);
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.feed_back).performClick();
        // The share dialog's report button starts the report intent, caught here and replayed
        // below.
        Intent report = shadowOf(detail).getNextStartedActivity();
        VoicePlayer.getInstance().reset();

        // Built from the dialog's own intent, so the title comes from what the detail screen put
        // in it; opened from settings the same screen shows 意见反馈 instead.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, report).setup().get();
        assertEquals("建议举报", ((android.widget.TextView) feedback.findViewById(R.id.nav_title)).getText().toString());
        click(feedback, R.id.feedback_button);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.feedback_content)).setText("Too loud");
        click(feedback, R.id.feedback_button);
        waitUntil(feedback::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }
}
