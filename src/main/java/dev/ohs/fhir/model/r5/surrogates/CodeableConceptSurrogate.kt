/*
 * Converts a CodeableConcept to and from a flat serializable shape. fromModel copies the model
 * into plain fields, kotlinx.serialization encodes or decodes them, and toModel rebuilds the
 * model. Empty lists become null so they are left out of the output, and orEmpty turns them back
 * into empty lists.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class CodeableConceptSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var coding: List<@Serializable(with = CodingSerializer::class) Coding>? = null,
  var text: String? = null,
  var _text: Element? = null,
) {
  /**
   * The text value and its _text element are merged back into one primitive. The type is written
   * in full because String alone means the Kotlin string in this file.
   */
  fun toModel(): CodeableConcept =
    CodeableConcept(
      id = id,
      extension = extension.orEmpty(),
      coding = coding.orEmpty(),
      text = dev.ohs.fhir.model.r5.String.of(text, _text),
    )

  companion object {
    fun fromModel(model: CodeableConcept): CodeableConceptSurrogate =
      CodeableConceptSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        coding = model.coding.ifEmpty { null },
        text = model.text?.value,
        _text = model.text?.toElement(),
      )
  }
}
