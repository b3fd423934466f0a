// Stand-in for com.google.android.gms.internal.mlkit_genai_prompt.zzbp of ML Kit's GenAI prompt library
// (com.google.mlkit:genai-prompt, not served by the registry): the prompt options, a safe-parcelable object.
// Only CREATOR, which zzs calls; the stand-in keeps no fields (any it finds in a parcel are skipped).
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzbp extends AbstractSafeParcelable {
   public static final Parcelable.Creator<zzbp> CREATOR = new Parcelable.Creator<zzbp>() {
      @Override
      public zzbp createFromParcel(Parcel parcel) {
         int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
         while (parcel.dataPosition() < objectEnd) {
            SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
         }
         SafeParcelReader.ensureAtEnd(parcel, objectEnd);
         return new zzbp();
      }

      @Override
      public zzbp[] newArray(int size) {
         return new zzbp[size];
      }
   };

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
   }
}
