/*
 * Holds a contract term asset context in a flat serializable form and converts it to and from the
 * model type. fromModel maps empty lists to null and splits the text into a plain value and a
 * separate element, and toModel reverses both steps.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Contract
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ContractTermAssetContextSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(ReferenceSerializer::class) var reference: Reference? = null,
  var code: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
  var text: String? = null,
  var _text: Element? = null,
) {
  companion object {
    /**
     * Empty model lists become null here and come back as empty lists in toModel, so an empty list
     * and an absent one round-trip the same way.
     */
    fun fromModel(model: Contract.Term.Asset.Context): ContractTermAssetContextSurrogate {
      return ContractTermAssetContextSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        reference = model.reference,
        code = model.code.ifEmpty { null },
        text = model.text?.value,
        _text = model.text?.toElement(),
      )
    }
  }

  /**
   * Null lists become empty lists, and String.of joins text and _text back into one model value.
   */
  fun toModel(): Contract.Term.Asset.Context {
    return Contract.Term.Asset.Context(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      reference = reference,
      code = code ?: listOf(),
      text = dev.ohs.fhir.model.r5.String.of(text, _text),
    )
  }
}
