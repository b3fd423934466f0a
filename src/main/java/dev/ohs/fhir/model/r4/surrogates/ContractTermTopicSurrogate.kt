/*
 * Carries the topic of a contract term as two nullable fields, one per alternative type, so
 * kotlinx.serialization can encode each through its own serializer; toModel and fromModel convert
 * to and from Contract.Term.Topic.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Contract
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ContractTermTopicSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var topicCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var topicReference: Reference? = null,
) {
  fun toModel(): Contract.Term.Topic {
    // The !! throws NullPointerException whenever from yields null for these two fields.
    return Contract.Term.Topic.from(topicCodeableConcept, topicReference)!!
  }

  companion object {
    fun fromModel(model: Contract.Term.Topic): ContractTermTopicSurrogate {
      return ContractTermTopicSurrogate(
        topicCodeableConcept = model.asCodeableConcept()?.value,
        topicReference = model.asReference()?.value,
      )
    }
  }
}
