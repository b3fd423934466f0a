/*
 * Holds a Contract.Term.Topic choice as two nullable fields that kotlinx.serialization can encode,
 * each with its own serializer. fromModel fills the fields from the model's accessors, and toModel
 * hands both back to Contract.Term.Topic.from.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Contract
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ContractTermTopicSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var topicCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var topicReference: Reference? = null
) {
  /**
   * If from yields null, the !! throws a NullPointerException instead of returning a missing
   * topic.
   */
  fun toModel(): Contract.Term.Topic = Contract.Term.Topic.from(
    topicCodeableConcept,
    topicReference
  )!!

  companion object {
    fun fromModel(model: Contract.Term.Topic): ContractTermTopicSurrogate {
      return ContractTermTopicSurrogate(
        topicCodeableConcept = model.asCodeableConcept()?.value,
        topicReference = model.asReference()?.value
      )
    }
  }
}
