/*
 * Holds the topic of a contract term as two nullable fields that kotlinx.serialization can encode
 * and decode. fromModel fills the fields from the model, and toModel rebuilds the model from them.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Contract
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ContractTermTopicSurrogate(
    @Serializable(with = CodeableConceptSerializer::class) var topicCodeableConcept: CodeableConcept? = null,
    @Serializable(with = ReferenceSerializer::class) var topicReference: Reference? = null,
) {
  /**
   * Both fields are passed to from, and the !! turns a null result into a NullPointerException
   * instead of returning null.
   */
  fun toModel(): Contract.Term.Topic {
    return Contract.Term.Topic.from(
        topicCodeableConcept,
        topicReference,
    )!!
  }

  companion object {
    fun fromModel(model: Contract.Term.Topic): ContractTermTopicSurrogate {
      return ContractTermTopicSurrogate(
          model.asCodeableConcept()?.value,
          model.asReference()?.value,
      )
    }
  }
}
