/*
 * Flattens the FHIR Annotation author choice into separate serializable reference and string
 * fields, and rebuilds the choice from them.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Reference
import kotlinx.serialization.Serializable

@Serializable
data class AnnotationAuthorSurrogate(
  var authorReference: Reference? = null,
  var authorString: String? = null,
  var _authorString: Element? = null,
) {
  companion object {
    /**
     * The string variant's value goes to authorString and its element data to _authorString.
     */
    fun fromModel(model: Annotation.Author) =
      AnnotationAuthorSurrogate(
        authorReference = model.asReference()?.value,
        authorString = model.asString()?.value?.value,
        _authorString = model.asString()?.value?.toElement(),
      )
  }
  /**
   * Throws NullPointerException when Annotation.Author.from returns null.
   */
  fun toModel() = Annotation.Author.from(
    authorReference,
    dev.ohs.fhir.model.r4.String.of(
      authorString,
      _authorString
    )
  )!!
}
