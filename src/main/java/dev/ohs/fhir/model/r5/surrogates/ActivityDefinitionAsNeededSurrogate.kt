/*
 * Converts ActivityDefinition.AsNeeded, a choice between a boolean and a CodeableConcept, to and
 * from a surrogate. The surrogate has one property per variant, plus an Element for the boolean.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ActivityDefinition
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ActivityDefinitionAsNeededSurrogate(
  var asNeededBoolean: Boolean? = null,
  var _asNeededBoolean: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var asNeededCodeableConcept: CodeableConcept? = null,
) {
  /**
   * AsNeeded.from receives both candidates, and the !! turns a null result into a
   * NullPointerException.
   */
  fun toModel(): ActivityDefinition.AsNeeded =
    ActivityDefinition.AsNeeded.from(
      dev.ohs.fhir.model.r5.Boolean.of(asNeededBoolean, _asNeededBoolean),
      asNeededCodeableConcept,
    )!!

  companion object {
    /**
     * Each variant accessor is read through ?., so the variant it yields null for leaves its
     * properties null.
     */
    fun fromModel(model: ActivityDefinition.AsNeeded): ActivityDefinitionAsNeededSurrogate =
      ActivityDefinitionAsNeededSurrogate(
        asNeededBoolean = model.asBoolean()?.value?.value,
        _asNeededBoolean = model.asBoolean()?.value?.toElement(),
        asNeededCodeableConcept = model.asCodeableConcept()?.value,
      )
  }
}
