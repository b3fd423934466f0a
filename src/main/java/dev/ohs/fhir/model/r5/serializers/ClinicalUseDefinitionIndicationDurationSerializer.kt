/*
 * Handles ClinicalUseDefinition.Indication.Duration as a plain surrogate round trip. Unlike the
 * JSON-only serializers in this package, it never casts the encoder or decoder, so any format the
 * surrogate serializer supports works.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ClinicalUseDefinition
import dev.ohs.fhir.model.r5.surrogates.ClinicalUseDefinitionIndicationDurationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClinicalUseDefinitionIndicationDurationSerializer : KSerializer<ClinicalUseDefinition.Indication.Duration> {
  internal val surrogateSerializer by lazy { ClinicalUseDefinitionIndicationDurationSurrogate.serializer() }

  /**
   * Serial name Duration over the surrogate's own element descriptors.
   */
  override val descriptor by lazy { SerialDescriptor("Duration", surrogateSerializer.descriptor) }

  /**
   * No key rewriting happens here; whatever the decoder yields for the surrogate fields is passed
   * directly to toModel.
   */
  override fun deserialize(decoder: Decoder): ClinicalUseDefinition.Indication.Duration =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ClinicalUseDefinition.Indication.Duration) {
    surrogateSerializer.serialize(encoder, ClinicalUseDefinitionIndicationDurationSurrogate.fromModel(value))
  }
}
