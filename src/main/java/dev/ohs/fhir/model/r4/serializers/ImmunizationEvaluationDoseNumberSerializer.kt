/*
 * Converts ImmunizationEvaluation.DoseNumber to ImmunizationEvaluationDoseNumberSurrogate and
 * back, letting the surrogate's generated serializer do the encoding and decoding. The enclosing
 * ImmunizationEvaluationSerializer lists "doseNumber" for FhirJsonTransformer and handles that key
 * on the whole object; this object does no such reshaping.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ImmunizationEvaluation
import dev.ohs.fhir.model.r4.surrogates.ImmunizationEvaluationDoseNumberSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImmunizationEvaluationDoseNumberSerializer : KSerializer<ImmunizationEvaluation.DoseNumber> {
  internal val surrogateSerializer: KSerializer<ImmunizationEvaluationDoseNumberSurrogate> by lazy {
    ImmunizationEvaluationDoseNumberSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("DoseNumber", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ImmunizationEvaluation.DoseNumber {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ImmunizationEvaluation.DoseNumber) {
    // fromModel runs before any output is written, so an error there leaves the encoder untouched.
    val surrogate = ImmunizationEvaluationDoseNumberSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
