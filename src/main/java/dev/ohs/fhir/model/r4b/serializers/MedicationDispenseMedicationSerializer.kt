/*
 * Converts MedicationDispense.Medication with whatever encoder or decoder it is given, by mapping
 * it to and from MedicationDispenseMedicationSurrogate and delegating to that surrogate's
 * generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MedicationDispense
import dev.ohs.fhir.model.r4b.surrogates.MedicationDispenseMedicationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationDispenseMedicationSerializer : KSerializer<MedicationDispense.Medication> {
  internal val surrogateSerializer: KSerializer<MedicationDispenseMedicationSurrogate> by lazy { MedicationDispenseMedicationSurrogate.serializer() }

  /**
   * Reuses the surrogate's descriptor under the serial name "Medication", so the format sees the
   * surrogate's structure; lazy delays the surrogate lookup until first use.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Medication", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MedicationDispense.Medication = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicationDispense.Medication) {
    surrogateSerializer.serialize(encoder, MedicationDispenseMedicationSurrogate.fromModel(value))
  }
}
