/*
 * Converts the author choice of an Annotation, given either as a reference or as a string, between
 * its model and its serializable form.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class AnnotationAuthorSurrogate(
  @Serializable(with = ReferenceSerializer::class) var authorReference: Reference? = null,
  var authorString: String? = null,
  var _authorString: Element? = null,
) {
  /**
   * The non-null assertion throws NullPointerException when Annotation.Author.from returns null
   * for the given reference and string.
   */
  fun toModel(): Annotation.Author =
    Annotation.Author.from(
      authorReference,
      dev.ohs.fhir.model.r5.String.of(authorString, _authorString),
    )!!

  companion object {
    fun fromModel(model: Annotation.Author): AnnotationAuthorSurrogate =
      AnnotationAuthorSurrogate(
        authorReference = model.asReference()?.value,
        authorString = model.asString()?.value?.value,
        _authorString = model.asString()?.value?.toElement(),
      )
  }
}
