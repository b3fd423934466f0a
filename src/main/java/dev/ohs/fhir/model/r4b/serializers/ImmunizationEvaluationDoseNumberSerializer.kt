/*
 * Serializes ImmunizationEvaluation.DoseNumber through ImmunizationEvaluationDoseNumberSurrogate.
 * Reading decodes the surrogate and applies toModel; writing applies fromModel and encodes the
 * surrogate in any format.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ImmunizationEvaluation
import dev.ohs.fhir.model.r4b.surrogates.ImmunizationEvaluationDoseNumberSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImmunizationEvaluationDoseNumberSerializer : KSerializer<ImmunizationEvaluation.DoseNumber> {
  internal val surrogateSerializer: KSerializer<ImmunizationEvaluationDoseNumberSurrogate> by lazy { ImmunizationEvaluationDoseNumberSurrogate.serializer() }

  /**
   * Lazy because it reads surrogateSerializer; it keeps the surrogate's element layout under the
   * name "DoseNumber".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("DoseNumber", surrogateSerializer.descriptor) }

  /**
   * Works for any Decoder; no JSON tree rewriting happens on this path.
   */
  override fun deserialize(decoder: Decoder): ImmunizationEvaluation.DoseNumber = surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel runs before the encoder sees anything.
   */
  override fun serialize(encoder: Encoder, value: ImmunizationEvaluation.DoseNumber) {
    surrogateSerializer.serialize(encoder, ImmunizationEvaluationDoseNumberSurrogate.fromModel(value))
  }
}
