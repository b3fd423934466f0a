/*
 * Converts the source choice of a consent, an attachment or a reference, between the model and a
 * serializable surrogate.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Attachment
import dev.ohs.fhir.model.r4b.Consent
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
data class ConsentSourceSurrogate(
  var sourceAttachment: Attachment? = null,
  var sourceReference: Reference? = null,
) {
  /**
   * from() gets both candidates, and its result is asserted non-null with !!.
   */
  fun toModel(): Consent.Source = Consent.Source.from(
    sourceAttachment,
    sourceReference,
  )!!

  companion object {
    fun fromModel(model: Consent.Source): ConsentSourceSurrogate = ConsentSourceSurrogate(
      sourceAttachment = model.asAttachment()?.value,
      sourceReference = model.asReference()?.value,
    )
  }
}
