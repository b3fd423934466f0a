/*
 * Serializes Substitution.Allowed through its surrogate, with fromModel before encoding and
 * toModel after decoding. The surrogate serializer handles any format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MedicationRequest
import dev.ohs.fhir.model.r5.surrogates.MedicationRequestSubstitutionAllowedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationRequestSubstitutionAllowedSerializer : KSerializer<MedicationRequest.Substitution.Allowed> {
  /**
   * Created lazily on first access and reused by every later call.
   */
  internal val surrogateSerializer by lazy { MedicationRequestSubstitutionAllowedSurrogate.serializer() }

  /**
   * Named Allowed and structured like the surrogate descriptor.
   */
  override val descriptor by lazy { SerialDescriptor("Allowed", surrogateSerializer.descriptor) }

  /**
   * Works with any Decoder.
   */
  override fun deserialize(decoder: Decoder): MedicationRequest.Substitution.Allowed =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicationRequest.Substitution.Allowed) {
    surrogateSerializer.serialize(encoder, MedicationRequestSubstitutionAllowedSurrogate.fromModel(value))
  }
}
