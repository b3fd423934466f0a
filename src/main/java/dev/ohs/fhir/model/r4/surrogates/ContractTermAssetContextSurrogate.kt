/*
 * Converts a Contract term asset context between its domain model and a flat serializable shape.
 * The text primitive travels as two fields: text holds the string value and _text holds its
 * element metadata. Lists that are empty in the model become null in this shape, and become empty
 * lists again on the way back.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Contract
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ContractTermAssetContextSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var reference: @Serializable(with = ReferenceSerializer::class) Reference? = null,
  var code: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var text: String? = null,
  var _text: Element? = null,
) {
  fun toModel(): Contract.Term.Asset.Context {
    // Missing lists become empty lists, and text is rebuilt by passing both the text value and its
    // _text metadata to String.of.
    return Contract.Term.Asset.Context(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      reference = reference,
      code = code.orEmpty(),
      text = dev.ohs.fhir.model.r4.String.of(text, _text),
    )
  }

  companion object {
    fun fromModel(model: Contract.Term.Asset.Context): ContractTermAssetContextSurrogate {
      // ifEmpty { null } turns an empty list into null, so an empty code list serializes as
      // absent. When model.text is null, both text and _text stay null.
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
}
