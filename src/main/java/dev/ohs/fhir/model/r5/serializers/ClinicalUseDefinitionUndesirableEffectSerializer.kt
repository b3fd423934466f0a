/*
 * Maps ClinicalUseDefinition.UndesirableEffect to and from its surrogate, leaving every field to
 * the surrogate serializer, so it works with any encoder or decoder that serializer accepts.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ClinicalUseDefinition
import dev.ohs.fhir.model.r5.surrogates.ClinicalUseDefinitionUndesirableEffectSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClinicalUseDefinitionUndesirableEffectSerializer : KSerializer<ClinicalUseDefinition.UndesirableEffect> {
  /**
   * Created once, when first needed.
   */
  internal val surrogateSerializer by lazy { ClinicalUseDefinitionUndesirableEffectSurrogate.serializer() }

  /**
   * Carries the serial name UndesirableEffect over the surrogate's element layout.
   */
  override val descriptor by lazy { SerialDescriptor("UndesirableEffect", surrogateSerializer.descriptor) }

  /**
   * Decodes the surrogate from the raw decoder and converts it with toModel; no JSON tree is
   * built.
   */
  override fun deserialize(decoder: Decoder): ClinicalUseDefinition.UndesirableEffect =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ClinicalUseDefinition.UndesirableEffect) {
    surrogateSerializer.serialize(encoder, ClinicalUseDefinitionUndesirableEffectSurrogate.fromModel(value))
  }
}
