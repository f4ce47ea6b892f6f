/*
 * Exercises MainActivity's start-up dialogs under Robolectric against the store of the StudyRun
 * server. Each test edits a store record or the login, builds MainActivity, then waits with
 * StudyRun.until for the expected dialog or for the store to change. Records edited for one test
 * are set back in finally blocks, so later tests start from the same values. The helpers find a
 * TDialog by its text, drive the profile form's pickers and place the device in Hefei.
 */
package com.braviro.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.braviro.study.tuiKit.DemoApplication;
import com.braviro.study.util.PV;
import com.braviro.study.util.VersionUtil;
import com.braviro.study.util.dialog.TutorialDialog;
import com.braviro.study.util.dialog.UpdateVersionDialog;
import com.braviro.study.view.tdialog.TDialog;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The home tab's start-up dialogs: update, maintenance, profile, location and the tutorial. */
@RunWith(RobolectricTestRunner.class)
public class HomeDialogsTest {
    /**
     * Applied to every test in this class.
     */
    @Rule
    public final TestRule quiet = StudyRun.QUIET_AFTER;

    @Test
    public void newerServerVersionOpensTheUpdateDialog() {
        // Raises the server's android version to 1.0.1 so it compares newer than 1.0.0, the value
        // restored in finally.
        JsonObject version = StudyRun.SERVER.store.find("versions", "type", "android");
        version.addProperty("version", "1.0.1");
        try {
            StudyRun.logOut();
            Robolectric.buildActivity(MainActivity.class).setup();
            StudyRun.started(UpdateVersionDialog.class);
        } finally {
            version.addProperty("version", "1.0.0");
        }
    }

    @Test
    public void versionsCompareByNumberPartByPart() {
        // Parts compare as numbers: "1.0.10" is newer than "1.0.9" although a text comparison
        // would rank it lower. Equal versions give false, so only a strictly newer version counts.
        assertTrue(VersionUtil.getCompare("1.0.10", "1.0.9"));
        assertTrue(VersionUtil.getCompare("2.0.0", "1.9.9"));
        assertFalse(VersionUtil.getCompare("1.0.0", "1.0.0"));
        assertFalse(VersionUtil.getCompare("0.9.9", "1.0.0"));
    }

    @Test
    public void maintenanceDialogClosesTheApp() {
        JsonObject version = StudyRun.SERVER.store.find("versions", "type", "android");
        // stopFlag "1" turns on the maintenance dialog; "0" is restored afterwards.
        version.addProperty("stopFlag", "1");
        try {
            StudyRun.logOut();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The close icon of the maintenance dialog finishes the activity, not just the dialog.
            dialog(main, R.string.maintain_text).findViewById(R.id.iv_close).performClick();
            assertTrue(main.isFinishing());
        } finally {
            version.addProperty("stopFlag", "0");
        }
    }

    @Test
    public void newUserCompletesTheProfileDialog() {
        StudyRun.login("13900000201");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the dialog with the info tip title is shown and takes its form.
        View form = dialog(main, R.string.info_tip_title);
        ((EditText) form.findViewById(R.id.et_name)).setText("赵新");
        // Picker indexes, not ids: school index 1 is saved as id 2 and major index 2 as id 3, as
        // the asserts below show; year index 0 shows "2023年".
        pick(form, R.id.tv_school, 1);
        pick(form, R.id.tv_major, 2);
        pick(form, R.id.tv_enrollment_year, 0);
        assertEquals("2023年", ((TextView) form.findViewById(R.id.tv_enrollment_year)).getText().toString());
        form.findViewById(R.id.tv_sure).performClick();

        JsonObject user = StudyRun.SERVER.store.user(PV.userId);
        // Saving is asynchronous, so the test waits for realName to appear before reading the
        // record.
        StudyRun.until(() -> user.has("realName"));
        assertEquals("赵新", user.get("realName").getAsString());
        assertEquals("江北职业学院", user.get("studySchoolName").getAsString());
        assertEquals(2, user.get("studySchoolId").getAsInt());
        assertEquals("计算机", user.get("studyMajorName").getAsString());
        assertEquals(3, user.get("studyMajorId").getAsInt());
        // The year is saved without its 年 suffix.
        assertEquals("2023", user.get("admissionYear").getAsString());
    }

