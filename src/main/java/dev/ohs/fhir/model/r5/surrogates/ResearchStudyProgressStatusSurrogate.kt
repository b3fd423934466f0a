/*
 * Acts as a flat, serializable mirror of ResearchStudy.ProgressStatus that kotlinx.serialization
 * reads and writes. toModel turns it into the model, and fromModel turns the model back into it.
 * The boolean actual travels as a raw value plus a sibling _actual element.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.ResearchStudy
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

/**
 * state is the only field without a default, so decoding fails when it is missing.
 */
@Serializable
data class ResearchStudyProgressStatusSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var state: CodeableConcept,
  var actual: Boolean? = null,
  var _actual: Element? = null,
  @Serializable(with = PeriodSerializer::class) var period: Period? = null,
) {
  /**
   * Null extension lists become empty lists, and Boolean.of merges actual with _actual.
   */
  fun toModel() =
    ResearchStudy.ProgressStatus(
      id,
      extension.orEmpty(),
      modifierExtension.orEmpty(),
      state,
      dev.ohs.fhir.model.r5.Boolean.of(actual, _actual),
      period,
    )

  companion object {
    // Empty extension lists map to null, which toModel's orEmpty turns back into empty lists.
    fun fromModel(model: ResearchStudy.ProgressStatus) =
      ResearchStudyProgressStatusSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        state = model.state,
        actual = model.actual?.value,
        _actual = model.actual?.toElement(),
        period = model.period,
      )
  }
}
