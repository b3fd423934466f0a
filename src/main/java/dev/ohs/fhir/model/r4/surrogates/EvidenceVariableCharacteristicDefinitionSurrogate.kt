/*
 * Converts an evidence variable characteristic's definition between its serializable surrogate and
 * its model type. Each variant of the definition choice gets its own nullable property. toModel
 * passes all six to Definition.from, and fromModel fills each property from the matching as...
 * accessor. A canonical definition is stored as a string plus a separate Element, which
 * Canonical.of joins back together.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DataRequirement
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.EvidenceVariable
import dev.ohs.fhir.model.r4.Expression
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.TriggerDefinition
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.DataRequirementSerializer
import dev.ohs.fhir.model.r4.serializers.ExpressionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4.serializers.TriggerDefinitionSerializer
import kotlinx.serialization.Serializable

/**
 * The string and its Element sit side by side, following the FHIR JSON rule that a primitive's
 * extra data goes under the underscore-prefixed key.
 */
@Serializable
internal data class EvidenceVariableCharacteristicDefinitionSurrogate(
  // Choice of: definitionReference, definitionCanonical, definitionCodeableConcept, definitionExpression, definitionDataRequirement, definitionTriggerDefinition
  @Serializable(ReferenceSerializer::class) var definitionReference: Reference? = null,
  var definitionCanonical: String? = null,
  var _definitionCanonical: Element? = null,
  @Serializable(CodeableConceptSerializer::class) var definitionCodeableConcept: CodeableConcept? = null,
  @Serializable(ExpressionSerializer::class) var definitionExpression: Expression? = null,
  @Serializable(DataRequirementSerializer::class) var definitionDataRequirement: DataRequirement? = null,
  @Serializable(TriggerDefinitionSerializer::class) var definitionTriggerDefinition: TriggerDefinition? = null,
) {
  /**
   * The !! makes a null result from Definition.from throw NullPointerException here, instead of
   * returning a null definition.
   */
  fun toModel(): EvidenceVariable.Characteristic.Definition {
    return EvidenceVariable.Characteristic.Definition.from(
      definitionReference,
      Canonical.of(definitionCanonical, _definitionCanonical),
      definitionCodeableConcept,
      definitionExpression,
      definitionDataRequirement,
      definitionTriggerDefinition,
    )!!
  }

  companion object {
    /**
     * Each accessor is read with safe calls, so a null result leaves that property null.
     * asCanonical is read twice, once for the string and once for its Element.
     */
    fun fromModel(model: EvidenceVariable.Characteristic.Definition): EvidenceVariableCharacteristicDefinitionSurrogate {
      return EvidenceVariableCharacteristicDefinitionSurrogate(
        definitionReference = model.asReference()?.value,
        definitionCanonical = model.asCanonical()?.value?.value,
        _definitionCanonical = model.asCanonical()?.value?.toElement(),
        definitionCodeableConcept = model.asCodeableConcept()?.value,
        definitionExpression = model.asExpression()?.value,
        definitionDataRequirement = model.asDataRequirement()?.value,
        definitionTriggerDefinition = model.asTriggerDefinition()?.value,
      )
    }
  }
}
