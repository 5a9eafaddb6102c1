/*
 * Exercises the ProfileManager taken from the app's injection graph. The tests cover listener
 * registration, saving a User and reading it back through a second manager over the same default
 * preferences. They also check that the per-user storage keeps its data when the profile is saved
 * again.
 */
package com.ab.drinkwaterapp.data.managers;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.preference.PreferenceManager;

import com.ab.drinkwaterapp.App;
import com.ab.drinkwaterapp.data.model.User;
import com.ab.drinkwaterapp.ui.alert.AlertDialogReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfileManagerTest {

    @Test
    public void savingProfileStoresItAndNotifiesListeners() {
        Application app = RuntimeEnvironment.getApplication();
        AlertDialogReceiver receiver = new AlertDialogReceiver();
        App.getAppComponent(app).inject(receiver);
        // Injecting an AlertDialogReceiver yields the ProfileManager instance that the app's graph
        // hands out.
        ProfileManager profiles = receiver.mProfileManager;
        int[] calls = {0, 0};
        profiles.addOnDataChangedListener(() -> calls[0]++, false);
        // Registering with true calls the listener once straight away, which is why calls[1] is
        // already 1 before any save.
        profiles.addOnDataChangedListener(() -> calls[1]++, true);
        assertEquals(1, calls[1]);

        User user = new User();
        user.setWeight(72);
        profiles.setUser(user);
        // setUser notifies both listeners, whichever flag each was registered with.
        assertEquals(1, calls[0]);
        assertEquals(2, calls[1]);
        // A fresh manager over the same preferences shows that setUser persisted the profile, not
        // only kept it in memory.
        ProfileManager reloaded = new ProfileManager(app, PreferenceManager.getDefaultSharedPreferences(app));
        assertEquals(72, reloaded.getUser().getWeight());
    }

    @Test
    public void perUserStorageKeepsItsDataWhenTheWakeUpHourChanges() {
        Application app = RuntimeEnvironment.getApplication();
        ProfileManager profiles = new ProfileManager(app, PreferenceManager.getDefaultSharedPreferences(app));
        User user = new User();
        profiles.setUser(user);
        // commit writes synchronously, so the value is stored before the wake-up hour changes.
        profiles.getUserStorage().edit().putInt("cups", 3).commit();
        user.setWakeupHour("06");
        profiles.setUser(user);
        assertEquals(3, profiles.getUserStorage().getInt("cups", 0));
    }
}
