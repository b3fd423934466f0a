/*
 * Serializes Bundle.Entry via BundleEntrySurrogate, converting with fromModel on the way out and
 * toModel on the way in.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Bundle
import dev.ohs.fhir.model.r4.surrogates.BundleEntrySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BundleEntrySerializer : KSerializer<Bundle.Entry> {
  internal val surrogateSerializer by lazy { BundleEntrySurrogate.serializer() }

  /**
   * Wraps the surrogate descriptor under the name "Entry", so format code sees the surrogate's
   * elements; reading it also forces the lazy surrogate serializer to be created.
   */
  override val descriptor by lazy { SerialDescriptor("Entry", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder) = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Bundle.Entry) {
    surrogateSerializer.serialize(encoder, BundleEntrySurrogate.fromModel(value))
  }
}