    @Test
    public void allowedLocationIsSavedAndOffersItsProvince() {
        StudyRun.login("13900000301");
        Application app = RuntimeEnvironment.getApplication();
        // The location must be in place before setup so the app finds it at start.
        inHefei(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Allow in the app's dialog, then the positive button of the AlertDialog that follows,
        // lead to the permission request.
        dialog(main, R.string.location_allow).findViewById(R.id.tv_sure).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StudyRun.until(() -> shadowOf(main).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, asked.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Robolectric does not answer permission requests, so the grant is made on the shadow and
        // the result is delivered to the activity by hand.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        JsonObject user = StudyRun.SERVER.store.user(PV.userId);
        StudyRun.until(() -> user.has("latitude"));
        // Coordinates are stored as strings.
        assertEquals("117.25", user.get("longitude").getAsString());
        assertEquals("31.5", user.get("latitude").getAsString());
        View province = dialog(main, R.string.location_switch);
        assertEquals("您当前位置已在安徽\n是否切换安徽升本服务", ((TextView) province.findViewById(R.id.tv_content)).getText().toString());
        province.findViewById(R.id.tv_sure).performClick();
        // Confirming switches the app's province code and the home tab's location label.
        assertEquals("340000", DemoApplication.provCode);
        assertEquals("安徽", ((TextView) main.findViewById(R.id.tv_location)).getText().toString());
    }

    @Test
    public void locationAllowedBeforeAnyLoginStillOffersItsProvince() {
        StudyRun.logOut();
        Application app = RuntimeEnvironment.getApplication();
        inHefei(app);
        // Granting before start skips the allow dialog; the province offer still appears without
        // any login.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View province = dialog(main, R.string.location_switch);
        assertEquals("您当前位置已在安徽\n是否切换安徽升本服务", ((TextView) province.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void loggedInFreshInstallStartsTheTutorial() {
        // A login on a fresh install starts the tutorial.
        StudyRun.login("13800000002");
        Robolectric.buildActivity(MainActivity.class).setup();
        StudyRun.started(TutorialDialog.class);
    }

    /** The device's last known location: a district of Hefei, Anhui (ad code 340104). */
    private static void inHefei(Application app) {
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLongitude(117.25);
        here.setLatitude(31.5);
        // The fix time is set to now, and the ad code travels in the extras bundle.
        here.setTime(System.currentTimeMillis());
        Bundle extras = new Bundle();
        extras.putString("adCode", "340104");
        here.setExtras(extras);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
    }

    /** Waits for the shown TDialog that has the text of the string resource, and gives its view. */
    private static View dialog(MainActivity main, int text) {
        String wanted = main.getString(text);
        // One-slot array so the lambda can hand the view out.
        View[] found = {null};
        StudyRun.until(() -> {
            // Rescans all fragments on each poll; when several dialogs match, the last one listed
            // is returned.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof TDialog && f.getView() != null && StudyRun.texts(f.getView()).contains(wanted)) {
                    found[0] = f.getView();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the field, turns the picker's wheel to the index and submits. */
    private static void pick(View form, int field, int index) {
        form.findViewById(field).performClick();
        // The picker is the latest dialog shown after the tap.
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) picker.getWindow().getDecorView();
        // The first NumberPicker in the window is turned, and the button labelled 确定 submits.
        find(root, NumberPicker.class, null).setValue(index);
        find(root, Button.class, "确定").performClick();
    }

    /**
     * Depth-first search that returns the first view of the type whose text matches, or any view
     * of the type when text is null. A text can only be given for TextView types such as Button.
     * Returns null when nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
