/*
 * Converts EffectEvidenceSynthesis.Certainty.CertaintySubcomponent to and from any serial format
 * by way of EffectEvidenceSynthesisCertaintyCertaintySubcomponentSurrogate. Serializing maps the
 * model with fromModel and lets the surrogate's generated serializer write it; deserializing reads
 * a surrogate with that serializer and converts it with toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.EffectEvidenceSynthesis
import dev.ohs.fhir.model.r4.surrogates.EffectEvidenceSynthesisCertaintyCertaintySubcomponentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EffectEvidenceSynthesisCertaintyCertaintySubcomponentSerializer : KSerializer<EffectEvidenceSynthesis.Certainty.CertaintySubcomponent> {
  internal val surrogateSerializer: KSerializer<EffectEvidenceSynthesisCertaintyCertaintySubcomponentSurrogate> by lazy {
    EffectEvidenceSynthesisCertaintyCertaintySubcomponentSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Uses the serial name "CertaintySubcomponent" while keeping the surrogate's elements, so the
    // encoded shape is the surrogate's.
    SerialDescriptor("CertaintySubcomponent", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): EffectEvidenceSynthesis.Certainty.CertaintySubcomponent {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: EffectEvidenceSynthesis.Certainty.CertaintySubcomponent) {
    val surrogate = EffectEvidenceSynthesisCertaintyCertaintySubcomponentSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
