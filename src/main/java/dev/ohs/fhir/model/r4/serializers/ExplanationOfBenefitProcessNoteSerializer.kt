/*
 * Serializes ExplanationOfBenefit.ProcessNote by converting it to its surrogate and letting the
 * surrogate's generated serializer write it; decoding runs the reverse path through toModel. Any
 * kotlinx format is accepted because the caller's encoder and decoder pass straight through.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.surrogates.ExplanationOfBenefitProcessNoteSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitProcessNoteSerializer : KSerializer<ExplanationOfBenefit.ProcessNote> {
  /**
   * Created on first access, not at object initialization.
   */
  internal val surrogateSerializer: KSerializer<ExplanationOfBenefitProcessNoteSurrogate> by lazy {
    ExplanationOfBenefitProcessNoteSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("ProcessNote", surrogateSerializer.descriptor)
  }

  /**
   * The decoder is handed on unchanged, so no resourceType key is removed here.
   */
  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.ProcessNote {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.ProcessNote) {
    val surrogate = ExplanationOfBenefitProcessNoteSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
