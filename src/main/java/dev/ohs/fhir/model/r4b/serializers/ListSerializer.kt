/*
 * Converts the r4b List model to ListSurrogate and back, leaving all field encoding to the
 * surrogate's generated serializer. The imported List shadows Kotlin's collection type in this
 * file.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.List
import dev.ohs.fhir.model.r4b.surrogates.ListSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ListSerializer : KSerializer<List> {
  internal val surrogateSerializer: KSerializer<ListSurrogate> by lazy {
    ListSurrogate.serializer()
  }
  /**
   * Created on first access and reused, it exposes the surrogate's elements under the name List.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor(serialName = "List", surrogateSerializer.descriptor)
  }

  override fun serialize(encoder: Encoder, value: List) =
    surrogateSerializer.serialize(encoder, ListSurrogate.fromModel(value))

  override fun deserialize(decoder: Decoder): List = surrogateSerializer.deserialize(decoder).toModel()
}
