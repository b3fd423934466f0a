/*
 * Converts Dosage.DoseAndRate.Dose to and from any serial format via
 * DosageDoseAndRateDoseSurrogate. Encoding runs fromModel and then the generated surrogate
 * serializer; decoding runs that serializer and then toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Dosage
import dev.ohs.fhir.model.r4.surrogates.DosageDoseAndRateDoseSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DosageDoseAndRateDoseSerializer : KSerializer<Dosage.DoseAndRate.Dose> {
  internal val surrogateSerializer: KSerializer<DosageDoseAndRateDoseSurrogate> by lazy {
    DosageDoseAndRateDoseSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Exposes the surrogate's elements under the serial name "Dose", computed lazily after
    // surrogateSerializer.
    SerialDescriptor("Dose", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Dosage.DoseAndRate.Dose {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Dosage.DoseAndRate.Dose) {
    val surrogate = DosageDoseAndRateDoseSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
