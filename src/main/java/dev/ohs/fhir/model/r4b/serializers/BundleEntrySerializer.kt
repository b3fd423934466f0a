/*
 * Serializes Bundle.Entry via BundleEntrySurrogate, whose generated serializer defines the encoded
 * form. This object only converts between model and surrogate at each end.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Bundle
import dev.ohs.fhir.model.r4b.surrogates.BundleEntrySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BundleEntrySerializer : KSerializer<Bundle.Entry> {
  internal val surrogateSerializer by lazy { BundleEntrySurrogate.serializer() }
  override val descriptor by lazy { SerialDescriptor("Entry", surrogateSerializer.descriptor) }
  override fun deserialize(decoder: Decoder): Bundle.Entry {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  /**
   * fromModel runs before any output is written, so the whole entry is converted up front.
   */
  override fun serialize(encoder: Encoder, value: Bundle.Entry) {
    surrogateSerializer.serialize(encoder, BundleEntrySurrogate.fromModel(value))
  }
}
