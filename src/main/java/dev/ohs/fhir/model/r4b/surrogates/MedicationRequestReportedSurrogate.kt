/*
 * Converts a MedicationRequest reported choice, a boolean or a reference, to and from a flat
 * serializable form. The boolean is split into its primitive value and a companion
 * _reportedBoolean Element, and toModel joins the two again through Boolean.of before passing them
 * with the reference to Reported.from.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.MedicationRequest
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MedicationRequestReportedSurrogate(
  var reportedBoolean: Boolean? = null,
  var _reportedBoolean: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var reportedReference: Reference? = null,
) {
  /**
   * The !! throws if Reported.from returns null, so decoding fails instead of returning a missing
   * value.
   */
  fun toModel(): MedicationRequest.Reported {
    return MedicationRequest.Reported.from(
      dev.ohs.fhir.model.r4b.Boolean.of(reportedBoolean, _reportedBoolean),
      reportedReference,
    )!!
  }

  companion object {
    /**
     * Both boolean fields are read from the same asBoolean result, so the value and its element
     * stay paired.
     */
    fun fromModel(model: MedicationRequest.Reported): MedicationRequestReportedSurrogate {
      return MedicationRequestReportedSurrogate(
        reportedBoolean = model.asBoolean()?.value?.value,
        _reportedBoolean = model.asBoolean()?.value?.toElement(),
        reportedReference = model.asReference()?.value,
      )
    }
  }
}
