/*
 * Converts MedicationDispense.Substitution to and from any serialization format through
 * MedicationDispenseSubstitutionSurrogate, using toModel after decoding and fromModel before
 * encoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicationDispense
import dev.ohs.fhir.model.r4.surrogates.MedicationDispenseSubstitutionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationDispenseSubstitutionSerializer : KSerializer<MedicationDispense.Substitution> {
  internal val surrogateSerializer: KSerializer<MedicationDispenseSubstitutionSurrogate> by lazy {
    MedicationDispenseSubstitutionSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Substitution", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MedicationDispense.Substitution {
    // The decoder is passed through unchanged, so the surrogate serializer consumes the format's
    // input itself and toModel only sees the finished surrogate.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicationDispense.Substitution) {
    val surrogate = MedicationDispenseSubstitutionSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
