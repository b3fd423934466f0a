/*
 * Serializes OperationOutcome.Issue by mapping it to OperationOutcomeIssueSurrogate and back and
 * letting that surrogate's serializer read and write it.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.OperationOutcome
import dev.ohs.fhir.model.r4b.surrogates.OperationOutcomeIssueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OperationOutcomeIssueSerializer : KSerializer<OperationOutcome.Issue> {
  internal val surrogateSerializer: KSerializer<OperationOutcomeIssueSurrogate> by lazy { OperationOutcomeIssueSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Issue", surrogateSerializer.descriptor) }

  /**
   * Decodes the surrogate in full before toModel builds the Issue, so any decode error surfaces
   * first.
   */
  override fun deserialize(decoder: Decoder): OperationOutcome.Issue = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: OperationOutcome.Issue) {
    surrogateSerializer.serialize(encoder, OperationOutcomeIssueSurrogate.fromModel(value))
  }
}
