/*
 * Converts Dosage.DoseAndRate.Dose through DosageDoseAndRateDoseSurrogate, with fromModel on the
 * way out and toModel on the way in.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Dosage
import dev.ohs.fhir.model.r5.surrogates.DosageDoseAndRateDoseSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DosageDoseAndRateDoseSerializer : KSerializer<Dosage.DoseAndRate.Dose> {
  internal val surrogateSerializer by lazy { DosageDoseAndRateDoseSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Dose", surrogateSerializer.descriptor) }

  /**
   * Plain delegation with no JSON-specific steps; DosageDoseAndRateSerializer lists dose among its
   * multi-choice properties and does its tree reshaping itself.
   */
  override fun deserialize(decoder: Decoder): Dosage.DoseAndRate.Dose =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Dosage.DoseAndRate.Dose) {
    surrogateSerializer.serialize(encoder, DosageDoseAndRateDoseSurrogate.fromModel(value))
  }
}
