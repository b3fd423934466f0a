/*
 * Converts the timeFromStart part of an evidence-variable characteristic between its surrogate and
 * the model. Description is carried as a raw string plus an Element and is rebuilt with the FHIR
 * String type. Quantity and range pass through as objects. The extension and note lists are null
 * in the surrogate where they are empty in the model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.EvidenceVariable
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Range
import kotlinx.serialization.Serializable

@Serializable
data class EvidenceVariableCharacteristicTimeFromStartSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var quantity: Quantity? = null,
  var range: Range? = null,
  var note: List<Annotation>? = null,
) {
  /**
   * Null lists from the decoder become empty lists through orEmpty. For example, a surrogate with
   * note = null gives a model with no notes. The FHIR String type needs its full package because
   * bare String means kotlin.String here.
   */
  fun toModel(): EvidenceVariable.Characteristic.TimeFromStart = EvidenceVariable.Characteristic.TimeFromStart(
    id = this@EvidenceVariableCharacteristicTimeFromStartSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    description = dev.ohs.fhir.model.r4b.String.of(description, _description),
    quantity = quantity,
    range = range,
    note = note.orEmpty(),
  )

  companion object {
    // Empty model lists become null, and description splits into its value and toElement result,
    // which are the two pieces toModel recombines.
    fun fromModel(model: EvidenceVariable.Characteristic.TimeFromStart): EvidenceVariableCharacteristicTimeFromStartSurrogate = EvidenceVariableCharacteristicTimeFromStartSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      description = model.description?.value,
      _description = model.description?.toElement(),
      quantity = model.quantity,
      range = model.range,
      note = model.note.ifEmpty { null },
    )
  }
}
