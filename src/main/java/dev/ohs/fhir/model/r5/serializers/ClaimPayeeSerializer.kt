/*
 * Serializes Claim.Payee through ClaimPayeeSurrogate. The model is turned into a surrogate before
 * it is written, and a decoded surrogate is turned back into the model.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Claim
import dev.ohs.fhir.model.r5.surrogates.ClaimPayeeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimPayeeSerializer : KSerializer<Claim.Payee> {
  internal val surrogateSerializer by lazy { ClaimPayeeSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Payee", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Claim.Payee =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Claim.Payee) {
    surrogateSerializer.serialize(encoder, ClaimPayeeSurrogate.fromModel(value))
  }
}
