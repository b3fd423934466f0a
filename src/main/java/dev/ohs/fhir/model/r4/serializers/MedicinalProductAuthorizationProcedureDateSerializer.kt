/*
 * Converts MedicinalProductAuthorization.Procedure.Date by delegation to
 * MedicinalProductAuthorizationProcedureDateSurrogate. Encoding maps the model with fromModel and
 * writes it with the surrogate serializer. Decoding reads a surrogate and returns toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicinalProductAuthorization
import dev.ohs.fhir.model.r4.surrogates.MedicinalProductAuthorizationProcedureDateSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductAuthorizationProcedureDateSerializer : KSerializer<MedicinalProductAuthorization.Procedure.Date> {
  internal val surrogateSerializer: KSerializer<MedicinalProductAuthorizationProcedureDateSurrogate> by lazy {
    MedicinalProductAuthorizationProcedureDateSurrogate.serializer()
  }

  /**
   * Uses the serial name Date over the surrogate's layout; it is lazy so that surrogateSerializer
   * is resolved first.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Date", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MedicinalProductAuthorization.Procedure.Date {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicinalProductAuthorization.Procedure.Date) {
    val surrogate = MedicinalProductAuthorizationProcedureDateSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
