/*
 * Serializes OperationOutcome.Issue through its surrogate, converting with fromModel when writing
 * and with toModel when reading.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.OperationOutcome
import dev.ohs.fhir.model.r4.surrogates.OperationOutcomeIssueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OperationOutcomeIssueSerializer : KSerializer<OperationOutcome.Issue> {
  /**
   * Obtained lazily on first access and then reused.
   */
  internal val surrogateSerializer: KSerializer<OperationOutcomeIssueSurrogate> by lazy {
    OperationOutcomeIssueSurrogate.serializer()
  }

  /**
   * Keeps the surrogate's structure but reports the name "Issue".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Issue", surrogateSerializer.descriptor)
  }

  /**
   * Failures in decoding or in toModel reach the caller unchanged.
   */
  override fun deserialize(decoder: Decoder): OperationOutcome.Issue {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Accepts any encoder, with no format-specific steps.
   */
  override fun serialize(encoder: Encoder, value: OperationOutcome.Issue) {
    val surrogate = OperationOutcomeIssueSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
