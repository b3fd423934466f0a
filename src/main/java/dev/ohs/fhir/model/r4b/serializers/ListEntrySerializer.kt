/*
 * Serializes List.Entry through ListEntrySurrogate, calling fromModel before encoding and toModel
 * after decoding, with the surrogate's generated serializer doing the field work. List here is the
 * model type imported from the r4b package, not the Kotlin collection.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.List
import dev.ohs.fhir.model.r4b.surrogates.ListEntrySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ListEntrySerializer : KSerializer<List.Entry> {
  internal val surrogateSerializer: KSerializer<ListEntrySurrogate> by lazy {
    ListEntrySurrogate.serializer()
  }
  /**
   * Serial name Entry over the surrogate's element layout.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor(serialName = "Entry", surrogateSerializer.descriptor)
  }

  override fun serialize(encoder: Encoder, value: List.Entry) =
    surrogateSerializer.serialize(encoder, ListEntrySurrogate.fromModel(value))

  override fun deserialize(decoder: Decoder): List.Entry = surrogateSerializer.deserialize(decoder).toModel()
}
