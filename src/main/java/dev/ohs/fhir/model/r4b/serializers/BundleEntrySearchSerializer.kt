/*
 * Handles Bundle.Entry.Search by converting it to BundleEntrySearchSurrogate for writing and back
 * from it after reading. The field layout is left to the surrogate's serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Bundle
import dev.ohs.fhir.model.r4b.surrogates.BundleEntrySearchSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BundleEntrySearchSerializer : KSerializer<Bundle.Entry.Search> {
  internal val surrogateSerializer by lazy { BundleEntrySearchSurrogate.serializer() }
  /**
   * The serial name is Search while the elements come from the surrogate descriptor, so both
   * serializers describe the same fields.
   */
  override val descriptor by lazy { SerialDescriptor("Search", surrogateSerializer.descriptor) }
  override fun deserialize(decoder: Decoder): Bundle.Entry.Search {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: Bundle.Entry.Search) {
    surrogateSerializer.serialize(encoder, BundleEntrySearchSurrogate.fromModel(value))
  }
}
