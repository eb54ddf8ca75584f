/*
 * Builds UpdateActivity twice and answers the prompt it shows on setup, whose title is app_name
 * and whose message is needUpdate. The negative button only finishes the activity; the positive
 * one starts an ACTION_VIEW intent for this package's market details page and finishes as well.
 */
package com.brirenex.cavagrande;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UpdateActivityTest {

    @Test
    public void promptShowsUpdateAndCancelLeavesWhileOkOpensStorePage() {
        UpdateActivity cancelled = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(cancelled.getString(StringRes.app_name), shadowOf(dialog).getTitle().toString());
        assertEquals(cancelled.getString(StringRes.needUpdate), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Lets anything the click posted run before isFinishing is read.
        ShadowLooper.idleMainLooper();
        assertTrue(cancelled.isFinishing());

        // This activity's dialog now becomes the latest one, so getLatestAlertDialog below returns
        // it.
        UpdateActivity updating = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent store = shadowOf(updating).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + updating.getPackageName(), store.getDataString());
        assertTrue(updating.isFinishing());
    }
}
