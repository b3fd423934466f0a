/*
 * Converts MedicationRequest.Substitution.Allowed values to and from a surrogate, whose generated
 * serializer does the actual reading and writing. Decoding yields a surrogate that toModel turns
 * into the model, and encoding goes the other way through fromModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MedicationRequest
import dev.ohs.fhir.model.r4b.surrogates.MedicationRequestSubstitutionAllowedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Custom serializer for the FHIR `MedicationRequest.substitution.allowed` choice type.
 */
object MedicationRequestSubstitutionAllowedSerializer : KSerializer<MedicationRequest.Substitution.Allowed> {

  internal val surrogateSerializer: KSerializer<MedicationRequestSubstitutionAllowedSurrogate> by lazy {
    MedicationRequestSubstitutionAllowedSurrogate.serializer()
  }

  /**
   * Keeps the surrogate's structure but gives it the serial name Allowed, so reading this
   * descriptor also creates the lazy surrogate serializer.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Allowed", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MedicationRequest.Substitution.Allowed {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicationRequest.Substitution.Allowed) {
    surrogateSerializer.serialize(encoder, MedicationRequestSubstitutionAllowedSurrogate.fromModel(value))
  }
}
