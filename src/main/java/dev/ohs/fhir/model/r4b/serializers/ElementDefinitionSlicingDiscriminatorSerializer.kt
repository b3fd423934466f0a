/*
 * Serializes ElementDefinition.Slicing.Discriminator in any format by converting it to
 * ElementDefinitionSlicingDiscriminatorSurrogate with fromModel and back with toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ElementDefinition
import dev.ohs.fhir.model.r4b.surrogates.ElementDefinitionSlicingDiscriminatorSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ElementDefinitionSlicingDiscriminatorSerializer : KSerializer<ElementDefinition.Slicing.Discriminator> {
  internal val surrogateSerializer: KSerializer<ElementDefinitionSlicingDiscriminatorSurrogate> by lazy { ElementDefinitionSlicingDiscriminatorSurrogate.serializer() }

  /**
   * Gives the surrogate's structure the serial name "Discriminator"; the surrogate serializer is
   * created on first access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Discriminator", surrogateSerializer.descriptor) }

  /**
   * Delegates decoding fully to the surrogate serializer and only then builds the model with
   * toModel, so a decoding failure never produces a partial model.
   */
  override fun deserialize(decoder: Decoder): ElementDefinition.Slicing.Discriminator = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ElementDefinition.Slicing.Discriminator) {
    surrogateSerializer.serialize(encoder, ElementDefinitionSlicingDiscriminatorSurrogate.fromModel(value))
  }
}
