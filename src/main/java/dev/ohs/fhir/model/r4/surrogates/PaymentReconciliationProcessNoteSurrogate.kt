/*
 * Maps PaymentReconciliation.ProcessNote to and from a flat serializable form, where each
 * primitive splits into a raw value field and an underscore-prefixed Element field. toModel
 * rebuilds the model, and the companion's fromModel flattens it; the two undo each other.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.PaymentReconciliation
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.terminologies.NoteType
import kotlinx.serialization.Serializable

@Serializable
public data class PaymentReconciliationProcessNoteSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var type: String? = null,
  public var _type: Element? = null,
  public var text: String? = null,
  public var _text: Element? = null,
) {
  /**
   * Null extension lists become empty lists. The type is built only when its code string is
   * present, so a _type without a type is dropped. Text and _text always go to String.of together.
   */
  public fun toModel(): PaymentReconciliation.ProcessNote =
    PaymentReconciliation.ProcessNote(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      type = this@PaymentReconciliationProcessNoteSurrogate.type?.let { Enumeration.of(NoteType.fromCode(it), _type) },
      text = dev.ohs.fhir.model.r4.String.of(this@PaymentReconciliationProcessNoteSurrogate.text, _text),
    )

  public companion object {
    // Empty extension lists become null, the reverse of toModel's null-to-empty default. Each
    // primitive yields both its code or value and its Element part.
    public fun fromModel(model: PaymentReconciliation.ProcessNote): PaymentReconciliationProcessNoteSurrogate =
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
