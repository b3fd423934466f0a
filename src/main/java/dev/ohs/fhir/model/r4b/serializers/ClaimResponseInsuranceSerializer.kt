/*
 * Round-trips ClaimResponse.Insurance through ClaimResponseInsuranceSurrogate. On write, fromModel
 * turns the model into a surrogate that the surrogate serializer encodes; on read, the surrogate
 * is decoded first and toModel builds the result.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ClaimResponse
import dev.ohs.fhir.model.r4b.surrogates.ClaimResponseInsuranceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimResponseInsuranceSerializer : KSerializer<ClaimResponse.Insurance> {
  /**
   * Created lazily, on the first use of descriptor, serialize or deserialize.
   */
  internal val surrogateSerializer: KSerializer<ClaimResponseInsuranceSurrogate> by lazy { ClaimResponseInsuranceSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Insurance", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ClaimResponse.Insurance = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ClaimResponse.Insurance) {
    surrogateSerializer.serialize(encoder, ClaimResponseInsuranceSurrogate.fromModel(value))
  }
}
