/*
 * Delegates ActivityDefinition.Product serialization to ActivityDefinitionProductSurrogate,
 * translating with fromModel on write and toModel on read; nothing here depends on the output
 * format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ActivityDefinition
import dev.ohs.fhir.model.r5.surrogates.ActivityDefinitionProductSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ActivityDefinitionProductSerializer : KSerializer<ActivityDefinition.Product> {
  internal val surrogateSerializer by lazy { ActivityDefinitionProductSurrogate.serializer() }

  /**
   * Holds the surrogate's elements under the name Product; the first access builds the lazy
   * surrogate serializer.
   */
  override val descriptor by lazy { SerialDescriptor("Product", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ActivityDefinition.Product =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ActivityDefinition.Product) {
    surrogateSerializer.serialize(encoder, ActivityDefinitionProductSurrogate.fromModel(value))
  }
}
