/*
 * Holds a contract topic as two nullable fields that kotlinx.serialization can encode and decode.
 * fromModel fills them from the model, and toModel turns them back into a model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Contract
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ContractTopicSurrogate(
    @Serializable(with = CodeableConceptSerializer::class) var topicCodeableConcept: CodeableConcept? = null,
    @Serializable(with = ReferenceSerializer::class) var topicReference: Reference? = null,
) {
  fun toModel(): Contract.Topic {
    // If from returns null, the !! throws a NullPointerException.
    return Contract.Topic.from(
        topicCodeableConcept,
        topicReference,
    )!!
  }

  companion object {
    /**
     * Each field gets the value of the matching as-call, or null when that call returns null.
     */
    fun fromModel(model: Contract.Topic): ContractTopicSurrogate {
      return ContractTopicSurrogate(
          model.asCodeableConcept()?.value,
          model.asReference()?.value,
      )
    }
  }
}
