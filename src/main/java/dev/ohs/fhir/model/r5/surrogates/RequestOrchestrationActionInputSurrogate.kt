package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DataRequirement
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Id
import dev.ohs.fhir.model.r5.RequestOrchestration
import kotlinx.serialization.Serializable

/**
 * Defines input data requirements for the action.
 */
@Serializable
data class RequestOrchestrationActionInputSurrogate(
  /**
   * Unique id for inter-element referencing
   */
  var id: String? = null,
  /**
   * Additional content defined by implementations
   */
  var extension: List<Extension>? = null,
  /**
   * Extensions that cannot be ignored even if unrecognized
   */
  var modifierExtension: List<Extension>? = null,
  /**
   * Label for input data element
   */
  var title: String? = null,
  var _title: Element? = null,
  /**
   * What data is provided
   */
  var requirement: DataRequirement? = null,
  /**
   * What data is provided
   */
  var relatedData: String? = null,
  var _relatedData: Element? = null,

) {
  /**
   * Builds the model from the JSON form. A missing extension or modifierExtension list becomes an
   * empty list, so the model never holds null for either.
   */
  fun toModel(): RequestOrchestration.Action.Input {
    return RequestOrchestration.Action.Input(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      title = dev.ohs.fhir.model.r5.String.of(title, _title),
      requirement = requirement,
      relatedData = Id.of(relatedData, _relatedData),
    )
  }

  companion object {
    /**
     * The reverse of toModel. Empty lists turn into null, so a missing list and an empty one read
     * back the same. Each primitive splits into its value and an _-prefixed Element, following the
     * FHIR JSON convention.
     */
    fun fromModel(model: RequestOrchestration.Action.Input): RequestOrchestrationActionInputSurrogate {
      return RequestOrchestrationActionInputSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        title = model.title?.value,
        _title = model.title?.toElement(),
        requirement = model.requirement,
        relatedData = model.relatedData?.value,
        _relatedData = model.relatedData?.toElement(),
      )
    }
  }
}
