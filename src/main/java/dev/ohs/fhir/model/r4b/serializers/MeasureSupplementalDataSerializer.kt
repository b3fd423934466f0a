/*
 * Delegates Measure.SupplementalData to MeasureSupplementalDataSurrogate. serialize maps the value
 * with fromModel and writes it, and deserialize reads the surrogate and maps it with toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Measure
import dev.ohs.fhir.model.r4b.surrogates.MeasureSupplementalDataSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MeasureSupplementalDataSerializer : KSerializer<Measure.SupplementalData> {
  /**
   * The serializer is looked up lazily on first access, so creating this object does not call
   * serializer() on the surrogate.
   */
  internal val surrogateSerializer: KSerializer<MeasureSupplementalDataSurrogate> by lazy { MeasureSupplementalDataSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("SupplementalData", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Measure.SupplementalData = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Measure.SupplementalData) {
    surrogateSerializer.serialize(encoder, MeasureSupplementalDataSurrogate.fromModel(value))
  }
}
