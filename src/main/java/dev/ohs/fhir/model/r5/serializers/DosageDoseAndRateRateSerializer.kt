/*
 * Serializes Dosage.DoseAndRate.Rate through DosageDoseAndRateRateSurrogate, writing what
 * fromModel produces and returning toModel of what is read.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Dosage
import dev.ohs.fhir.model.r5.surrogates.DosageDoseAndRateRateSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DosageDoseAndRateRateSerializer : KSerializer<Dosage.DoseAndRate.Rate> {
  internal val surrogateSerializer by lazy { DosageDoseAndRateRateSurrogate.serializer() }

  /**
   * The Rate descriptor wraps the surrogate's, so element names and order come from the surrogate
   * class.
   */
  override val descriptor by lazy { SerialDescriptor("Rate", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Dosage.DoseAndRate.Rate =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Dosage.DoseAndRate.Rate) {
    surrogateSerializer.serialize(encoder, DosageDoseAndRateRateSurrogate.fromModel(value))
  }
}
