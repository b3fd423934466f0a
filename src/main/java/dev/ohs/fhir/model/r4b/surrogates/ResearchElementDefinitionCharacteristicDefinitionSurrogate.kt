/*
 * Converts a research element characteristic's choice-typed definition to and from a flat
 * serializable form with one nullable field per variant. A canonical is split into a string value
 * plus an underscore-prefixed Element holding its extra data. toModel rebuilds the model through
 * Definition.from, and fromModel sets the fields for whichever variant the model holds.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DataRequirement
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Expression
import dev.ohs.fhir.model.r4b.ResearchElementDefinition
import kotlinx.serialization.Serializable

@Serializable
public data class ResearchElementDefinitionCharacteristicDefinitionSurrogate(
  public var definitionCodeableConcept: CodeableConcept? = null,
  public var definitionCanonical: String? = null,
  public var _definitionCanonical: Element? = null,
  public var definitionExpression: Expression? = null,
  public var definitionDataRequirement: DataRequirement? = null,
) {
  /**
   * Canonical.of merges the string and its Element, and Definition.from picks the variant. A null
   * result, such as when every field is empty, becomes a NullPointerException.
   */
  public fun toModel(): ResearchElementDefinition.Characteristic.Definition =
    ResearchElementDefinition.Characteristic.Definition.from(
        definitionCodeableConcept,
        Canonical.of(definitionCanonical, _definitionCanonical),
        definitionExpression,
        definitionDataRequirement,
      )
      ?: throw NullPointerException()

  public companion object {
    public fun fromModel(
      model: ResearchElementDefinition.Characteristic.Definition,
    ): ResearchElementDefinitionCharacteristicDefinitionSurrogate =
      ResearchElementDefinitionCharacteristicDefinitionSurrogate(
        definitionCodeableConcept = model.asCodeableConcept()?.value,
        definitionCanonical = model.asCanonical()?.value?.value,
        _definitionCanonical = model.asCanonical()?.value?.toElement(),
        definitionExpression = model.asExpression()?.value,
        definitionDataRequirement = model.asDataRequirement()?.value,
      )
  }
}
