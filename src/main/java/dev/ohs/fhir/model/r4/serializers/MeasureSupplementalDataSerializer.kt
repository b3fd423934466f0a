/*
 * Converts Measure.SupplementalData to and from any serialization format through
 * MeasureSupplementalDataSurrogate, mapping with toModel after decoding and with fromModel before
 * encoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Measure
import dev.ohs.fhir.model.r4.surrogates.MeasureSupplementalDataSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MeasureSupplementalDataSerializer : KSerializer<Measure.SupplementalData> {
  /**
   * Built on first access by lazy, whose default mode synchronizes initialization, so concurrent
   * first callers get the same surrogate serializer; the descriptor, deserialize and serialize all
   * go through it.
   */
  internal val surrogateSerializer: KSerializer<MeasureSupplementalDataSurrogate> by lazy {
    MeasureSupplementalDataSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("SupplementalData", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Measure.SupplementalData {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Measure.SupplementalData) {
    val surrogate = MeasureSupplementalDataSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
