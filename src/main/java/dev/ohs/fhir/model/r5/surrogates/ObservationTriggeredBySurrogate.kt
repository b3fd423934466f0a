/*
 * Converts an observation's TriggeredBy entry to and from a flat serializable form in which each
 * primitive is split into a plain value and an underscore-named Element carrying its extra data;
 * toModel rebuilds the model and fromModel flattens it.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Observation.TriggeredBy
import dev.ohs.fhir.model.r5.Observation.TriggeredBytype
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

@Serializable
internal data class ObservationTriggeredBySurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var observation: Reference,
  var type: String? = null,
  var _type: Element? = null,
  var reason: String? = null,
  var _reason: Element? = null,
) {

  /**
   * Absent extension lists become empty lists; a null type fails the non-null assertion before
   * fromCode runs.
   */
  fun toModel() =
    TriggeredBy(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      observation = observation,
      type = Enumeration.of(TriggeredBytype.fromCode(type!!), _type),
      reason = dev.ohs.fhir.model.r5.String.of(reason, _reason),
    )

  companion object {
    // Empty extension lists are stored as null, and a missing reason leaves both reason fields
    // null.
    fun fromModel(model: TriggeredBy) =
      ObservationTriggeredBySurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        observation = model.observation,
        type = model.type.value?.code,
        _type = model.type.toElement(),
        reason = model.reason?.value,
        _reason = model.reason?.toElement(),
      )
  }
}
