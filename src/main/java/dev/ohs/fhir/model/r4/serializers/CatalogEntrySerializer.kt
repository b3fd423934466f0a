/*
 * Converts CatalogEntry by way of CatalogEntrySurrogate in both directions, and the surrogate's
 * serializer handles all the fields. It runs on any Encoder or Decoder.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.CatalogEntry
import dev.ohs.fhir.model.r4.surrogates.CatalogEntrySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CatalogEntrySerializer : KSerializer<CatalogEntry> {
  internal val surrogateSerializer: KSerializer<CatalogEntrySurrogate> by lazy {
    CatalogEntrySurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("CatalogEntry", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): CatalogEntry {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * fromModel runs first, so the encoder only receives a fully built surrogate.
   */
  override fun serialize(encoder: Encoder, value: CatalogEntry) {
    val surrogate = CatalogEntrySurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
