/*
 * Serializes CatalogEntry.RelatedEntry indirectly: the model becomes a
 * CatalogEntryRelatedEntrySurrogate on the way out and is rebuilt from one on the way in.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.CatalogEntry
import dev.ohs.fhir.model.r4b.surrogates.CatalogEntryRelatedEntrySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CatalogEntryRelatedEntrySerializer : KSerializer<CatalogEntry.RelatedEntry> {
  internal val surrogateSerializer: KSerializer<CatalogEntryRelatedEntrySurrogate> by lazy { CatalogEntryRelatedEntrySurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("RelatedEntry", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CatalogEntry.RelatedEntry = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CatalogEntry.RelatedEntry) {
    // The surrogate, not the model, is what reaches the encoder, so the surrogate's field set
    // decides the output.
    surrogateSerializer.serialize(encoder, CatalogEntryRelatedEntrySurrogate.fromModel(value))
  }
}
