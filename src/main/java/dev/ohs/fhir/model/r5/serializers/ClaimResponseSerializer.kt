/*
 * Serializes the ClaimResponse resource by delegating to the generated serializer of
 * ClaimResponseSurrogate. The model is converted on write with fromModel and on read with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ClaimResponse
import dev.ohs.fhir.model.r5.surrogates.ClaimResponseSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimResponseSerializer : KSerializer<ClaimResponse> {
  internal val surrogateSerializer by lazy { ClaimResponseSurrogate.serializer() }

  /**
   * The descriptor presents the surrogate's structure under the serial name "ClaimResponse" and is
   * created lazily.
   */
  override val descriptor by lazy { SerialDescriptor("ClaimResponse", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ClaimResponse =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ClaimResponse) {
    surrogateSerializer.serialize(encoder, ClaimResponseSurrogate.fromModel(value))
  }
}
