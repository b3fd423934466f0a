/*
 * Serializes MedicationRequest.Substitution.Allowed by converting it to and from its surrogate and
 * letting the surrogate's generated serializer do the format work. Because it never casts to a
 * JSON encoder or decoder, it accepts any format the surrogate serializer supports.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicationRequest
import dev.ohs.fhir.model.r4.surrogates.MedicationRequestSubstitutionAllowedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object MedicationRequestSubstitutionAllowedSerializer :
  KSerializer<MedicationRequest.Substitution.Allowed> {
  internal val surrogateSerializer by lazy {
    MedicationRequestSubstitutionAllowedSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Uses the surrogate's structure under the name "Allowed", so the descriptor matches what the
    // surrogate serializer actually reads and writes.
    SerialDescriptor("Allowed", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MedicationRequest.Substitution.Allowed {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicationRequest.Substitution.Allowed) {
    surrogateSerializer.serialize(
      encoder,
      MedicationRequestSubstitutionAllowedSurrogate.fromModel(value),
    )
  }
}
