/*
 * Serializes ElementDefinition.Base through ElementDefinitionBaseSurrogate, converting with
 * fromModel on output and toModel on input.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ElementDefinition
import dev.ohs.fhir.model.r5.surrogates.ElementDefinitionBaseSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ElementDefinitionBaseSerializer : KSerializer<ElementDefinition.Base> {
  internal val surrogateSerializer by lazy { ElementDefinitionBaseSurrogate.serializer() }

  /**
   * The serial name Base wraps the surrogate's descriptor, so the described elements are the ones
   * serialize writes.
   */
  override val descriptor by lazy { SerialDescriptor("Base", surrogateSerializer.descriptor) }

  /**
   * Errors from the surrogate serializer or from toModel are not caught here.
   */
  override fun deserialize(decoder: Decoder): ElementDefinition.Base =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ElementDefinition.Base) {
    surrogateSerializer.serialize(encoder, ElementDefinitionBaseSurrogate.fromModel(value))
  }
}
