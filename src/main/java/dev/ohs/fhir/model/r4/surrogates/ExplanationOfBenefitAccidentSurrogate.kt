/*
 * Converts an explanation-of-benefit accident between its model class and a flat serializable
 * form. The flat form splits the date into a plain string and a separate `_date` element,
 * following the FHIR JSON convention for a primitive's id and extensions. `toModel` rebuilds the
 * model from these parts, and the companion's `fromModel` builds the flat form from a model.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Date
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDate
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitAccidentLocationSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ExplanationOfBenefitAccidentSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var date: String? = null,
  public var _date: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var type: CodeableConcept? = null,
  @Serializable(with = ExplanationOfBenefitAccidentLocationSerializer::class)
  public var location: ExplanationOfBenefit.Accident.Location? = null,
) {
  /**
   * Null extension lists become empty lists. The date string is parsed and joined with `_date`
   * through `Date.of`.
   */
  public fun toModel(): ExplanationOfBenefit.Accident = ExplanationOfBenefit.Accident(
    id = id,
    extension = this.extension ?: emptyList(),
    modifierExtension = this.modifierExtension ?: emptyList(),
    date = Date.of(FhirDate.fromString(date), _date),
    type = type,
    location = location,
  )

  public companion object {
    // Empty extension lists become null, the reverse of `toModel`. A null date leaves both `date`
    // and `_date` null.
    public fun fromModel(`model`: ExplanationOfBenefit.Accident): ExplanationOfBenefitAccidentSurrogate = ExplanationOfBenefitAccidentSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      date = model.date?.value?.toString(),
      _date = model.date?.toElement(),
      type = model.type,
      location = model.location,
    )
  }
}
