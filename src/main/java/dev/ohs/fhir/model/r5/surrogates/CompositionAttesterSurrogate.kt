/*
 * Converts a composition attester between its model form and a flat serializable form: toModel
 * rebuilds the model, fromModel flattens it, and the date-time is split into a text value and its
 * element data.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Composition
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

@Serializable
internal data class CompositionAttesterSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var mode: CodeableConcept,

  /** When the composition was attested */
  var time: String? = null,
  var _time: Element? = null,

  /** Who attested the composition */
  var party: Reference? = null,
) {
  /**
   * Lists that are absent become empty lists, and the time text is parsed and joined with _time
   * into one DateTime.
   */
  fun toModel(): Composition.Attester =
    Composition.Attester(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      mode = mode,
      time = DateTime.of(
        value = FhirDateTime.fromString(time),
        element = _time,
      ),
      party = party,
    )

  companion object {
    // Empty lists become null. When model.time is null, both time and _time stay null.
    fun fromModel(model: Composition.Attester): CompositionAttesterSurrogate =
      CompositionAttesterSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        mode = model.mode,
        time = model.time?.value?.toString(),
        _time = model.time?.toElement(),
        party = model.party,
      )
  }
}
