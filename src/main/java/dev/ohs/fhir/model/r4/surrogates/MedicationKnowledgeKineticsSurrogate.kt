/*
 * Converts kinetics data between the model type and a serializable mirror of it. toModel and
 * fromModel map the fields one to one. The lists are non-null in the model and nullable here, so
 * an empty list and an absent one are stored the same way.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Duration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MedicationKnowledge
import dev.ohs.fhir.model.r4.Quantity
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so decoding input that omits a field still
 * succeeds.
 */
@Serializable
@Suppress("ComplexType")
internal data class MedicationKnowledgeKineticsSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var areaUnderCurve: List<Quantity>? = null,
  var lethalDose50: List<Quantity>? = null,
  var halfLifePeriod: Duration? = null,
) {
  /**
   * Null lists become empty lists, so a missing areaUnderCurve yields an empty list. id and
   * halfLifePeriod pass through unchanged and may stay null.
   */
  fun toModel(): MedicationKnowledge.Kinetics =
    MedicationKnowledge.Kinetics(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      areaUnderCurve = areaUnderCurve.orEmpty(),
      lethalDose50 = lethalDose50.orEmpty(),
      halfLifePeriod = halfLifePeriod,
    )

  companion object {
    // ifEmpty turns each empty list into null. An empty lethalDose50 is stored as null and comes
    // back from toModel as an empty list again.
    fun fromModel(model: MedicationKnowledge.Kinetics): MedicationKnowledgeKineticsSurrogate =
      MedicationKnowledgeKineticsSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        areaUnderCurve = model.areaUnderCurve.ifEmpty { null },
        lethalDose50 = model.lethalDose50.ifEmpty { null },
        halfLifePeriod = model.halfLifePeriod,
      )
  }
}
