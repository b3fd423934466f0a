/*
 * Serializes ClinicalUseDefinition.Interaction by round-tripping it through its surrogate, with
 * fromModel for output and toModel for input, and no format check.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ClinicalUseDefinition
import dev.ohs.fhir.model.r5.surrogates.ClinicalUseDefinitionInteractionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClinicalUseDefinitionInteractionSerializer : KSerializer<ClinicalUseDefinition.Interaction> {
  /**
   * Initialized lazily on first use.
   */
  internal val surrogateSerializer by lazy { ClinicalUseDefinitionInteractionSurrogate.serializer() }

  /**
   * Gives the surrogate's descriptor the serial name Interaction.
   */
  override val descriptor by lazy { SerialDescriptor("Interaction", surrogateSerializer.descriptor) }

  /**
   * The decoder feeds the surrogate serializer directly; no keys are rewritten first, unlike the
   * Interactant serializer.
   */
  override fun deserialize(decoder: Decoder): ClinicalUseDefinition.Interaction =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ClinicalUseDefinition.Interaction) {
    surrogateSerializer.serialize(encoder, ClinicalUseDefinitionInteractionSurrogate.fromModel(value))
  }
}
