/*
 * Maps Dosage.DoseAndRate.Rate to DosageDoseAndRateRateSurrogate and back; reading ends with
 * toModel, writing starts with fromModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Dosage
import dev.ohs.fhir.model.r4b.surrogates.DosageDoseAndRateRateSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DosageDoseAndRateRateSerializer : KSerializer<Dosage.DoseAndRate.Rate> {
  internal val surrogateSerializer: KSerializer<DosageDoseAndRateRateSurrogate> by lazy { DosageDoseAndRateRateSurrogate.serializer() }

  /**
   * Wraps the surrogate descriptor with the serial name "Rate", so schema-driven formats see the
   * surrogate's fields under that name.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Rate", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Dosage.DoseAndRate.Rate = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Dosage.DoseAndRate.Rate) {
    // fromModel runs first, then the surrogate serializer writes its result to whatever encoder
    // was passed.
    surrogateSerializer.serialize(encoder, DosageDoseAndRateRateSurrogate.fromModel(value))
  }
}
