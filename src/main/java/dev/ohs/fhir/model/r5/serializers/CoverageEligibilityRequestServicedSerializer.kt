/*
 * Converts CoverageEligibilityRequest.Serviced through CoverageEligibilityRequestServicedSurrogate
 * in any format. serialize maps the model with fromModel before encoding, and deserialize decodes
 * a surrogate and then calls toModel on it.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.CoverageEligibilityRequest
import dev.ohs.fhir.model.r5.surrogates.CoverageEligibilityRequestServicedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoverageEligibilityRequestServicedSerializer : KSerializer<CoverageEligibilityRequest.Serviced> {
  /**
   * Created on first access, so initializing this object does not call the surrogate's
   * serializer() yet.
   */
  internal val surrogateSerializer by lazy { CoverageEligibilityRequestServicedSurrogate.serializer() }

  /**
   * Keeps the surrogate's element layout under the serial name Serviced; lazy because it reads
   * surrogateSerializer.
   */
  override val descriptor by lazy { SerialDescriptor("Serviced", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CoverageEligibilityRequest.Serviced =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CoverageEligibilityRequest.Serviced) {
    surrogateSerializer.serialize(encoder, CoverageEligibilityRequestServicedSurrogate.fromModel(value))
  }
}
