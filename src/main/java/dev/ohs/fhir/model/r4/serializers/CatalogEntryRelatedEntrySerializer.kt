/*
 * Serializes CatalogEntry.RelatedEntry through CatalogEntryRelatedEntrySurrogate, mapping it with
 * fromModel on output and toModel on input. There is no reshaping or format check.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.CatalogEntry
import dev.ohs.fhir.model.r4.surrogates.CatalogEntryRelatedEntrySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CatalogEntryRelatedEntrySerializer : KSerializer<CatalogEntry.RelatedEntry> {
  internal val surrogateSerializer: KSerializer<CatalogEntryRelatedEntrySurrogate> by lazy {
    CatalogEntryRelatedEntrySurrogate.serializer()
  }

  /**
   * Reuses the surrogate's element list under the serial name "RelatedEntry".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("RelatedEntry", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): CatalogEntry.RelatedEntry {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: CatalogEntry.RelatedEntry) {
    val surrogate = CatalogEntryRelatedEntrySurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
