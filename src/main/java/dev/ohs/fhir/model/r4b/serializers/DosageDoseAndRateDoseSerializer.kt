/*
 * Maps Dosage.DoseAndRate.Dose to DosageDoseAndRateDoseSurrogate and back, so every format sees
 * only the surrogate's shape.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Dosage
import dev.ohs.fhir.model.r4b.surrogates.DosageDoseAndRateDoseSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DosageDoseAndRateDoseSerializer : KSerializer<Dosage.DoseAndRate.Dose> {
  /**
   * Created lazily on first use; descriptor, deserialize and serialize all go through this single
   * instance.
   */
  internal val surrogateSerializer: KSerializer<DosageDoseAndRateDoseSurrogate> by lazy { DosageDoseAndRateDoseSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Dose", surrogateSerializer.descriptor) }

  /**
   * The surrogate is fully decoded before toModel runs, so decoding errors surface before any
   * model object exists.
   */
  override fun deserialize(decoder: Decoder): Dosage.DoseAndRate.Dose = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Dosage.DoseAndRate.Dose) {
    surrogateSerializer.serialize(encoder, DosageDoseAndRateDoseSurrogate.fromModel(value))
  }
}
