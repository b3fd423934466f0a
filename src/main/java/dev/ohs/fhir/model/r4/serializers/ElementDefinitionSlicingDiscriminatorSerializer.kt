/*
 * Converts ElementDefinition.Slicing.Discriminator to and from any serial format through
 * ElementDefinitionSlicingDiscriminatorSurrogate. Serializing maps the model with fromModel and
 * hands the surrogate to its generated serializer; deserializing decodes the surrogate with that
 * serializer and rebuilds the model with toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ElementDefinition
import dev.ohs.fhir.model.r4.surrogates.ElementDefinitionSlicingDiscriminatorSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ElementDefinitionSlicingDiscriminatorSerializer : KSerializer<ElementDefinition.Slicing.Discriminator> {
  internal val surrogateSerializer: KSerializer<ElementDefinitionSlicingDiscriminatorSurrogate> by lazy {
    ElementDefinitionSlicingDiscriminatorSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Uses the serial name "Discriminator" over the surrogate's elements, computed lazily after
    // surrogateSerializer.
    SerialDescriptor("Discriminator", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ElementDefinition.Slicing.Discriminator {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ElementDefinition.Slicing.Discriminator) {
    val surrogate = ElementDefinitionSlicingDiscriminatorSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
