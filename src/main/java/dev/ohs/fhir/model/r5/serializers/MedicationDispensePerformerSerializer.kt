/*
 * Serializes MedicationDispense.Performer through MedicationDispensePerformerSurrogate's generated
 * serializer, converting with fromModel on encode and toModel on decode, with no format-specific
 * steps.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MedicationDispense
import dev.ohs.fhir.model.r5.surrogates.MedicationDispensePerformerSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationDispensePerformerSerializer : KSerializer<MedicationDispense.Performer> {
  /**
   * Lazy, so the surrogate serializer is built on first use.
   */
  internal val surrogateSerializer by lazy { MedicationDispensePerformerSurrogate.serializer() }

  /**
   * Same serial name "Performer" as MedicationAdministrationPerformerSerializer, but with this
   * surrogate's structure.
   */
  override val descriptor by lazy { SerialDescriptor("Performer", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MedicationDispense.Performer =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicationDispense.Performer) {
    surrogateSerializer.serialize(encoder, MedicationDispensePerformerSurrogate.fromModel(value))
  }
}
