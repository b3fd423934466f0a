/*
 * Converts ImmunizationEvaluation.SeriesDoses to ImmunizationEvaluationSeriesDosesSurrogate and
 * back, with the surrogate's generated serializer doing the field work. It takes no part in key
 * reshaping: "seriesDoses" is listed in ImmunizationEvaluationSerializer, which runs
 * FhirJsonTransformer over the whole evaluation object.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ImmunizationEvaluation
import dev.ohs.fhir.model.r4.surrogates.ImmunizationEvaluationSeriesDosesSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImmunizationEvaluationSeriesDosesSerializer : KSerializer<ImmunizationEvaluation.SeriesDoses> {
  internal val surrogateSerializer: KSerializer<ImmunizationEvaluationSeriesDosesSurrogate> by lazy {
    ImmunizationEvaluationSeriesDosesSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("SeriesDoses", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ImmunizationEvaluation.SeriesDoses {
    // Unlike the JSON-only serializers here, this reads from the decoder directly, so it also
    // accepts non-JSON formats.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ImmunizationEvaluation.SeriesDoses) {
    val surrogate = ImmunizationEvaluationSeriesDosesSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
