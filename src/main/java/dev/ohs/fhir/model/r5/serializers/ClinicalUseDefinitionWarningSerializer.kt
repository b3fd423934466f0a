/*
 * Serializes ClinicalUseDefinition.Warning as a direct surrogate round trip, converting with
 * fromModel when encoding and toModel when decoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ClinicalUseDefinition
import dev.ohs.fhir.model.r5.surrogates.ClinicalUseDefinitionWarningSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClinicalUseDefinitionWarningSerializer : KSerializer<ClinicalUseDefinition.Warning> {
  /**
   * Lazy, so the generated serializer is obtained only on first use.
   */
  internal val surrogateSerializer by lazy { ClinicalUseDefinitionWarningSurrogate.serializer() }

  /**
   * Same element structure as the surrogate, reported as Warning.
   */
  override val descriptor by lazy { SerialDescriptor("Warning", surrogateSerializer.descriptor) }

  /**
   * Input keys pass unchanged to the surrogate serializer.
   */
  override fun deserialize(decoder: Decoder): ClinicalUseDefinition.Warning =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ClinicalUseDefinition.Warning) {
    surrogateSerializer.serialize(encoder, ClinicalUseDefinitionWarningSurrogate.fromModel(value))
  }
}
