/*
 * Serializes the List.Entry model through ListEntrySurrogate, with fromModel and toModel as the
 * only conversions.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.surrogates.ListEntrySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The model type is fully qualified because the simple name List, which is not imported here,
 * would resolve to kotlin.collections.List.
 */
object ListEntrySerializer : KSerializer<dev.ohs.fhir.model.r4.List.Entry> {
  internal val surrogateSerializer: KSerializer<ListEntrySurrogate> by lazy {
    ListEntrySurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // The descriptor is named Entry but is laid out exactly like the surrogate.
    SerialDescriptor("Entry", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): dev.ohs.fhir.model.r4.List.Entry {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: dev.ohs.fhir.model.r4.List.Entry) {
    val surrogate = ListEntrySurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
