/*
 * Maps the value[x] choice of a DocumentReference content profile, a Coding, uri or canonical,
 * between its model wrapper and one JSON property per alternative.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.DocumentReference
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class DocumentReferenceContentProfileValueSurrogate(
  @Serializable(with = CodingSerializer::class) var valueCoding: Coding? = null,
  var valueUri: String? = null,
  var _valueUri: Element? = null,
  var valueCanonical: String? = null,
  var _valueCanonical: Element? = null,
) {
  /**
   * Each primitive alternative is rebuilt from its value/Element pair, and all three candidates go
   * to Value.from; the !! turns a null result into NullPointerException.
   */
  fun toModel(): DocumentReference.Content.Profile.Value =
    DocumentReference.Content.Profile.Value.from(
      valueCoding,
      Uri.of(valueUri, _valueUri),
      Canonical.of(valueCanonical, _valueCanonical),
    )!!

  companion object {
    /**
     * Fills only the fields of the alternative whose asX() is non-null, leaving the rest null so a
     * default-skipping encoder omits them.
     */
    fun fromModel(model: DocumentReference.Content.Profile.Value): DocumentReferenceContentProfileValueSurrogate =
      DocumentReferenceContentProfileValueSurrogate(
        valueCoding = model.asCoding()?.value,
        valueUri = model.asUri()?.value?.value,
        _valueUri = model.asUri()?.value?.toElement(),
        valueCanonical = model.asCanonical()?.value?.value,
        _valueCanonical = model.asCanonical()?.value?.toElement(),
      )
  }
}
