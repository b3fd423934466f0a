/*
 * Converts a PaymentReconciliation ProcessNote to and from a flat serializable form in which each
 * primitive field is split into its raw value and a companion underscore-prefixed Element field.
 * fromModel builds the surrogate and toModel rebuilds the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.PaymentReconciliation.ProcessNote
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.terminologies.NoteType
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
  public companion object {
    /**
     * Empty extension lists become null here, and toModel turns null back into an empty list, so
     * empty and absent lists round-trip alike.
     */
    public fun fromModel(model: ProcessNote): PaymentReconciliationProcessNoteSurrogate =
      PaymentReconciliationProcessNoteSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        type = model.type?.value?.code,
        _type = model.type?.toElement(),
        text = model.text?.value,
        _text = model.text?.toElement(),
      )
  }

  /**
   * The type is rebuilt only when its code is present, so a _type Element without a code is
   * dropped.
   */
  public fun toModel(): ProcessNote =
    ProcessNote(
      type = type?.let { Enumeration.of(NoteType.fromCode(it), _type) },
      text = dev.ohs.fhir.model.r5.String.of(text, _text),
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
    )
}
