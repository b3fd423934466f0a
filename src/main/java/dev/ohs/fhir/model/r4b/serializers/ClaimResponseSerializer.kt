/*
 * Top-level serializer for ClaimResponse that delegates to ClaimResponseSurrogate, with fromModel
 * running before encoding and toModel after decoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ClaimResponse
import dev.ohs.fhir.model.r4b.surrogates.ClaimResponseSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimResponseSerializer : KSerializer<ClaimResponse> {
  internal val surrogateSerializer: KSerializer<ClaimResponseSurrogate> by lazy { ClaimResponseSurrogate.serializer() }

  /**
   * Wraps the surrogate descriptor under the serial name ClaimResponse.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("ClaimResponse", surrogateSerializer.descriptor) }

  /**
   * Unlike the JSON-only serializers in this package, this does not remove a resourceType key
   * itself.
   */
  override fun deserialize(decoder: Decoder): ClaimResponse = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ClaimResponse) {
    surrogateSerializer.serialize(encoder, ClaimResponseSurrogate.fromModel(value))
  }
}
