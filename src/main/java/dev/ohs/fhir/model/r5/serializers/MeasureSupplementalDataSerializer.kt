/*
 * Serializes Measure.SupplementalData in any format by delegating to
 * MeasureSupplementalDataSurrogate's serializer. The model value is converted with fromModel
 * before encoding and rebuilt with toModel after decoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Measure
import dev.ohs.fhir.model.r5.surrogates.MeasureSupplementalDataSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MeasureSupplementalDataSerializer : KSerializer<Measure.SupplementalData> {
  internal val surrogateSerializer by lazy { MeasureSupplementalDataSurrogate.serializer() }

  /**
   * Reports the surrogate's elements under the serial name "SupplementalData".
   */
  override val descriptor by lazy { SerialDescriptor("SupplementalData", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Measure.SupplementalData =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Measure.SupplementalData) {
    surrogateSerializer.serialize(encoder, MeasureSupplementalDataSurrogate.fromModel(value))
  }
}
