/*
 * Converts EffectEvidenceSynthesis.Certainty to and from any serial format through
 * EffectEvidenceSynthesisCertaintySurrogate. Writing maps the model with fromModel before the
 * generated surrogate serializer runs; reading decodes the surrogate first and finishes with
 * toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.EffectEvidenceSynthesis
import dev.ohs.fhir.model.r4.surrogates.EffectEvidenceSynthesisCertaintySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EffectEvidenceSynthesisCertaintySerializer : KSerializer<EffectEvidenceSynthesis.Certainty> {
  internal val surrogateSerializer: KSerializer<EffectEvidenceSynthesisCertaintySurrogate> by lazy {
    EffectEvidenceSynthesisCertaintySurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Computed on first access, after surrogateSerializer, whose descriptor it renames to
    // "Certainty".
    SerialDescriptor("Certainty", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): EffectEvidenceSynthesis.Certainty {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: EffectEvidenceSynthesis.Certainty) {
    val surrogate = EffectEvidenceSynthesisCertaintySurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
