/*
 * Serializes the SubstanceDefinition resource by delegating to SubstanceDefinitionSurrogate's
 * serializer, converting with fromModel and toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubstanceDefinition
import dev.ohs.fhir.model.r5.surrogates.SubstanceDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceDefinitionSerializer : KSerializer<SubstanceDefinition> {
  /**
   * Lazy, so it is built on first access.
   */
  internal val surrogateSerializer by lazy { SubstanceDefinitionSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("SubstanceDefinition", surrogateSerializer.descriptor) }

  /**
   * No resourceType key is removed and no flatten or unflatten step runs here. The decoder's input
   * goes straight to the surrogate serializer.
   */
  override fun deserialize(decoder: Decoder): SubstanceDefinition =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SubstanceDefinition) {
    surrogateSerializer.serialize(encoder, SubstanceDefinitionSurrogate.fromModel(value))
  }
}
