package app.push.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import c.c.a.e.o0;

public final class BundleHolder extends c.d.a.b.c.o.v.a_2 {
	public static final Parcelable.Creator<BundleHolder> CREATOR = new BundleParcelCreator();
	public Bundle bundle;

	public BundleHolder(Bundle bundle) {
		this.bundle = bundle;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		int beginObjectHeader = o0.a(dest);
		o0.a(dest, 2, this.bundle, false);
		o0.k(dest, beginObjectHeader);
	}
}
