/*
 * Serializes ElementDefinition.Slicing.Discriminator by way of
 * ElementDefinitionSlicingDiscriminatorSurrogate, converting with fromModel on write and toModel
 * on read. The surrogate's generated serializer defines the wire layout.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ElementDefinition
import dev.ohs.fhir.model.r5.surrogates.ElementDefinitionSlicingDiscriminatorSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ElementDefinitionSlicingDiscriminatorSerializer : KSerializer<ElementDefinition.Slicing.Discriminator> {
  internal val surrogateSerializer by lazy { ElementDefinitionSlicingDiscriminatorSurrogate.serializer() }

  /**
   * Only the innermost type name, Discriminator, becomes the serial name; the enclosing Slicing
   * and ElementDefinition are not part of it.
   */
  override val descriptor by lazy { SerialDescriptor("Discriminator", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ElementDefinition.Slicing.Discriminator =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ElementDefinition.Slicing.Discriminator) {
    surrogateSerializer.serialize(encoder, ElementDefinitionSlicingDiscriminatorSurrogate.fromModel(value))
  }
}
