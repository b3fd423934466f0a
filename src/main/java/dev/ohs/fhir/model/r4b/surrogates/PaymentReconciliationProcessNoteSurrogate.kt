/*
 * Converts a PaymentReconciliation.ProcessNote to and from a flat serializable form, where each
 * primitive is split into a raw value field and a paired underscore field holding its Element
 * part; toModel rebuilds the model and fromModel splits it back.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.PaymentReconciliation
import dev.ohs.fhir.model.r4b.terminologies.NoteType
import kotlinx.serialization.Serializable

@Serializable
internal data class PaymentReconciliationProcessNoteSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var type: String? = null,
  var _type: Element? = null,
  var text: String? = null,
  var _text: Element? = null,
) {
  /**
   * Null lists become empty lists, and type is rebuilt only when a code is present, so a _type
   * without a type is dropped.
   */
  fun toModel() =
    PaymentReconciliation.ProcessNote(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      type = type?.let { Enumeration.of(NoteType.fromCode(it), _type) },
      text = dev.ohs.fhir.model.r4b.String.of(text, _text),
    )

  companion object {
    // Empty lists map back to null, the inverse of toModel.
    fun fromModel(model: PaymentReconciliation.ProcessNote) =
      PaymentReconciliationProcessNoteSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type?.value?.code,
        _type = model.type?.toElement(),
        text = model.text?.value,
        _text = model.text?.toElement(),
      )
  }
}
