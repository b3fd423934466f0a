/*
 * Delegates ElementDefinition.DefaultValue serialization to
 * ElementDefinitionDefaultValueSurrogate: the surrogate is the shape actually read and written,
 * and toModel and fromModel map it to and from the model type, so field layout changes belong in
 * the surrogate.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ElementDefinition
import dev.ohs.fhir.model.r5.surrogates.ElementDefinitionDefaultValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ElementDefinitionDefaultValueSerializer : KSerializer<ElementDefinition.DefaultValue> {
  internal val surrogateSerializer by lazy { ElementDefinitionDefaultValueSurrogate.serializer() }

  /**
   * Reuses the surrogate's element layout under the serial name DefaultValue; reading this
   * property forces the lazy surrogate serializer to be created.
   */
  override val descriptor by lazy { SerialDescriptor("DefaultValue", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ElementDefinition.DefaultValue =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ElementDefinition.DefaultValue) {
    surrogateSerializer.serialize(encoder, ElementDefinitionDefaultValueSurrogate.fromModel(value))
  }
}
