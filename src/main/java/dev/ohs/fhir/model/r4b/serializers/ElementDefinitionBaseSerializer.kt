/*
 * Serializes ElementDefinition.Base through ElementDefinitionBaseSurrogate, whose generated
 * serializer does the actual field encoding. This object only converts between the model and the
 * surrogate, with fromModel on write and toModel on read.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ElementDefinition
import dev.ohs.fhir.model.r4b.surrogates.ElementDefinitionBaseSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ElementDefinitionBaseSerializer : KSerializer<ElementDefinition.Base> {
  internal val surrogateSerializer by lazy { ElementDefinitionBaseSurrogate.serializer() }

  /**
   * Has the same structure as the surrogate descriptor but is named Base. Reading it first forces
   * the lazy surrogate serializer to be created.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Base", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ElementDefinition.Base {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ElementDefinition.Base) {
    val surrogate = ElementDefinitionBaseSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
