/*
 * Parcelable wrapper around one Bundle, written in the Play services safe-parcel format with the
 * Bundle as field id 2. BundleParcelCreator reads the same layout back.
 */
package app.push.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class BundleHolder extends AbstractSafeParcelable {
	public static final Parcelable.Creator<BundleHolder> CREATOR = new BundleParcelCreator();
	public Bundle bundle;

	public BundleHolder(Bundle bundle) {
		this.bundle = bundle;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		int beginObjectHeader = SafeParcelWriter.beginObjectHeader(dest);
		// Field id 2 must match the case in BundleParcelCreator. Passing false means a null bundle
		// is left out rather than written.
		SafeParcelWriter.writeBundle(dest, 2, this.bundle, false);
		SafeParcelWriter.finishObjectHeader(dest, beginObjectHeader);
	}
}
