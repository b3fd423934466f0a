/*
 * Converts the recruitment part of a research study between the model and a serializable surrogate
 * whose fields follow the JSON properties.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.ResearchStudy
import dev.ohs.fhir.model.r5.UnsignedInt
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * targetNumber and actualNumber are plain Kotlin Int values in JSON, each paired with an
 * underscore Element for its id and extensions. eligibility and actualGroup are references kept as
 * whole objects.
 */
@Serializable
internal data class ResearchStudyRecruitmentSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var targetNumber: Int? = null,
  var _targetNumber: Element? = null,
  var actualNumber: Int? = null,
  var _actualNumber: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var eligibility: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var actualGroup: Reference? = null,
) {
  /**
   * Absent extension lists become empty, and each count is rebuilt with UnsignedInt.of from its
   * value and its element.
   */
  fun toModel(): ResearchStudy.Recruitment =
    ResearchStudy.Recruitment(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      targetNumber = UnsignedInt.of(targetNumber, _targetNumber),
      actualNumber = UnsignedInt.of(actualNumber, _actualNumber),
      eligibility = eligibility,
      actualGroup = actualGroup,
    )

  companion object {
    // The reverse step stores null for empty extension lists and splits each UnsignedInt into its
    // value and its toElement() result.
    fun fromModel(model: ResearchStudy.Recruitment): ResearchStudyRecruitmentSurrogate =
      ResearchStudyRecruitmentSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        targetNumber = model.targetNumber?.value,
        _targetNumber = model.targetNumber?.toElement(),
        actualNumber = model.actualNumber?.value,
        _actualNumber = model.actualNumber?.toElement(),
        eligibility = model.eligibility,
        actualGroup = model.actualGroup,
      )
  }
}
