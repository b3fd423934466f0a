/*
 * Serializes Claim.Payee by delegating to the generated ClaimPayeeSurrogate serializer. The model
 * is mapped with fromModel on encode and rebuilt with toModel on decode, so the wire shape is the
 * surrogate's.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Claim
import dev.ohs.fhir.model.r4b.surrogates.ClaimPayeeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ClaimPayeeSerializer : KSerializer<Claim.Payee> {
  internal val surrogateSerializer by lazy { ClaimPayeeSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Payee", surrogateSerializer.descriptor)
  }

  /**
   * No format check is made here, so any decoder the surrogate serializer supports is accepted.
   */
  override fun deserialize(decoder: Decoder) = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Claim.Payee) {
    surrogateSerializer.serialize(encoder, ClaimPayeeSurrogate.fromModel(value))
  }
}
