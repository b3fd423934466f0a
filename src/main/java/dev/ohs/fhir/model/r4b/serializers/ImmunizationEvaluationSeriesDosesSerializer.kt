/*
 * Converts ImmunizationEvaluation.SeriesDoses to and from any serial format by mapping it to a
 * surrogate. serialize calls fromModel and then the surrogate's generated serializer, and
 * deserialize runs that serializer and then toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ImmunizationEvaluation
import dev.ohs.fhir.model.r4b.surrogates.ImmunizationEvaluationSeriesDosesSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImmunizationEvaluationSeriesDosesSerializer : KSerializer<ImmunizationEvaluation.SeriesDoses> {
  internal val surrogateSerializer: KSerializer<ImmunizationEvaluationSeriesDosesSurrogate> by lazy { ImmunizationEvaluationSeriesDosesSurrogate.serializer() }

  /**
   * Reuses the surrogate's element layout under the serial name SeriesDoses. Because it is lazy,
   * the surrogate serializer is first built when this descriptor is first read.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("SeriesDoses", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ImmunizationEvaluation.SeriesDoses = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ImmunizationEvaluation.SeriesDoses) {
    surrogateSerializer.serialize(encoder, ImmunizationEvaluationSeriesDosesSurrogate.fromModel(value))
  }
}
