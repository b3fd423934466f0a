/*
 * Mirrors MarketingStatus as a kotlinx.serialization surrogate and converts between the two in
 * both directions. The restore date travels as two fields: restoreDate carries the date-time text,
 * and _restoreDate carries an Element for that primitive's extra data, following the FHIR JSON
 * underscore convention. Lists that are empty in the model become null here, and null becomes an
 * empty list on the way back.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.MarketingStatus
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

/**
 * status has no default, so decoding fails when it is absent. Every other field may be missing.
 */
@Serializable
data class MarketingStatusSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    @Serializable(with = CodeableConceptSerializer::class) var country: CodeableConcept? = null,
    @Serializable(with = CodeableConceptSerializer::class) var jurisdiction: CodeableConcept? = null,
    @Serializable(with = CodeableConceptSerializer::class) var status: CodeableConcept,
    @Serializable(with = PeriodSerializer::class) var dateRange: Period? = null,
    var restoreDate: String? = null,
    var _restoreDate: Element? = null,
) {
  /**
   * Rebuilds restoreDate by parsing the string with FhirDateTime.fromString and joining the result
   * with _restoreDate through DateTime.of.
   */
  fun toModel(): MarketingStatus {
    return MarketingStatus(
        id = this.id,
        extension = this.extension ?: listOf(),
        modifierExtension = this.modifierExtension ?: listOf(),
        country = this.country,
        jurisdiction = this.jurisdiction,
        status = this.status,
        dateRange = this.dateRange,
        restoreDate = DateTime.of(FhirDateTime.fromString(this.restoreDate), this._restoreDate),
    )
  }

  companion object {
    /**
     * restoreDate is split into its value's toString() and its toElement(). Both are null when the
     * model has no restore date.
     */
    fun fromModel(model: MarketingStatus): MarketingStatusSurrogate {
      return MarketingStatusSurrogate(
          id = model.id,
          extension = model.extension.ifEmpty { null },
          modifierExtension = model.modifierExtension.ifEmpty { null },
          country = model.country,
          jurisdiction = model.jurisdiction,
          status = model.status,
          dateRange = model.dateRange,
          restoreDate = model.restoreDate?.value?.toString(),
          _restoreDate = model.restoreDate?.toElement(),
      )
    }
  }
}
