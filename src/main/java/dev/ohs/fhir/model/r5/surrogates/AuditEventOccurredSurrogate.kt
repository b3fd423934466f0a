/*
 * Converts the AuditEvent occurred choice between its model type and a flat serializable form that
 * holds a Period, or a date-time string plus its sibling Element.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.AuditEvent
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
@PublishedApi
internal data class AuditEventOccurredSurrogate(
  @Serializable(PeriodSerializer::class) var occurredPeriod: Period? = null,
  var occurredDateTime: String? = null,
  var _occurredDateTime: Element? = null,
) {
  /**
   * The date-time string is parsed and paired with its Element, and the !! throws if from returns
   * null.
   */
  fun toModel(): AuditEvent.Occurred =
    AuditEvent.Occurred.from(
      occurredPeriod = occurredPeriod,
      occurredDateTime =
        DateTime.of(
          FhirDateTime.fromString(this@AuditEventOccurredSurrogate.occurredDateTime),
          _occurredDateTime
        )
    )!!

  companion object {
    /**
     * Accessors that don't match the model's variant give null, which leaves their fields unset.
     */
    fun fromModel(model: AuditEvent.Occurred) =
      AuditEventOccurredSurrogate(
        occurredPeriod = model.asPeriod()?.value,
        occurredDateTime = model.asDateTime()?.value?.value?.toString(),
        _occurredDateTime = model.asDateTime()?.value?.toElement()
      )
  }
}
