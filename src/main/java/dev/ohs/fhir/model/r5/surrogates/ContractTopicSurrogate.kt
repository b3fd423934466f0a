/*
 * Maps a Contract.Topic choice to and from a serializable form with one nullable field per choice
 * type. toModel passes both fields to Contract.Topic.from and fails through !! if that returns
 * null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Contract
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ContractTopicSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var topicCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var topicReference: Reference? = null
) {
  fun toModel(): Contract.Topic = Contract.Topic.from(
    topicCodeableConcept,
    topicReference
  )!!

  companion object {
    /**
     * A null from asCodeableConcept or asReference leaves that field null through the safe call
     * rather than raising an error.
     */
    fun fromModel(model: Contract.Topic): ContractTopicSurrogate {
      return ContractTopicSurrogate(
        topicCodeableConcept = model.asCodeableConcept()?.value,
        topicReference = model.asReference()?.value
      )
    }
  }
}
