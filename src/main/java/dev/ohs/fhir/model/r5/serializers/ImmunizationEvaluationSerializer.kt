/*
 * Reads and writes ImmunizationEvaluation through ImmunizationEvaluationSurrogate. serialize
 * converts the model with fromModel before encoding, and deserialize decodes a surrogate and then
 * calls toModel on it.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ImmunizationEvaluation
import dev.ohs.fhir.model.r5.surrogates.ImmunizationEvaluationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ImmunizationEvaluationSerializer : KSerializer<ImmunizationEvaluation> {
  /**
   * Created lazily and only once, on first use by any member below, so the descriptor and both
   * directions share one instance.
   */
  internal val surrogateSerializer by lazy { ImmunizationEvaluationSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("ImmunizationEvaluation", surrogateSerializer.descriptor) }

  override fun serialize(encoder: Encoder, value: ImmunizationEvaluation) {
    surrogateSerializer.serialize(encoder, ImmunizationEvaluationSurrogate.fromModel(value))
  }

  override fun deserialize(decoder: Decoder): ImmunizationEvaluation {
    return surrogateSerializer.deserialize(decoder).toModel()
  }
}
