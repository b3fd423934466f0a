/*
 * Converts MedicationAdministration.Performer to and from any serialization format through
 * MedicationAdministrationPerformerSurrogate, with no JSON-specific steps.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicationAdministration
import dev.ohs.fhir.model.r4.surrogates.MedicationAdministrationPerformerSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationAdministrationPerformerSerializer : KSerializer<MedicationAdministration.Performer> {
  internal val surrogateSerializer: KSerializer<MedicationAdministrationPerformerSurrogate> by lazy {
    MedicationAdministrationPerformerSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Performer", surrogateSerializer.descriptor)
  }

  /**
   * Decoding is a two-step chain. The surrogate serializer reads the fields in the surrogate's
   * layout, and then toModel turns the result into the model, so any decoding error from the
   * format surfaces before toModel runs.
   */
  override fun deserialize(decoder: Decoder): MedicationAdministration.Performer {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicationAdministration.Performer) {
    val surrogate = MedicationAdministrationPerformerSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
