/*
 * Converts the choice-typed definition of a research element characteristic between the model and
 * a surrogate with one field per type. The types are CodeableConcept, canonical, Expression and
 * DataRequirement.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DataRequirement
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Expression
import dev.ohs.fhir.model.r4.ResearchElementDefinition
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.DataRequirementSerializer
import dev.ohs.fhir.model.r4.serializers.ExpressionSerializer
import kotlinx.serialization.Serializable

/**
 * Canonical is the only primitive variant, so it alone has an underscore Element companion. The
 * complex variants are read through their own serializers.
 */
@Serializable
internal data class ResearchElementDefinitionCharacteristicDefinitionSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var definitionCodeableConcept: CodeableConcept? = null,
  var definitionCanonical: String? = null,
  var _definitionCanonical: Element? = null,
  @Serializable(with = ExpressionSerializer::class)
  var definitionExpression: Expression? = null,
  @Serializable(with = DataRequirementSerializer::class)
  var definitionDataRequirement: DataRequirement? = null,
) {
  /**
   * The canonical pair is wrapped by Canonical.of, and then all four candidates go to
   * Definition.from in this order. The !! throws NullPointerException when from returns null.
   */
  fun toModel(): ResearchElementDefinition.Characteristic.Definition =
    ResearchElementDefinition.Characteristic.Definition.from(
      definitionCodeableConcept,
      Canonical.of(definitionCanonical, _definitionCanonical),
      definitionExpression,
      definitionDataRequirement,
    )!!

  companion object {
    /**
     * asCanonical is read twice, so the string and its element come from the same wrapped value;
     * the other variants are taken as they are.
     */
    fun fromModel(model: ResearchElementDefinition.Characteristic.Definition): ResearchElementDefinitionCharacteristicDefinitionSurrogate =
      ResearchElementDefinitionCharacteristicDefinitionSurrogate(
        definitionCodeableConcept = model.asCodeableConcept()?.value,
        definitionCanonical = model.asCanonical()?.value?.value,
        _definitionCanonical = model.asCanonical()?.value?.toElement(),
        definitionExpression = model.asExpression()?.value,
        definitionDataRequirement = model.asDataRequirement()?.value,
      )
  }
}
