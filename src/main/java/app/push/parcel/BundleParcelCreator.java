package app.push.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import c.c.a.e.o0;

public final class BundleParcelCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = o0.b(parcel);
		Bundle bundle = null;

		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			// the low 16 bits of the header hold the field id
			switch (65535 & header) {
				case 2: {
					bundle = o0.a(parcel, header);
					break;
				}

				default:
					o0.i(parcel, header);
					break;
			}
		}

		o0.c(parcel, end);
		return new BundleHolder(bundle);
	}

	@Override
	public final Object[] newArray(int size) {
		return new BundleHolder[size];
	}
}
