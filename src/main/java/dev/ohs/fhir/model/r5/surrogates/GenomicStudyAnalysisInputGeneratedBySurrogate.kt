/*
 * Holds the generatedBy choice of a GenomicStudy analysis input as one property per alternative,
 * an Identifier or a Reference, and converts to and from the model's GeneratedBy type.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.GenomicStudy
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class GenomicStudyAnalysisInputGeneratedBySurrogate(
  @Serializable(with = IdentifierSerializer::class) var generatedByIdentifier: Identifier? = null,
  @Serializable(with = ReferenceSerializer::class) var generatedByReference: Reference? = null,
) {
  /**
   * Both candidates are handed to GeneratedBy.from. If it returns null, the !! throws
   * NullPointerException.
   */
  fun toModel(): GenomicStudy.Analysis.Input.GeneratedBy =
    GenomicStudy.Analysis.Input.GeneratedBy.from(
      generatedByIdentifier,
      generatedByReference,
    )!!

  companion object {
    /**
     * Each property is filled from its own as-call and stays null when that call returns null.
     */
    fun fromModel(model: GenomicStudy.Analysis.Input.GeneratedBy): GenomicStudyAnalysisInputGeneratedBySurrogate =
      GenomicStudyAnalysisInputGeneratedBySurrogate(
        generatedByIdentifier = model.asIdentifier()?.value,
        generatedByReference = model.asReference()?.value,
      )
  }
}
