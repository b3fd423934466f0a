/*
 * Handles Bundle.Entry.Request by converting it to BundleEntryRequestSurrogate before encoding and
 * back after decoding, leaving field-level work to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Bundle
import dev.ohs.fhir.model.r4.surrogates.BundleEntryRequestSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BundleEntryRequestSerializer : KSerializer<Bundle.Entry.Request> {
  internal val surrogateSerializer by lazy { BundleEntryRequestSurrogate.serializer() }

  /**
   * The serial name is the short nested name "Request", not the full Bundle.Entry.Request path,
   * while elements and kind come from the surrogate descriptor.
   */
  override val descriptor by lazy { SerialDescriptor("Request", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder) = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Bundle.Entry.Request) {
    surrogateSerializer.serialize(encoder, BundleEntryRequestSurrogate.fromModel(value))
  }
}
