/*
 * Converts an EvidenceVariable characteristic definition between its serialized form and its model
 * choice type. The surrogate keeps one nullable field per choice option, with the canonical split
 * into a raw string and a companion Element. toModel rebuilds the choice through Definition.from,
 * and fromModel fills each field from the matching asX accessor.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.EvidenceVariable
import dev.ohs.fhir.model.r4b.Expression
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExpressionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class EvidenceVariableCharacteristicDefinitionSurrogate(
  @Serializable(with = ReferenceSerializer::class) public var definitionReference: Reference? = null,
  public var definitionCanonical: String? = null,
  public var _definitionCanonical: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var definitionCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ExpressionSerializer::class) public var definitionExpression: Expression? = null,
) {
  /**
   * Canonical.of recombines the string and its Element before Definition.from is called; the !!
   * makes a null result from from throw a NullPointerException.
   */
  public fun toModel(): EvidenceVariable.Characteristic.Definition =
    EvidenceVariable.Characteristic.Definition.from(
      definitionReference,
      Canonical.of(definitionCanonical, _definitionCanonical),
      definitionCodeableConcept,
      definitionExpression,
    )!!

  public companion object {
    /**
     * The canonical is read twice, its inner value as the string and toElement as the sibling
     * element, mirroring the pair that toModel joins.
     */
    public fun fromModel(model: EvidenceVariable.Characteristic.Definition):
        EvidenceVariableCharacteristicDefinitionSurrogate = EvidenceVariableCharacteristicDefinitionSurrogate(
      model.asReference()?.value,
      model.asCanonical()?.value?.value,
      model.asCanonical()?.value?.toElement(),
      model.asCodeableConcept()?.value,
      model.asExpression()?.value,
    )
  }
}
