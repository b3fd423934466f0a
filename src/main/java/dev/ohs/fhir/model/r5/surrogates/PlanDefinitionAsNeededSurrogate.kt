/*
 * Turns the choice value PlanDefinition.AsNeeded into flat serializable fields and back: one field
 * per allowed type, plus the boolean's Element.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.PlanDefinition
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class PlanDefinitionAsNeededSurrogate(
  public var asNeededBoolean: Boolean? = null,
  public var _asNeededBoolean: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var asNeededCodeableConcept: CodeableConcept? = null,
) {
  /**
   * Boolean.of joins the raw boolean with its Element, and AsNeeded.from builds the variant from
   * that and the concept; !! throws if from returns null.
   */
  public fun toModel(): PlanDefinition.AsNeeded =
    PlanDefinition.AsNeeded.from(
      dev.ohs.fhir.model.r5.Boolean.of(
        asNeededBoolean,
        _asNeededBoolean,
      ),
      asNeededCodeableConcept,
    )!!

  public companion object {
    public fun fromModel(model: PlanDefinition.AsNeeded): PlanDefinitionAsNeededSurrogate =
      with(model) {
        // The safe calls leave a field null whenever its accessor yields null.
        PlanDefinitionAsNeededSurrogate(
          asNeededBoolean = this.asBoolean()?.value?.value,
          _asNeededBoolean = this.asBoolean()?.value?.toElement(),
          asNeededCodeableConcept = this.asCodeableConcept()?.value,
        )
      }
  }
}
