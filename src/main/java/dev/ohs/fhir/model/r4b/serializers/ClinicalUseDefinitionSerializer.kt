/*
 * Root serializer for ClinicalUseDefinition that delegates to ClinicalUseDefinitionSurrogate,
 * calling fromModel before encoding and toModel after decoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ClinicalUseDefinition
import dev.ohs.fhir.model.r4b.surrogates.ClinicalUseDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClinicalUseDefinitionSerializer : KSerializer<ClinicalUseDefinition> {
  internal val surrogateSerializer: KSerializer<ClinicalUseDefinitionSurrogate> by lazy { ClinicalUseDefinitionSurrogate.serializer() }

  /**
   * A descriptor named ClinicalUseDefinition, built on first access from the surrogate's
   * descriptor.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("ClinicalUseDefinition", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ClinicalUseDefinition = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ClinicalUseDefinition) {
    surrogateSerializer.serialize(encoder, ClinicalUseDefinitionSurrogate.fromModel(value))
  }
}
