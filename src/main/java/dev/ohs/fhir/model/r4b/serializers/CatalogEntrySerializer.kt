/*
 * Handles CatalogEntry with any encoder or decoder by converting to and from CatalogEntrySurrogate
 * around the surrogate's serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.CatalogEntry
import dev.ohs.fhir.model.r4b.surrogates.CatalogEntrySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CatalogEntrySerializer : KSerializer<CatalogEntry> {
  internal val surrogateSerializer: KSerializer<CatalogEntrySurrogate> by lazy { CatalogEntrySurrogate.serializer() }

  /**
   * Wraps the surrogate descriptor under the name CatalogEntry. It is built lazily, so it and
   * surrogateSerializer come into being together on first use.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("CatalogEntry", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CatalogEntry = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CatalogEntry) {
    surrogateSerializer.serialize(encoder, CatalogEntrySurrogate.fromModel(value))
  }
}
