/*
 * Checks BundleHolder's parcel reading. It reads a parcel written by BundleHolder itself, and one
 * written field by field with SafeParcelWriter that carries an extra long field before the bundle.
 * Both must yield the same two-entry bundle and leave the read position at the end of the data.
 */
package com.gallezo.soniccash;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import app.push.parcel.BundleHolder;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

    private static Bundle payload() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "Bonus");
        bundle.putInt("points", 7);
        return bundle;
    }

    private static void assertPayload(Parcel parcel) {
        // Writing leaves the position at the end, so it is rewound before reading.
        parcel.setDataPosition(0);
        Bundle read = BundleHolder.CREATOR.createFromParcel(parcel).bundle;
        assertEquals(2, read.size());
        assertEquals("Bonus", read.getString("title"));
        assertEquals(7, read.getInt("points"));
        // Ending exactly at dataSize shows the reader consumed the whole object, including any
        // field it skipped.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }

    @Test
    public void bundleReadsBackEqual() {
        Parcel parcel = Parcel.obtain();
        new BundleHolder(payload()).writeToParcel(parcel, 0);
        assertPayload(parcel);
    }

    @Test
    public void unknownFieldIsSkipped() {
        Parcel parcel = Parcel.obtain();
        // beginObjectHeader returns the header position, and finishObjectHeader later fills in the
        // object's length there.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // The long under field id 5 comes before the bundle under id 2. The reader has to step
        // over it by its header length to reach the bundle.
        SafeParcelWriter.writeLong(parcel, 5, 99L);
        SafeParcelWriter.writeBundle(parcel, 2, payload(), false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        assertPayload(parcel);
    }
}
