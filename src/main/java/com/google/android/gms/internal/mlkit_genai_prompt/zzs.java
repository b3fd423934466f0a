/*
 * Rebuilds zzr objects from a Parcel in SafeParcel form: createFromParcel reads tagged fields up
 * to the object's end offset, keeps each by field id, then hands all five to the zzr constructor.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzs implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
      // Fields missing from the parcel keep these defaults, null or 0.
      String str = null;
      zzcj promptPart = null;
      zzbp promptOptions = null;
      int i = 0;
      int i2 = 0;
      while (parcel.dataPosition() < objectEnd) {
         int header = SafeParcelReader.readHeader(parcel);
         switch (SafeParcelReader.getFieldId(header)) {
            case 1:
               i = SafeParcelReader.readInt(parcel, header);
               break;
            case 2:
               i2 = SafeParcelReader.readInt(parcel, header);
               break;
            case 3:
               str = SafeParcelReader.createString(parcel, header);
               break;
            case 4:
               promptPart = SafeParcelReader.createParcelable(parcel, header, zzcj.CREATOR);
               break;
            case 5:
               promptOptions = SafeParcelReader.createParcelable(parcel, header, zzbp.CREATOR);
               break;
            // Unknown field ids are skipped, so parcels with extra fields still parse.
            default:
               SafeParcelReader.skipUnknownField(parcel, header);
         }
      }
      // Checks the read stopped exactly at objectEnd.
      SafeParcelReader.ensureAtEnd(parcel, objectEnd);
      return new zzr(i, i2, str, promptPart, promptOptions);
   }

   /**
    * Returns an empty zzr array of the given size.
    */
   @Override
   public final Object[] newArray(int i) {
      return new zzr[i];
   }
}
