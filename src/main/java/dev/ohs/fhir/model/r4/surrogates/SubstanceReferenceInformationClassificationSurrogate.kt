/*
 * Converts between SubstanceReferenceInformation.Classification and a serializable form whose
 * every field is nullable with a null default, so fields missing from input still decode. Lists
 * map between null and empty in both directions, while the other fields pass through unchanged.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.SubstanceReferenceInformation
import kotlinx.serialization.Serializable

@Serializable
internal data class SubstanceReferenceInformationClassificationSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var domain: CodeableConcept? = null,
  var classification: CodeableConcept? = null,
  var subtype: List<CodeableConcept>? = null,
  var source: List<Reference>? = null,
) {
  /**
   * orEmpty turns each absent list into an empty one, so a null subtype reaches the model as an
   * empty list; id, domain and classification stay nullable.
   */
  fun toModel() =
    SubstanceReferenceInformation.Classification(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      domain = domain,
      classification = classification,
      subtype = subtype.orEmpty(),
      source = source.orEmpty(),
    )
  companion object {
    // takeIf keeps a list only when it has elements, so an empty source list becomes null; a null
    // list sent through toModel and back here returns as null again.
    fun fromModel(model: SubstanceReferenceInformation.Classification) =
      SubstanceReferenceInformationClassificationSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        domain = model.domain,
        classification = model.classification,
        subtype = model.subtype.takeIf { it.isNotEmpty() },
        source = model.source.takeIf { it.isNotEmpty() },
      )
  }
}
