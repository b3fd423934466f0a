/*
 * Converts a request orchestration action output between its domain model and a flat serializable
 * shape for kotlinx.serialization. Each string field is split into a plain value and an
 * underscore-prefixed Element companion; toModel joins each pair through String.of, and fromModel
 * splits them again.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DataRequirement
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.RequestOrchestration
import dev.ohs.fhir.model.r5.serializers.DataRequirementSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class RequestOrchestrationActionOutputSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var title: String? = null,
  var _title: Element? = null,
  @Serializable(with = DataRequirementSerializer::class)
  var requirement: DataRequirement? = null,
  var relatedData: String? = null,
  var _relatedData: Element? = null,
) {
  /**
   * Null extension lists become empty lists, so an empty list that fromModel stored as null comes
   * back empty after a round trip.
   */
  fun toModel() = RequestOrchestration.Action.Output(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    title = dev.ohs.fhir.model.r5.String.of(title, _title),
    requirement = requirement,
    relatedData = dev.ohs.fhir.model.r5.String.of(relatedData, _relatedData),
  )

  companion object {
    // Empty extension lists are stored as null; a null title or relatedData leaves both its value
    // and its Element null.
    fun fromModel(model: RequestOrchestration.Action.Output) =
      with(model) {
        RequestOrchestrationActionOutputSurrogate(
          id = id,
          extension = extension.takeIf { it.isNotEmpty() },
          modifierExtension = modifierExtension.takeIf { it.isNotEmpty() },
          title = title?.value,
          _title = title?.toElement(),
          requirement = requirement,
          relatedData = relatedData?.value,
          _relatedData = relatedData?.toElement(),
        )
      }
  }
}
