// Stand-in for com.google.android.gms.internal.mlkit_genai_prompt.zzr of ML Kit's GenAI prompt library
// (com.google.mlkit:genai-prompt, not served by the registry): the object that zzs reads from a parcel.
// Only the constructor zzs calls, keeping its five fields in field-id order.
package com.google.android.gms.internal.mlkit_genai_prompt;

public final class zzr {
   /** Field 1. */
   public final int zza;
   /** Field 2. */
   public final int zzb;
   /** Field 3. */
   public final String zzc;
   /** Field 4: the prompt part. */
   public final zzcj zzd;
   /** Field 5: the prompt options. */
   public final zzbp zze;

   public zzr(int zza, int zzb, String zzc, zzcj zzd, zzbp zze) {
      this.zza = zza;
      this.zzb = zzb;
      this.zzc = zzc;
      this.zzd = zzd;
      this.zze = zze;
   }
}
