/*
 * Carries the annotation author choice as JSON fields, a Reference or a string plus its
 * `_authorString` Element, and converts it to and from Annotation.Author.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
data class AnnotationAuthorSurrogate(
  var authorReference: Reference? = null,
  var authorString: String? = null,
  var _authorString: Element? = null,
) {
  /**
   * Annotation.Author.from picks the variant from the fields given, and the `!!` turns a null
   * result into a NullPointerException.
   */
  fun toModel(): Annotation.Author = Annotation.Author.from(
    authorReference,
    dev.ohs.fhir.model.r4b.String.of(authorString, _authorString),
  )!!

  companion object {
    fun fromModel(model: Annotation.Author): AnnotationAuthorSurrogate = AnnotationAuthorSurrogate(
      authorReference = model.asReference()?.value,
      authorString = model.asString()?.value?.value,
      _authorString = model.asString()?.value?.toElement(),
    )
  }
}
