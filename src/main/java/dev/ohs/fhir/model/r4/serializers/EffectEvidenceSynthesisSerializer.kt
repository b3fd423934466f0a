/*
 * Top-level serializer for the EffectEvidenceSynthesis type. It delegates all field handling to
 * EffectEvidenceSynthesisSurrogate and converts between that surrogate and the model with
 * fromModel and toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.EffectEvidenceSynthesis
import dev.ohs.fhir.model.r4.surrogates.EffectEvidenceSynthesisSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EffectEvidenceSynthesisSerializer : KSerializer<EffectEvidenceSynthesis> {
  internal val surrogateSerializer by lazy { EffectEvidenceSynthesisSurrogate.serializer() }

  /**
   * Copies the surrogate's structure but reports "EffectEvidenceSynthesis" as the serial name. It
   * is built lazily and forces creation of surrogateSerializer first.
   */
  override val descriptor by lazy { SerialDescriptor("EffectEvidenceSynthesis", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): EffectEvidenceSynthesis {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: EffectEvidenceSynthesis) {
    surrogateSerializer.serialize(encoder, EffectEvidenceSynthesisSurrogate.fromModel(value))
  }
}
