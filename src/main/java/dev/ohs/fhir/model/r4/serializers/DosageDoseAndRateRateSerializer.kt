/*
 * Converts Dosage.DoseAndRate.Rate to and from any serial format through
 * DosageDoseAndRateRateSurrogate. Output passes through fromModel before the generated surrogate
 * serializer writes it; input is decoded as a surrogate and rebuilt with toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Dosage
import dev.ohs.fhir.model.r4.surrogates.DosageDoseAndRateRateSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DosageDoseAndRateRateSerializer : KSerializer<Dosage.DoseAndRate.Rate> {
  internal val surrogateSerializer: KSerializer<DosageDoseAndRateRateSurrogate> by lazy {
    DosageDoseAndRateRateSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Serial name "Rate" wrapped around the surrogate's descriptor, so the encoded layout is the
    // surrogate's.
    SerialDescriptor("Rate", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Dosage.DoseAndRate.Rate {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Dosage.DoseAndRate.Rate) {
    val surrogate = DosageDoseAndRateRateSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
