/*
 * Converts Coverage.PaymentBy to and from CoveragePaymentBySurrogate and delegates every format
 * operation to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Coverage
import dev.ohs.fhir.model.r5.surrogates.CoveragePaymentBySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoveragePaymentBySerializer : KSerializer<Coverage.PaymentBy> {
  /**
   * Initialized lazily, so it is fetched on first use by descriptor, serialize or deserialize.
   */
  internal val surrogateSerializer by lazy { CoveragePaymentBySurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("PaymentBy", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Coverage.PaymentBy =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Coverage.PaymentBy) {
    surrogateSerializer.serialize(encoder, CoveragePaymentBySurrogate.fromModel(value))
  }
}
