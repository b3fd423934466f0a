/*
 * Serializes the imported List model type, which shadows Kotlin's List in this file. Both
 * directions are delegated to ListSurrogate's serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.List
import dev.ohs.fhir.model.r5.surrogates.ListSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ListSerializer : KSerializer<List> {
  internal val surrogateSerializer by lazy { ListSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("List", surrogateSerializer.descriptor) }

  /**
   * Returns the model that toModel builds from the fully decoded surrogate.
   */
  override fun deserialize(decoder: Decoder): List =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: List) {
    surrogateSerializer.serialize(encoder, ListSurrogate.fromModel(value))
  }
}
