/*
 * Rebuilds a BundleHolder from a safe-parcel. It walks the fields up to the end position given by
 * the object header, keeps field 2 as the Bundle and skips any other id.
 */
package app.push.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BundleParcelCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.validateObjectHeader(parcel);
		// This stays null when field 2 is absent, for example when a null bundle was left out on
		// write.
		Bundle bundle = null;

		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			switch (SafeParcelReader.getFieldId(header)) {
				case 2: {
					bundle = SafeParcelReader.createBundle(parcel, header);
					break;
				}

				default:
					SafeParcelReader.skipUnknownField(parcel, header);
					break;
			}
		}

		// Checks that reading stopped exactly at the declared end and throws if it did not.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new BundleHolder(bundle);
	}

	@Override
	public final Object[] newArray(int size) {
		return new BundleHolder[size];
	}
}
