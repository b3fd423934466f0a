/*
 * Writes a SafeParcelWriter object with fields 1 to 5 and an extra field 9, then reads it back
 * through the zzs creator as a zzr. It checks the three plain values, that both nested parcelables
 * were read, and that reading stopped at the end of the data.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import android.os.Parcel
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZzsTest {

    /** zzs reads back the five fields written with SafeParcelWriter and skips an unknown one. */
    @Test
    fun readsBackAParcelWrittenWithSafeParcelWriter() {
        val parcel = Parcel.obtain()
        val start = SafeParcelWriter.beginObjectHeader(parcel)
        SafeParcelWriter.writeInt(parcel, 1, 7)
        SafeParcelWriter.writeInt(parcel, 2, 3)
        SafeParcelWriter.writeString(parcel, 3, "Bonjour", false)
        SafeParcelWriter.writeParcelable(parcel, 4, zzcj(), 0, false)
        SafeParcelWriter.writeParcelable(parcel, 5, zzbp(), 0, false)
        SafeParcelWriter.writeLong(parcel, 9, 99L)
        SafeParcelWriter.finishObjectHeader(parcel, start)
        // Rewound so the creator starts reading at the object header.
        parcel.setDataPosition(0)
        val read = zzs().createFromParcel(parcel) as zzr
        assertEquals(listOf(7, 3, "Bonjour"), listOf(read.zza, read.zzb, read.zzc))
        assertNotNull(read.zzd)
        assertNotNull(read.zze)
        // Reading ends at the end of the data, so field 9 was skipped rather than left unread.
        assertEquals(parcel.dataSize(), parcel.dataPosition())
        parcel.recycle()
    }
}
