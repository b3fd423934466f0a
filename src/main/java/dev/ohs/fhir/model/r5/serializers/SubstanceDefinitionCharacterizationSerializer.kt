/*
 * Serializes SubstanceDefinition.Characterization through
 * SubstanceDefinitionCharacterizationSurrogate. The model is never written directly: it is always
 * converted to or from the surrogate first.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubstanceDefinition
import dev.ohs.fhir.model.r5.surrogates.SubstanceDefinitionCharacterizationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceDefinitionCharacterizationSerializer : KSerializer<SubstanceDefinition.Characterization> {
  /**
   * Lazy, so the surrogate serializer is looked up once, when first needed.
   */
  internal val surrogateSerializer by lazy { SubstanceDefinitionCharacterizationSurrogate.serializer() }

  /**
   * Has the surrogate's structure, reported under the serial name Characterization.
   */
  override val descriptor by lazy { SerialDescriptor("Characterization", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): SubstanceDefinition.Characterization =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SubstanceDefinition.Characterization) {
    surrogateSerializer.serialize(encoder, SubstanceDefinitionCharacterizationSurrogate.fromModel(value))
  }
}
