/*
 * Handles ClinicalUseDefinition.Contraindication by delegating to
 * ClinicalUseDefinitionContraindicationSurrogate, with fromModel on the way out and toModel on the
 * way in.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ClinicalUseDefinition
import dev.ohs.fhir.model.r4b.surrogates.ClinicalUseDefinitionContraindicationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClinicalUseDefinitionContraindicationSerializer : KSerializer<ClinicalUseDefinition.Contraindication> {
  /**
   * Lazy, so the surrogate serializer is created once, on first access, and then reused by
   * descriptor, serialize and deserialize.
   */
  internal val surrogateSerializer: KSerializer<ClinicalUseDefinitionContraindicationSurrogate> by lazy { ClinicalUseDefinitionContraindicationSurrogate.serializer() }

  /**
   * Uses the serial name Contraindication, wrapping the surrogate descriptor.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Contraindication", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ClinicalUseDefinition.Contraindication = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ClinicalUseDefinition.Contraindication) {
    surrogateSerializer.serialize(encoder, ClinicalUseDefinitionContraindicationSurrogate.fromModel(value))
  }
}
