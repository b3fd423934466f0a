/*
 * Flattens the EvidenceReport.RelatesTo.Target choice into two nullable fields that
 * kotlinx.serialization can encode. fromModel fills the fields from the model, and toModel
 * rebuilds the choice from them.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.EvidenceReport
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class EvidenceReportRelatesToTargetSurrogate(
    @Serializable(with = IdentifierSerializer::class) var targetIdentifier: Identifier? = null,
    @Serializable(with = ReferenceSerializer::class) var targetReference: Reference? = null,
) {
  fun toModel(): EvidenceReport.RelatesTo.Target {
    // The !! throws a NullPointerException whenever from returns null for the given pair of
    // fields.
    return EvidenceReport.RelatesTo.Target.from(targetIdentifier, targetReference)!!
  }

  companion object {
    fun fromModel(model: EvidenceReport.RelatesTo.Target): EvidenceReportRelatesToTargetSurrogate {
      return EvidenceReportRelatesToTargetSurrogate(
          targetIdentifier = model.asIdentifier()?.value,
          targetReference = model.asReference()?.value,
      )
    }
  }
}
