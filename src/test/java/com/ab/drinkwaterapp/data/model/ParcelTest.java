/*
 * Round-trips a User and a Cup through an Android Parcel and checks the copies that are read back.
 * The User is compared field by field; the Cup is compared by its toString.
 */
package com.ab.drinkwaterapp.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

    @Test
    public void userAndCupParcelAndReadBack() {
        User user = new User().createEmptyUser();
        user.setWeight(82);
        user.setGender(1);
        user.setBedtimeMin("30");
        user.setVolumeUnitType(2);
        Parcel parcel = Parcel.obtain();
        user.writeToParcel(parcel, 0);
        // Rewinds to the start of the data; otherwise the CREATOR would read from past the written
        // bytes.
        parcel.setDataPosition(0);
        User back = User.CREATOR.createFromParcel(parcel);
        assertEquals(82, back.getWeight());
        assertEquals(1, back.getGender());
        assertEquals("30", back.getBedtimeMin());
        assertEquals(2, back.getVolumeUnitType());
        // The empty-user mark from createEmptyUser survives the round trip along with the edited
        // fields.
        assertTrue(back.isEmptyUser());

        Cup cup = new Cup("c1", 3, 0, 250, true);
        parcel = Parcel.obtain();
        cup.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The Cup gets a fresh Parcel, and the comparison relies on toString covering the fields
        // that were written.
        assertEquals(cup.toString(), Cup.CREATOR.createFromParcel(parcel).toString());
    }
}
