/*
 * Holds Contract.Topic as two nullable fields, one per alternative type, each encoded through its
 * own serializer, with toModel and fromModel converting in each direction.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Contract
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ContractTopicSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var topicCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var topicReference: Reference? = null,
) {
  fun toModel(): Contract.Topic {
    // The !! throws NullPointerException whenever from yields null for these fields.
    return Contract.Topic.from(topicCodeableConcept, topicReference)!!
  }

  companion object {
    fun fromModel(model: Contract.Topic): ContractTopicSurrogate {
      // A null from asCodeableConcept or asReference leaves that field null in the surrogate.
      return ContractTopicSurrogate(
        topicCodeableConcept = model.asCodeableConcept()?.value,
        topicReference = model.asReference()?.value,
      )
    }
  }
}
