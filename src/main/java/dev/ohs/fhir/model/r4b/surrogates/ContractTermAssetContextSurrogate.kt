/*
 * Converts a FHIR R4B contract term asset context between its domain model and a flat form that
 * kotlinx.serialization can encode. toModel builds the model from the flat fields, and the
 * companion's fromModel builds the flat fields from the model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Contract
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Each list uses its type's custom serializer, and every field defaults to null so any property
 * can be absent.
 */
@Serializable
internal data class ContractTermAssetContextSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    @Serializable(with = ReferenceSerializer::class) var reference: Reference? = null,
    var code: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    var text: String? = null,
    var _text: Element? = null,
) {

  /**
   * Null lists become empty lists, and the text value is joined with its _text element through
   * String.of.
   */
  fun toModel(): Contract.Term.Asset.Context =
      Contract.Term.Asset.Context(
          id = id,
          extension = extension.orEmpty(),
          modifierExtension = modifierExtension.orEmpty(),
          reference = reference,
          code = code.orEmpty(),
          text = dev.ohs.fhir.model.r4b.String.of(text, _text),
      )

  companion object {

    // Empty lists become null, so toModel turns them back into empty lists. The text is split into
    // its plain value and its element part.
    fun fromModel(model: Contract.Term.Asset.Context): ContractTermAssetContextSurrogate =
        ContractTermAssetContextSurrogate(
            id = model.id,
            extension = model.extension.ifEmpty { null },
            modifierExtension = model.modifierExtension.ifEmpty { null },
            reference = model.reference,
            code = model.code.ifEmpty { null },
            text = model.text?.value,
            _text = model.text?.let { it.toElement() },
        )
  }
}
