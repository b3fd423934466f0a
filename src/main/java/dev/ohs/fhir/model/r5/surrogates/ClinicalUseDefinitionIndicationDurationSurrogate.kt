/*
 * Converts the Duration choice between its model form and a flat serializable form, with one field
 * per alternative. The string alternative's value and its element data are carried as separate
 * fields.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ClinicalUseDefinition
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Range
import kotlinx.serialization.Serializable

@Serializable
internal data class ClinicalUseDefinitionIndicationDurationSurrogate(
  var durationRange: Range? = null,
  var durationString: String? = null,
  var _durationString: Element? = null,
) {
  fun toModel(): ClinicalUseDefinition.Indication.Duration {
    // The `!!` throws if `from` yields null for the given fields.
    return ClinicalUseDefinition.Indication.Duration.from(
      durationRange,
      dev.ohs.fhir.model.r5.String.of(durationString, _durationString),
    )!!
  }

  companion object {
    /**
     * Each alternative is read through its own `as` call, so only the alternative the model holds
     * fills its fields.
     */
    fun fromModel(model: ClinicalUseDefinition.Indication.Duration) =
      ClinicalUseDefinitionIndicationDurationSurrogate(
        model.asRange()?.value,
        model.asString()?.value?.value,
        model.asString()?.value?.toElement(),
      )
  }
}
