package com.bellavio.aeon.customer.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.bellavio.aeon.customer.data.helpers.local.prefs.PreferencesHelper;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.start.AppHost;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/**
 * The preferences are wiped and rebuilt both when a logged-in member changes the language
 * and when they log out: a language change must keep the session and move the push topic to
 * the new language, while a log out must drop the session and the topic but keep the language and
 * the phone that the login form fills in. Values are read back through a fresh PreferencesHelper,
 * so what counts is what was stored, not an instance's cache.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDataManagerLanguageSessionTest {

    private Context context;
    private PreferencesHelper prefs;
    private AppDataManager dataManager;

    /**
     * Each test is a new process: the preferences DataProvider kept for an earlier test's
     * application are dropped, then a member is logged in with Vietnamese and its push topic.
     */
    @Before
    public void loggedInMember() throws Exception {
        AppHost.freshDataProvider();
        context = ApplicationProvider.getApplicationContext();
        prefs = DataProvider.providePrefs();
        BaseDataManager.loginToken = "";
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        for (String topic : messaging.getSubscribedTopics()) messaging.unsubscribeFromTopic(topic);

        prefs.saveLanguage("vi");
        prefs.saveLoginToken("tok-1", null);
        prefs.saveUserName("0907654321", null);
        prefs.saveUserCode("M001", null);
        prefs.saveFCMToken("fcm-1");
        prefs.setTurnOnBeacon(true);
        messaging.subscribeToTopic("aeon-announcement-vi");
        dataManager = new AppDataManager();
    }

    @Test
    public void languageChangeKeepsTheSessionAndMovesThePushTopic() {
        dataManager.saveLanguage("en", true);

        PreferencesHelper stored = new PreferencesHelper(context);
        assertEquals("en", stored.getLanguage());
        assertFalse(dataManager.needLogin());
        assertEquals("BEARER tok-1", BaseDataManager.getLoginToken());
        assertEquals("M001", stored.getUserCode());
        assertEquals("0907654321", stored.getUserName());
        assertEquals("fcm-1", stored.getFCMToken());
        assertTrue(stored.isTurnOnBeacon());
        assertEquals(Collections.singleton("aeon-announcement-en"),
                FirebaseMessaging.getInstance().getSubscribedTopics());
    }

    @Test
    public void logOutDropsTheSessionButKeepsLanguageAndPhone() {
        prefs.saveLanguage("en");
        FirebaseMessaging.getInstance().unsubscribeFromTopic("aeon-announcement-vi");
        FirebaseMessaging.getInstance().subscribeToTopic("aeon-announcement-en");

        dataManager.restart();

        PreferencesHelper stored = new PreferencesHelper(context);
        assertTrue(dataManager.needLogin());
        assertEquals("", stored.getLoginToken());
        assertEquals("", stored.getUserCode());
        assertFalse(stored.isTurnOnBeacon());
        assertEquals("en", stored.getLanguage());
        assertEquals("0907654321", dataManager.getSavedUserName());
        assertEquals("fcm-1", stored.getFCMToken());
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().isEmpty());
    }
}
