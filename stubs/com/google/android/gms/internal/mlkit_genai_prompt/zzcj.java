// Stand-in for com.google.android.gms.internal.mlkit_genai_prompt.zzcj of ML Kit's GenAI prompt library
// (com.google.mlkit:genai-prompt, not served by the registry): a prompt part, a safe-parcelable object.
// Only CREATOR, which zzs calls; the stand-in keeps no fields (any it finds in a parcel are skipped).
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzcj extends AbstractSafeParcelable {
   public static final Parcelable.Creator<zzcj> CREATOR = new Parcelable.Creator<zzcj>() {
      @Override
      public zzcj createFromParcel(Parcel parcel) {
         int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
         while (parcel.dataPosition() < objectEnd) {
            SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
         }
         SafeParcelReader.ensureAtEnd(parcel, objectEnd);
         return new zzcj();
      }

      @Override
      public zzcj[] newArray(int size) {
         return new zzcj[size];
      }
   };

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
   }
}
