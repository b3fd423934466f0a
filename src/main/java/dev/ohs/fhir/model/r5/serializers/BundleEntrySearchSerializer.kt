/*
 * Converts Bundle.Entry.Search to and from BundleEntrySearchSurrogate. That surrogate's generated
 * serializer does all reading and writing, with toModel after decoding and fromModel before
 * encoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Bundle
import dev.ohs.fhir.model.r5.surrogates.BundleEntrySearchSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BundleEntrySearchSerializer : KSerializer<Bundle.Entry.Search> {
  internal val surrogateSerializer by lazy { BundleEntrySearchSurrogate.serializer() }

  /**
   * Same structure as the surrogate, named "Search".
   */
  override val descriptor by lazy { SerialDescriptor("Search", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Bundle.Entry.Search =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Bundle.Entry.Search) {
    surrogateSerializer.serialize(encoder, BundleEntrySearchSurrogate.fromModel(value))
  }
}
