/*
 * Round-trips List.Entry through ListEntrySurrogate using fromModel and toModel. Here List is the
 * model type imported from dev.ohs.fhir.model.r5, not the Kotlin collection.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.List
import dev.ohs.fhir.model.r5.surrogates.ListEntrySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ListEntrySerializer : KSerializer<List.Entry> {
  internal val surrogateSerializer by lazy { ListEntrySurrogate.serializer() }

  /**
   * The serial name "Entry" replaces the surrogate's name, while the element layout is copied
   * unchanged.
   */
  override val descriptor by lazy { SerialDescriptor("Entry", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): List.Entry =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: List.Entry) {
    surrogateSerializer.serialize(encoder, ListEntrySurrogate.fromModel(value))
  }
}
