/*
 * Converts ElementDefinition.Type through ElementDefinitionTypeSurrogate in both directions, for
 * any kotlinx format.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ElementDefinition
import dev.ohs.fhir.model.r4b.surrogates.ElementDefinitionTypeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ElementDefinitionTypeSerializer : KSerializer<ElementDefinition.Type> {
  internal val surrogateSerializer: KSerializer<ElementDefinitionTypeSurrogate> by lazy { ElementDefinitionTypeSurrogate.serializer() }

  /**
   * Structure copied from the surrogate, with the serial name "Type"; both lazy properties wait
   * until first use.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Type", surrogateSerializer.descriptor) }

  /**
   * toModel runs only after the whole surrogate has been decoded.
   */
  override fun deserialize(decoder: Decoder): ElementDefinition.Type = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ElementDefinition.Type) {
    surrogateSerializer.serialize(encoder, ElementDefinitionTypeSurrogate.fromModel(value))
  }
}
