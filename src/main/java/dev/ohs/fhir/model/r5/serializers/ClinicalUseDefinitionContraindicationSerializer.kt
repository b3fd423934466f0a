/*
 * Serializes ClinicalUseDefinition.Contraindication by delegating all encoding and decoding to the
 * surrogate serializer and converting with fromModel on the way out and toModel on the way in.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ClinicalUseDefinition
import dev.ohs.fhir.model.r5.surrogates.ClinicalUseDefinitionContraindicationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClinicalUseDefinitionContraindicationSerializer : KSerializer<ClinicalUseDefinition.Contraindication> {
  /**
   * Lazy, so the generated surrogate serializer is looked up only on first use.
   */
  internal val surrogateSerializer by lazy { ClinicalUseDefinitionContraindicationSurrogate.serializer() }

  /**
   * Wraps the surrogate descriptor under the serial name Contraindication; the element names and
   * kinds stay those of the surrogate.
   */
  override val descriptor by lazy { SerialDescriptor("Contraindication", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ClinicalUseDefinition.Contraindication =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ClinicalUseDefinition.Contraindication) {
    surrogateSerializer.serialize(encoder, ClinicalUseDefinitionContraindicationSurrogate.fromModel(value))
  }
}
