/*
 * Maps the reported choice of a medication request between a flat serializable shape and the model
 * type, splitting the boolean variant into its raw value and its element.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.MedicationRequest
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class MedicationRequestReportedSurrogate(
  var reportedBoolean: Boolean? = null,
  var _reportedBoolean: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var reportedReference: Reference? = null,
) {
  /**
   * Boolean.of joins the raw value with _reportedBoolean, the FHIR JSON companion that holds the
   * primitive's id and extensions; the !! throws if from returns null.
   */
  public fun toModel(): MedicationRequest.Reported = MedicationRequest.Reported.from(
    dev.ohs.fhir.model.r4.Boolean.of(
      reportedBoolean,
      _reportedBoolean,
    ),
    reportedReference,
  )!!

  public companion object {
    public fun fromModel(model: MedicationRequest.Reported): MedicationRequestReportedSurrogate =
      with(model) {
        // asBoolean is read twice, so that its value and its element fill the paired
        // reportedBoolean and _reportedBoolean fields.
        MedicationRequestReportedSurrogate(asBoolean()?.value?.value, asBoolean()?.value?.toElement(), asReference()?.value)
      }
  }
}
