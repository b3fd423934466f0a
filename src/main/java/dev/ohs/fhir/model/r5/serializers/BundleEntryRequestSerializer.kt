/*
 * Handles Bundle.Entry.Request by converting it to BundleEntryRequestSurrogate before encoding and
 * back with toModel after decoding. The surrogate's generated serializer performs the actual
 * format work.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Bundle
import dev.ohs.fhir.model.r5.surrogates.BundleEntryRequestSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BundleEntryRequestSerializer : KSerializer<Bundle.Entry.Request> {
  internal val surrogateSerializer by lazy { BundleEntryRequestSurrogate.serializer() }

  /**
   * The elements come from the surrogate; only the name "Request" is set here.
   */
  override val descriptor by lazy { SerialDescriptor("Request", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Bundle.Entry.Request =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Bundle.Entry.Request) {
    surrogateSerializer.serialize(encoder, BundleEntryRequestSurrogate.fromModel(value))
  }
}
