/*
 * Mirrors the Procedure.Reported choice as a serializable class with one nullable field per
 * alternative, plus an Element for the boolean's extra data; fromModel fills the fields via
 * asBoolean and asReference, and toModel rebuilds the choice from them.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Procedure
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ProcedureReportedSurrogate(
  var reportedBoolean: Boolean? = null,
  var _reportedBoolean: Element? = null,
  @Serializable(ReferenceSerializer::class) var reportedReference: Reference? = null,
) {
  /**
   * Boolean.of joins the raw value with its Element; `!!` throws NullPointerException if from
   * returns null.
   */
  fun toModel(): Procedure.Reported =
    Procedure.Reported.from(
      dev.ohs.fhir.model.r5.Boolean.of(reportedBoolean, _reportedBoolean),
      reportedReference,
    )!!

  companion object {
    fun fromModel(model: Procedure.Reported): ProcedureReportedSurrogate =
      ProcedureReportedSurrogate(
        model.asBoolean()?.value?.value,
        model.asBoolean()?.value?.toElement(),
        model.asReference()?.value,
      )
  }
}
