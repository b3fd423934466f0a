/*
 * Converts a CodeableConcept to and from a flat serializable shape. fromModel splits the text into
 * a plain value and its Element data, and toModel joins the two back together.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.String
import dev.ohs.fhir.model.r4.serializers.CodingSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class CodeableConceptSurrogate(
  var id: kotlin.String? = null,
  var extension: List<
    @Serializable(with = ExtensionSerializer::class)
    Extension
  >? = null,
  var coding: List<
    @Serializable(with = CodingSerializer::class)
    Coding
  >? = null,
  var text: kotlin.String? = null,
  var _text: dev.ohs.fhir.model.r4.Element? = null
) {
  public companion object {
    public fun fromModel(model: CodeableConcept): CodeableConceptSurrogate {
      // Empty extension and coding lists are stored as null, and toModel turns null back into an
      // empty list.
      return CodeableConceptSurrogate(id = model.id, extension = model.extension.takeUnless {
          it.isEmpty() }, coding = model.coding.takeUnless { it.isEmpty() }, text = model.text?.value,
          _text = model.text?.toElement())
    }
  }

  public fun toModel(): CodeableConcept {
    // String.of rebuilds the text from the separate text and _text fields.
    return CodeableConcept(id = id, extension = extension ?: emptyList(), coding = coding ?:
        emptyList(), text = String.of(text, _text))
  }
}
