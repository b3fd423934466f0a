/*
 * Converts a genomic study analysis performer between its model type and a serializable form with
 * the same five fields. The model keeps extension lists non-null, while this form uses null for
 * them when they are empty.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.GenomicStudy
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

@Serializable
internal data class GenomicStudyAnalysisPerformerSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var actor: Reference? = null,
  var role: CodeableConcept? = null,
) {
  fun toModel(): GenomicStudy.Analysis.Performer {
    return GenomicStudy.Analysis.Performer(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      actor = actor,
      role = role
    )
  }
  companion object {
    fun fromModel(model: GenomicStudy.Analysis.Performer): GenomicStudyAnalysisPerformerSurrogate {
      return GenomicStudyAnalysisPerformerSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        actor = model.actor,
        role = model.role
      )
    }
  }
}
